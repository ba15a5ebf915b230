/*
 * Shows the account-fetching error screen and wires its retry button to restart profile and bulk
 * sync. onViewCreated gets the activity-scoped FetchingAccountViewModel, so this fragment shares
 * one instance with other fragments of the same activity. It has that instance call
 * setupRetryButton, and only then stores it as the presenter. The click listener reads the
 * presenter when tapped, which is why the button can be set up before the field is assigned. Child
 * views are found through an id cache that onDestroyView empties.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FetchingAccountOopsErrorFragment extends Fragment implements FetchingAccountContract.ErrorView {
    private FetchingAccountContract presenter;
    private HashMap viewsCache;

    /**
     * Gives the click listener the presenter at tap time. Throws
     * UninitializedPropertyAccessException if onViewCreated has not stored it yet.
     */
    public static final FetchingAccountContract requirePresenter(FetchingAccountOopsErrorFragment fetchingAccountOopsErrorFragment) {
        FetchingAccountContract fetchingAccountContract = fetchingAccountOopsErrorFragment.presenter;
        if (fetchingAccountContract != null) {
            return fetchingAccountContract;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fetching_account_oops_error_fragment_layout, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FetchingAccountViewModel viewModel = new ViewModelProvider(requireActivity()).get(FetchingAccountViewModel.class);
        viewModel.attachErrorView(this);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026agment)\n                }");
        this.presenter = viewModel;
    }

    @Override // com.server.auditor.ssh.client.navigation.FetchingAccountContract.ErrorView
    public void setupRetryButton() {
        ((MaterialButton) _$_findCachedViewById(ViewIds.retry_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each tap starts a new sync, and repeated taps are not filtered here.
                FetchingAccountOopsErrorFragment.requirePresenter(FetchingAccountOopsErrorFragment.this).startBulkSync();
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewsCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment's layout by id and caches it
    public View _$_findCachedViewById(int i) {
        // Created lazily, so a fragment whose views are never looked up allocates no map.
        if (this.viewsCache == null) {
            this.viewsCache = new HashMap();
        }
        View view = (View) this.viewsCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before onCreateView, or after the view is gone, there is nothing to search, and
            // nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewsCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so that lookups after the view is recreated find the new views, not views from
        // the destroyed layout.
        _$_clearFindViewByIdCache();
    }
}
