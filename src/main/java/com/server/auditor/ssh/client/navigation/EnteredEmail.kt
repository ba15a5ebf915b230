package com.server.auditor.ssh.client.navigation

/** A member email entered in the create-a-team screen. */
data class EnteredEmail(val email: String)
