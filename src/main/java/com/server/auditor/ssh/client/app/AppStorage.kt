package com.server.auditor.ssh.client.app

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData

/**
 * What the screens share: the app's preferences, the status of the bulk account sync and the
 * key-value repository.
 */
class AppStorage private constructor(context: Context) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val bulkAccountResult: MutableLiveData<String> = MutableLiveData("")

    val insensitiveKeyValueRepository = InsensitiveKeyValueRepository()

    companion object {
        private lateinit var instance: AppStorage

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initialize(context: Context) {
            instance = AppStorage(context)
        }
    }
}
