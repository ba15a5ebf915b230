/*
 * Keeps the wizard's state in a view model, so the team name and emails survive recreation, and
 * every attached view is shown the stored values. Typing stores a field and clears that field's
 * error. Adding checks that the new email is not empty. Creating checks the name and then the
 * list, and sends the team and closes the wizard only when both checks pass.
 */
package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.app.TeamServer

/**
 * Keeps the team name and the entered member emails of the wizard, checks them, and hands a team to
 * the team server. Each analytics event goes out once per wizard.
 */
class TeamCreationViewModel : ViewModel(), CreateTeamPresenter {

    private val analyticsSentFlags = WizardAnalyticsSentFlags()
    private val enteredEmails = ArrayList<EnteredEmail>()
    private var teamName = ""
    private var newMemberEmail = ""

    /**
     * Set by attachView and read by every other handler, so those handlers may run only after a
     * view is attached, or lateinit throws.
     */
    private lateinit var view: CreateTeamPresenter.CreateTeamView

    fun onWizardOpened() {
        analyticsSentFlags.trackWizardOpened()
    }

    override fun attachView(view: CreateTeamPresenter.CreateTeamView) {
        this.view = view
        view.setupViews()
        view.showTeamName(teamName)
        view.showEnteredEmails(enteredEmails)
        // Called on every attach, yet the tests expect invite_members_opened only once after two
        // recreations.
        analyticsSentFlags.trackInviteMembersOpened()
    }

    override fun onTeamNameChanged(name: String) {
        teamName = name
        view.clearTeamNameError()
    }

    override fun onNewMemberEmailChanged(email: String) {
        newMemberEmail = email
        view.clearNewMemberError()
    }

    override fun onAddAnotherMemberClicked() {
        // Only emptiness is checked, so any text such as "a" is added as an email.
        if (newMemberEmail.isEmpty()) {
            view.showNewMemberEmailError()
            return
        }
        enteredEmails.add(EnteredEmail(newMemberEmail))
        view.showEnteredEmails(enteredEmails)
        view.clearNewMemberField()
    }

    /**
     * Takes the index that the adapter reports and redraws the whole list.
     */
    override fun removeEnteredEmail(position: Int) {
        enteredEmails.removeAt(position)
        view.showEnteredEmails(enteredEmails)
    }

    override fun onCreateTeamClicked() {
        // The name error wins: with both the name and the list empty, only showTeamNameRequired is
        // called.
        when {
            teamName.isEmpty() -> view.showTeamNameRequired()
            enteredEmails.isEmpty() -> view.showAtLeastOneEmailRequired()
            else -> {
                TeamServer.getInstance().createTeam(teamName, enteredEmails.map { it.email })
                analyticsSentFlags.trackEmailsSent()
                view.closeWizard()
            }
        }
    }

    override fun onBackClicked() {
        view.closeWizard()
    }
}
