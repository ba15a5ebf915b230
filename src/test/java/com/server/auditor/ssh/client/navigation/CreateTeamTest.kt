/*
 * Drives the create-team wizard under Robolectric. It passes the promo pages, types, clicks and
 * reads the text input layouts' errors. It then checks the team given to the team server, whether
 * the wizard closed, and the analytics events. Analytics and the team server are process-wide
 * singletons, so the sent events are cleared before each test, and the team checks read the last
 * entry or match by name.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TeamServer
import com.server.auditor.ssh.client.utils.analytics.Analytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateTeamTest {

    /**
     * buildActivity only makes the controller; setup later runs create, start and resume.
     */
    private val controller = Robolectric.buildActivity(CreateTeamActivity::class.java)

    private val activity get() = controller.get()

    private val sentEvents = Analytics.getInstance().sentEvents

    @Before
    fun clearSentEvents() {
        sentEvents.clear()
    }

    private fun openCreateTeamScreen() {
        controller.setup()
        // Three presses: the first two scroll through the three promo pages, and the third hides
        // the promo and adds the form.
        repeat(3) { click(R.id.next_button) }
    }

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /**
     * An unset error reads as an empty string, so a cleared error compares equal to "".
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id)!!.error?.toString() ?: ""

    private fun addMember(email: String) {
        type(R.id.new_team_member_field, email)
        click(R.id.add_another_member_button)
    }

    @Test
    fun createsTheTeamWithItsNameAndTheEmailsLeft() {
        openCreateTeamScreen()
        type(R.id.team_name_edit_field, "Ops")
        addMember("ann@example.com")
        addMember("bob@example.com")
        // Advances the main looper so the RecyclerView lays out both rows and the first holder
        // exists before its remove button is clicked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.findViewById<RecyclerView>(R.id.entered_members_emails)!!
            .findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.remove_email_button)!!.performClick()

        click(R.id.create_button)

        // Ann's row at position 0 was removed, so only bob's email is sent.
        assertEquals(
            TeamServer.Team("Ops", listOf("bob@example.com")),
            TeamServer.getInstance().createdTeams.last()
        )
        assertTrue(activity.isFinishing)
        // emails_sent is counted rather than the whole list compared, because the wizard's opening
        // events are recorded too.
        assertEquals(1, sentEvents.count { it == "emails_sent" })
    }

    @Test
    fun eachErrorShowsAndClearsWhenItsFieldIsTyped() {
        openCreateTeamScreen()

        click(R.id.create_button)
        assertEquals(activity.getString(R.string.create_team_team_name_is_required), error(R.id.team_name_input_layout))
        type(R.id.team_name_edit_field, "Ops")
        assertEquals("", error(R.id.team_name_input_layout))

        click(R.id.create_button)
        // With a name set, the empty-list check fails next, and its error shows on the new member
        // field.
        assertEquals(activity.getString(R.string.create_team_at_least_one_email_required), error(R.id.new_team_member_input_layout))
        type(R.id.new_team_member_field, "a")
        assertEquals("", error(R.id.new_team_member_input_layout))

        // An empty email is refused with its own message, and no team named Ops reaches the
        // server.
        addMember("")
        assertEquals(activity.getString(R.string.create_team_new_member_email_not_empty_required), error(R.id.new_team_member_input_layout))
        assertTrue(TeamServer.getInstance().createdTeams.none { it.name == "Ops" })
    }

    @Test
    fun backClosesTheWizard() {
        openCreateTeamScreen()
        click(R.id.back_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun promoAdapterBindsThreePagesAndRejectsAFourth() {
        controller.setup()
        val parent = activity.findViewById<RecyclerView>(R.id.promo_pages)!!
        val adapter = PromoAdapter()
        val holder = adapter.onCreateViewHolder(parent, 0)

        val titles = (0 until adapter.itemCount).map {
            adapter.onBindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.title)!!.text.toString()
        }

        assertEquals(
            listOf(
                R.string.create_team_promo_first_panel_title,
                R.string.create_team_promo_second_panel_title,
                R.string.create_team_promo_third_panel_title
            ).map { activity.getString(it) },
            titles
        )
        // Position 3 is past the three pages, and the adapter is expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { adapter.onBindViewHolder(holder, 3) }
    }

    @Test
    fun wizardEventsGoOutOnceHoweverOftenTheViewsAttach() {
        openCreateTeamScreen()
        // Each recreate builds a new activity and view that attach again to the same view model,
        // yet each event is expected once.
        controller.recreate()
        controller.recreate()

        assertEquals(listOf("wizard_opened", "invite_members_opened"), sentEvents)
    }
}
