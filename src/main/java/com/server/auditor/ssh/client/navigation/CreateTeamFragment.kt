/*
 * Renders the team-creation form and forwards every user action to a presenter, which drives the
 * screen back through the CreateTeamView callbacks. onCreateView inflates the layout, then
 * onViewCreated takes the activity-scoped TeamCreationViewModel as presenter and attaches this
 * view. Widgets are wired and the emails adapter is created only in setupViews, so
 * showEnteredEmails must not run before it because the adapter is lateinit. Errors are shown on
 * the TextInputLayout wrappers and cleared by setting an empty string.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.SpaceItemDecoration
import kotlinx.android.synthetic.main.create_a_team_fragment_layout.*

class CreateTeamFragment : Fragment(), CreateTeamPresenter.CreateTeamView {

    private lateinit var presenter: CreateTeamPresenter

    private lateinit var adapter: EnteredEmailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.create_a_team_fragment_layout, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to requireActivity gives every fragment of the activity the same instance, and
        // it outlives this fragment's view, so typed state survives view recreation.
        presenter = ViewModelProvider(requireActivity()).get(TeamCreationViewModel::class.java)
        presenter.attachView(this)
    }

    override fun setupViews() {
        val dimen = resources.getDimensionPixelSize(
            R.dimen.team_entities_vertical_spacing
        )

        // The row's remove action only reports its position; the list shown changes only when
        // showEnteredEmails is called again.
        adapter = EnteredEmailsAdapter { position: Int ->
            presenter.removeEnteredEmail(position)
        }
        entered_members_emails.adapter = adapter
        entered_members_emails.itemAnimator = DefaultItemAnimator()
        // Spacing between email rows comes from a dimension resource converted to pixels.
        entered_members_emails.addItemDecoration(
            SpaceItemDecoration(
                0,
                dimen
            )
        )
        entered_members_emails.layoutManager = LinearLayoutManager(requireContext())

        create_button.setOnClickListener { presenter.onCreateTeamClicked() }

        back_button.setOnClickListener { presenter.onBackClicked() }

        team_name_edit_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is sent as an empty string, so the presenter always gets a
                // non-null name.
                presenter.onTeamNameChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        add_another_member_button.setOnClickListener { presenter.onAddAnotherMemberClicked() }

        new_team_member_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Sends every change of the new-member field, including the empty text produced by
                // clearNewMemberField.
                presenter.onNewMemberEmailChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun showTeamName(name: String) {
        // setText fires the TextWatcher above, so the presenter also gets this value back through
        // onTeamNameChanged.
        team_name_edit_field.setText(name)
        // An empty name means nothing is entered yet, so the field takes focus and the soft
        // keyboard is requested with SHOW_IMPLICIT.
        if (name.isEmpty()) {
            team_name_edit_field.requestFocus()

            val manager: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(team_name_edit_field, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun showNewMemberEmailError() {
        new_team_member_input_layout.error =
            getString(R.string.create_team_new_member_email_not_empty_required)
    }

    override fun clearNewMemberError() {
        // Writes the error only when one is showing, leaving an already clear layout untouched.
        if (!new_team_member_input_layout.error.isNullOrEmpty()) {
            new_team_member_input_layout.error = ""
        }
    }

    override fun showTeamNameRequired() {
        team_name_input_layout.error = getString(R.string.create_team_team_name_is_required)
    }

    override fun clearTeamNameError() {
        if (!team_name_input_layout.error.isNullOrEmpty()) {
            team_name_input_layout.error = ""
        }
    }

    override fun showEnteredEmails(enteredEmails: List<EnteredEmail>) {
        // Replaces the whole adapter contents rather than diffing; notifyDataSetChanged rebinds
        // every row, e.g. three emails become two after a removal.
        adapter.items.clear()
        adapter.items.addAll(enteredEmails)
        adapter.notifyDataSetChanged()
    }

    override fun clearNewMemberField() {
        // Clearing the text also triggers onNewMemberEmailChanged with an empty string via the
        // watcher.
        new_team_member_field.setText("")
        new_team_member_input_layout.error = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun showAtLeastOneEmailRequired() {
        new_team_member_input_layout.error =
            getString(R.string.create_team_at_least_one_email_required)
    }

    override fun closeWizard() {
        // Finishing the host activity closes the whole wizard, not just this fragment.
        requireActivity().finish()
    }
}
