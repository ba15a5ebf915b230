package com.server.auditor.ssh.client.navigation

/** A notification as the list shows it, with its creation date already formatted. */
data class NotificationItem(
    val id: Int,
    val title: String,
    val body: String,
    val createdAt: String,
    val isSeen: Boolean
)
