// Stand-in for the sync server: the real sync fetches the profile and the bulk account data. This one
// reports the statuses that the real one does into AppStorage's bulk account result.
package com.server.auditor.ssh.client.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

class SyncServiceHelper(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reports "processing", then, a moment later as a server's answer would come, "offline" when the
     * device has no connected network, else "success".
     */
    fun startProfileAndBulkSync() {
        val bulkAccountResult = AppStorage.getInstance().bulkAccountResult
        bulkAccountResult.value = "processing"
        handler.postDelayed({
            bulkAccountResult.value = if (isOnline()) "success" else "offline"
        }, ANSWER_DELAY_MS)
    }

    private fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    companion object {
        const val ANSWER_DELAY_MS = 1000L
    }
}
