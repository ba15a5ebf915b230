/*
 * Registers a PreferenceChangeListener around a lambda on a private preferences file and writes
 * one key. It expects exactly one call, carrying the same SharedPreferences and that key.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceChangeListenerTest {

    @Test
    fun forwardsEachChangeWithItsKey() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings", Context.MODE_PRIVATE)
        val changes = ArrayList<Pair<SharedPreferences, String>>()
        val callback: (SharedPreferences, String) -> Unit = { changed, key ->
            changes.add(changed to key)
        }
        val listener = PreferenceChangeListener(callback)
        preferences.registerOnSharedPreferenceChangeListener(listener)

        // A single putString commit, so exactly one change is expected.
        preferences.edit().putString("theme", "dark").commit()

        assertEquals(1, changes.size)
        // assertSame requires the very object registered, not just an equal one.
        assertSame(preferences, changes[0].first)
        assertEquals("theme", changes[0].second)
    }
}
