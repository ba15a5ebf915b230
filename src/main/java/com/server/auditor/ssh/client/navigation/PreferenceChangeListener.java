/*
 * Adapts a two-argument Kotlin function into a SharedPreferences change listener, passing it the
 * preferences and the changed key.
 */
package com.server.auditor.ssh.client.navigation;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Function2 callback;

    PreferenceChangeListener(Function2 callback) {
        this.callback = callback;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The callback's result is discarded, but a null result makes this check throw.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(sharedPreferences, str), "invoke(...)");
    }
}
