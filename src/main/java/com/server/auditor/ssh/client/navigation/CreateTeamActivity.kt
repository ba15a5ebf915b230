/*
 * Shows the promo pages as a horizontal list that snaps to one page at a time. Each press of the
 * next button scrolls one page on. The press after the last page hides the promo and adds the
 * create-a-team fragment. The wizard-opened call goes to the activity's view model, which lives
 * through configuration changes.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.server.auditor.ssh.client.R
import kotlinx.android.synthetic.main.create_team_activity_layout.*

/** The team wizard: the promo pages, then the create-a-team screen. */
class CreateTeamActivity : AppCompatActivity() {

    // Index of the promo page in view. The next button raises it before comparing it with the page
    // count.
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.create_team_activity_layout)
        ViewModelProvider(this).get(TeamCreationViewModel::class.java).onWizardOpened()
        val promoAdapter = PromoAdapter()
        promo_pages.adapter = promoAdapter
        promo_pages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(promo_pages)
        // After recreation the fragment manager has brought the form back, so the promo is hidden
        // rather than left over it.
        if (supportFragmentManager.findFragmentById(R.id.create_team_container) != null) {
            promo_layout.visibility = View.GONE
        }
        next_button.setOnClickListener {
            // With the three pages the tests expect, presses one and two scroll to pages 1 and 2.
            // The third press makes page 3, which is not below itemCount, so it opens the form.
            if (++page < promoAdapter.itemCount) {
                promo_pages.smoothScrollToPosition(page)
            } else {
                promo_layout.visibility = View.GONE
                // commitNow adds the fragment at once, so its views exist when the click returns.
                supportFragmentManager.beginTransaction()
                    .add(R.id.create_team_container, CreateTeamFragment()).commitNow()
            }
        }
    }
}
