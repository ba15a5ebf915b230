/*
 * Contract of the create-a-team screen. After attachView, the screen reports typing and clicks
 * through the outer interface. The presenter answers through CreateTeamView by showing values,
 * errors and the email list, or by closing the wizard.
 */
package com.server.auditor.ssh.client.navigation

interface CreateTeamPresenter {
    fun attachView(view: CreateTeamView)

    fun onTeamNameChanged(name: String)

    fun onNewMemberEmailChanged(email: String)

    fun onAddAnotherMemberClicked()

    /**
     * position is the adapter index of the email to drop.
     */
    fun removeEnteredEmail(position: Int)

    fun onCreateTeamClicked()

    fun onBackClicked()

    interface CreateTeamView {
        fun setupViews()

        fun showTeamName(name: String)

        fun showTeamNameRequired()

        fun clearTeamNameError()

        fun showNewMemberEmailError()

        fun clearNewMemberError()

        fun showAtLeastOneEmailRequired()

        fun showEnteredEmails(enteredEmails: List<EnteredEmail>)

        fun clearNewMemberField()

        fun closeWizard()
    }
}
