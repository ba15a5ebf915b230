/*
 * Loads notifications from an ItemsFlowSource, turns each one into a NotificationItem with a
 * medium-style date string, and pushes them to the attached view. attachView must run before
 * refreshNotifications because the view is lateinit; it calls setupViews and then starts the first
 * load. Loads run in a private Main-dispatcher scope, so all view calls happen on the main thread,
 * and onCleared cancels the whole scope. Only one load runs at a time, tracked by updateJob, which
 * detachView also cancels.
 */
package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.app.AppStorage
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NotificationsFragmentViewModel : ViewModel(), NotificationsPresenter {

    private val interactor: ItemsFlowSource
    private val viewModelJob = SupervisorJob()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later refreshes can still
     * launch.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val notifications = ArrayList<NotificationItem>()

    private var updateJob: Job? = null

    private lateinit var notificationsView: NotificationsPresenter.NotificationsView

    init {
        val storage: AppStorage = AppStorage.getInstance()
        interactor = NotificationsInteractorImpl(storage.insensitiveKeyValueRepository)
    }

    private fun updateList() {
        // refreshNotifications and attachView both refresh; cancelling the previous run stops two collectors
        // filling one list.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            notificationsView.showRefreshing()

            // The full loading state appears only when nothing is listed yet, i.e. the first load;
            // a refresh over existing items shows only the refresh indicator.
            if (notifications.isEmpty()) {
                notificationsView.hideUpToDateMessage()
                notificationsView.showLoading()
            }

            // Emptied before collecting so each run rebuilds the list instead of adding to old
            // entries.
            notifications.clear()

            interactor.getItems().collect {
                notifications.addAll(it.map { notification ->
                    with(notification) {
                        val df =
                            DateFormat.getDateInstance(DateFormat.MEDIUM)
                        // createdAt is taken as seconds; multiplying by 1000L gives the
                        // milliseconds Date expects as a Long, e.g. 2 becomes 2000.
                        val createdAt = df.format(Date(createdAt * 1000L))

                        NotificationItem(id, title, body, createdAt, isSeen)
                    }
                })

                // Each emission keeps the indicators up for three seconds before they are hidden
                // and the list is shown.
                delay(3000)

                notificationsView.hideRefreshing()
                notificationsView.hideLoading()

                if (notifications.isEmpty()) {
                    notificationsView.showUpToDateMessage()
                } else {
                    notificationsView.hideUpToDateMessage()
                }

                // Passes the ViewModel's own list instance, which the next run clears and refills.
                notificationsView.showNotifications(notifications)
            }
        }
    }

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    override fun refreshNotifications() {
        updateList()
    }

    /**
     * Shown notifications cause no action here.
     */
    override fun onNotificationsShown(notifications: List<NotificationItem>) {
    }

    override fun attachView(view: NotificationsPresenter.NotificationsView) {
        notificationsView = view
        view.setupViews()
        updateList()
    }

    override fun detachView() {
        // Only the running load is cancelled; the scope stays usable, so a later attachView starts
        // a new load.
        updateJob?.cancel()
    }

    companion object
}
