/*
 * Keeps a single ServiceFactory per process, built from a SyncServiceHelper for the given context.
 * getInstance throws until initialize has run, because the lateinit field is still unset.
 */
package com.server.auditor.ssh.client.app

import android.content.Context

/** Hands out the app's services. */
class ServiceFactory private constructor(val syncServiceHelper: SyncServiceHelper) {

    companion object {
        private lateinit var instance: ServiceFactory

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun initialize(context: Context) {
            instance = ServiceFactory(SyncServiceHelper(context))
        }
    }
}
