/*
 * One fragment class serves the fetching, offline and expired messages, and the string resource id
 * in its arguments picks which. Once its view exists, it attaches itself as the fetching view to
 * the view model it shares with the activity. initViews then writes the message from the
 * arguments.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import kotlinx.android.synthetic.main.fetching_account_fragment_layout.*

/**
 * A message screen of the account fetching: the fetching screen itself, the offline one or the
 * expired one.
 */
class FetchingAccountFragment : Fragment(R.layout.fetching_account_fragment_layout),
    FetchingAccountContract.FetchingView {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(requireActivity()).get(FetchingAccountViewModel::class.java)
            .attachFetchingView(this)
    }

    override fun initViews() {
        fetching_account_message.setText(requireArguments().getInt(MESSAGE))
    }

    companion object {
        private const val MESSAGE = "message"

        /**
         * The message id goes in the arguments rather than a field, so it is restored with the
         * fragment after recreation.
         */
        fun newInstance(messageResId: Int) = FetchingAccountFragment().apply {
            arguments = Bundle().apply { putInt(MESSAGE, messageResId) }
        }
    }
}
