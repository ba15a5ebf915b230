/*
 * Serves notifications as a Flow that emits one list and then completes. The list holds a single
 * ServerNotification parsed with Gson from a fixed JSON string on the IO dispatcher. The
 * repository passed to the constructor is not kept as a property.
 */
package com.server.auditor.ssh.client.navigation

import com.google.gson.Gson
import com.server.auditor.ssh.client.app.InsensitiveKeyValueRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class NotificationsInteractorImpl(insensitiveKeyValueRepository: InsensitiveKeyValueRepository) :
    ItemsFlowSource {

    private val gson = Gson()

    /**
     * A cold flow: each collect parses the JSON again and emits once.
     */
    override fun getItems(): Flow<List<ServerNotification>> = flow {
        coroutineScope {
            emit(readNotificationsAsync())
        }
    }

    /**
     * withContext moves the parse to IO, while emit still runs in the collector's context as Flow
     * requires.
     */
    private suspend fun readNotificationsAsync() = withContext(Dispatchers.IO) {

        val legacyNotification = """
            {
                "id": 1,
                "force_to_do_action": false,
                "is_dismissible": false,
                "is_seen": false,
                "is_critical": true,
                "created_at": 1590728979,
                "title": "New Encryption",
                "body": "Enable new encryption to protect your data.",
                "button_name": "Enable",
                "action": "termius-message://migrate-to-new-crypto"
            }
        """

        // Always a list of exactly one notification.
        listOf<ServerNotification>(
            gson.fromJson(legacyNotification, ServerNotification::class.java)
        )
    }
}
