/*
 * Runs MainActivity under Robolectric and sets the shared bulk sync status by hand. It checks
 * which screen each status shows. processing shows the fetching message, failed the oops screen,
 * offline and expired their messages, and success the notifications. An unknown status changes
 * nothing.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.SyncServiceHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FetchingAccountTest {

    /**
     * Each test begins after setup, with the sync start having set the status to processing.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val status get() = AppStorage.getInstance().bulkAccountResult

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun message() =
        activity.findViewById<TextView>(R.id.fetching_account_message)!!.text.toString()

    @Test
    fun startShowsFetchingWhileProcessingThenTheMainScreen() {
        assertEquals("processing", status.value)
        assertEquals(activity.getString(R.string.fetching_account), message())

        // Advances past the delay after which the sync reports. Here the reported status leads to
        // the notifications screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SyncServiceHelper.ANSWER_DELAY_MS))

        assertTrue(screen() is NotificationsFragment)
        assertEquals(activity.getString(R.string.notifications_label), activity.title)
    }

    @Test
    fun failedShowsTheOopsScreenWhoseRetryStartsTheSyncAgain() {
        status.value = "failed"
        assertTrue(screen() is FetchingAccountOopsErrorFragment)

        // Retry must set the status back to processing and bring back the fetching message.
        activity.findViewById<View>(R.id.retry_button)!!.performClick()

        assertEquals("processing", status.value)
        assertEquals(activity.getString(R.string.fetching_account), message())
    }

    @Test
    fun offlineShowsTheOfflineScreen() {
        status.value = "offline"
        assertEquals(activity.getString(R.string.fetching_account_offline), message())
    }

    @Test
    fun successWithAnExpiredScreenTypeOpensTheExpiredScreen() {
        // commit writes synchronously, so the stored screen type is there before the success
        // status is handled.
        AppStorage.getInstance().preferences.edit().putString("expired_screen_type", "trial").commit()
        status.value = "success"
        assertEquals(activity.getString(R.string.fetching_account_expired), message())
    }

    @Test
    fun unknownStatusChangesNothing() {
        // The same fragment instance must remain, which shows that no transaction ran.
        val shown = screen()
        status.value = "paused"
        assertSame(shown, screen())
    }
}
