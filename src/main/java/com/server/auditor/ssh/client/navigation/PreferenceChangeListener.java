package com.server.auditor.ssh.client.navigation;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each preference change, with the preferences and the changed key, to the callback given
 * at construction.
 */
final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final l.y.c.p_2 callback;

    PreferenceChangeListener(l.y.c.p_2 callback) {
        this.callback = callback;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullExpressionValue(this.callback.a(sharedPreferences, str), "invoke(...)");
    }
}
