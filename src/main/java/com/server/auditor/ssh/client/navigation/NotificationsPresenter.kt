/*
 * Contract of the notifications screen. The presenter drives the loading, refreshing and
 * up-to-date states through NotificationsView, and the view reports back once a list is shown.
 */
package com.server.auditor.ssh.client.navigation

interface NotificationsPresenter {
    fun attachView(view: NotificationsView)

    fun detachView()

    fun refreshNotifications()

    fun onNotificationsShown(notifications: List<NotificationItem>)

    interface NotificationsView {
        fun setupViews()

        fun showLoading()

        fun hideLoading()

        fun showRefreshing()

        fun hideRefreshing()

        fun showUpToDateMessage()

        fun hideUpToDateMessage()

        fun showNotifications(list: List<NotificationItem>)
    }
}
