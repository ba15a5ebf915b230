package com.server.auditor.ssh.client.navigation

import com.google.gson.annotations.SerializedName

/** A notification as the server sends it; createdAt is in seconds. */
data class ServerNotification(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("title") val title: String = "",
    @field:SerializedName("body") val body: String = "",
    @field:SerializedName("created_at") val createdAt: Long = 0,
    @field:SerializedName("is_seen") val isSeen: Boolean = false
)
