// Stand-in for the analytics service: the real one sends each event to the analytics server. This one
// records the names of the events that it is sent.
package com.server.auditor.ssh.client.utils.analytics

class Analytics private constructor() {

    val sentEvents: MutableList<String> = ArrayList()

    fun sendWizardOpenedEvent() {
        sentEvents.add("wizard_opened")
    }

    fun sendInviteMembersOpenedEvent() {
        sentEvents.add("invite_members_opened")
    }

    fun sendEmailsSentEvent() {
        sentEvents.add("emails_sent")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
