package com.server.auditor.ssh.client.app

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco

/** Sets up the storage, the services and Fresco before any screen reads them. */
class ClientApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppStorage.initialize(this)
        ServiceFactory.initialize(this)
        Fresco.initialize(this)
    }
}
