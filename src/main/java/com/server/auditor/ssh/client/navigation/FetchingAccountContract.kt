package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData

/**
 * Account fetching: the main view observes the bulk sync status, and each status picks the screen
 * it shows.
 */
interface FetchingAccountContract {
    fun attachMainView(view: MainView)

    fun onStatusChanged(status: String)

    fun startBulkSync()

    interface MainView {
        fun observeBulkAccountResult(bulkAccountResult: LiveData<String>)

        fun showFetchingScreen()

        fun showErrorScreen()

        fun showOfflineScreen()

        fun openMainScreen()

        fun openExpiredScreen()
    }

    interface ErrorView {
        fun setupRetryButton()
    }

    interface FetchingView {
        fun initViews()
    }
}
