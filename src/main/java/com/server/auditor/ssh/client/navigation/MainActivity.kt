/*
 * Gets the view model that carries the account-fetching status and attaches itself as the main
 * view. It starts the bulk sync only on a fresh start. Each screen method replaces the content
 * frame with one fragment, and for a TitledScreen it sets the activity title first.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.interfaces.TitledScreen

/**
 * The launcher: fetches the account with a bulk sync and shows the screen that its status picks,
 * the notifications once it succeeds.
 */
class MainActivity : AppCompatActivity(), FetchingAccountContract.MainView {

    private lateinit var presenter: FetchingAccountContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_layout)
        presenter = ViewModelProvider(this).get(FetchingAccountViewModel::class.java)
        presenter.attachMainView(this)
        // After recreation no new sync starts, because LiveData replays its latest status to the
        // new observer.
        if (savedInstanceState == null) {
            presenter.startBulkSync()
        }
    }

    override fun observeBulkAccountResult(bulkAccountResult: LiveData<String>) {
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed, and until then it hands every status to the presenter.
        bulkAccountResult.observe(this, Observer { presenter.onStatusChanged(it) })
    }

    override fun showFetchingScreen() =
        show(FetchingAccountFragment.newInstance(R.string.fetching_account))

    override fun showErrorScreen() = show(FetchingAccountOopsErrorFragment())

    override fun showOfflineScreen() =
        show(FetchingAccountFragment.newInstance(R.string.fetching_account_offline))

    override fun openMainScreen() = show(NotificationsFragment())

    override fun openExpiredScreen() =
        show(FetchingAccountFragment.newInstance(R.string.fetching_account_expired))

    private fun show(fragment: Fragment) {
        if (fragment is TitledScreen) {
            setTitle(fragment.titleResId)
        }
        // commitNow swaps the fragment at once, so the new screen is in place before this method
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
    }
}
