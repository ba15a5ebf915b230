// Stand-in for the team server: the real one creates the team and invites its members. This one keeps
// each team that it is sent.
package com.server.auditor.ssh.client.app

class TeamServer private constructor() {

    data class Team(val name: String, val memberEmails: List<String>)

    val createdTeams: MutableList<Team> = ArrayList()

    fun createTeam(name: String, memberEmails: List<String>) {
        createdTeams.add(Team(name, memberEmails))
    }

    companion object {
        private val instance = TeamServer()

        @JvmStatic
        fun getInstance() = instance
    }
}
