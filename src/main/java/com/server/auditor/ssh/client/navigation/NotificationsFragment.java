/*
 * Shows the notifications list and serves as the view that its NotificationsPresenter drives.
 * onCreate takes the presenter from a fragment-scoped NotificationsFragmentViewModel. onCreateView
 * inflates the list layout, hides the activity's floating action menu and button, and returns the
 * layout wrapped in a container. onViewCreated then attaches this fragment to the presenter, which
 * works the screen through the NotificationsView callbacks: the loading label, the swipe-refresh
 * spinner, the up-to-date labels and the list itself. setupViews must run before
 * showNotifications, and onDestroyView detaches the view and drops the cached child views.
 */
package com.server.auditor.ssh.client.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.fragments.hostngroups.SpaceItemDecoration;
import com.server.auditor.ssh.client.interfaces.TitledScreen;
import com.server.auditor.ssh.client.ui.base.ContainerFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsFragment extends ContainerFragment implements TitledScreen, NotificationsPresenter.NotificationsView {
    /**
     * Created in setupViews; each call there replaces it with a new, empty adapter.
     */
    private NotificationsAdapter adapter;
    private NotificationsPresenter presenter;
    /**
     * Maps view ids to views found in the current view hierarchy; emptied in onDestroyView.
     */
    private HashMap viewsCache;

    /**
     * The refresh listener uses this accessor, so the presenter is read at call time. If onCreate
     * has not set it yet, this throws an UninitializedPropertyAccessException.
     */
    public static final NotificationsPresenter requirePresenter(NotificationsFragment notificationsFragment) {
        NotificationsPresenter notificationsPresenter = notificationsFragment.presenter;
        if (notificationsPresenter != null) {
            return notificationsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void hideLoading() {
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.loading_view);
        // Throws if the lookup returned null, which happens when the fragment has no view or the
        // id is absent from the layout.
        Intrinsics.checkNotNullExpressionValue(textView, "loading_view");
        // GONE rather than INVISIBLE, so the label also stops taking layout space.
        textView.setVisibility(View.GONE);
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void hideRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_layout");
        // Stops the spinner whether it was started by a pull gesture or by showRefreshing.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void hideUpToDateMessage() {
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.you_up_to_date_text);
        // Both labels are hidden together here and shown together in showUpToDateMessage, so the
        // two stay in step.
        Intrinsics.checkNotNullExpressionValue(textView, "you_up_to_date_text");
        textView.setVisibility(View.GONE);
        TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.check_back_later_text);
        Intrinsics.checkNotNullExpressionValue(textView2, "check_back_later_text");
        textView2.setVisibility(View.GONE);
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void showLoading() {
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.loading_view);
        Intrinsics.checkNotNullExpressionValue(textView, "loading_view");
        // Reverses hideLoading; VISIBLE also gives the label back its layout space.
        textView.setVisibility(View.VISIBLE);
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void showNotifications(List<NotificationItem> list) {
        // The displayed list is replaced, not appended to, so an empty list clears the screen.
        // setupViews must have created the adapter first; otherwise an
        // UninitializedPropertyAccessException is thrown.
        Intrinsics.checkNotNullParameter(list, "items");
        NotificationsAdapter notificationsAdapter = this.adapter;
        if (notificationsAdapter != null) {
            notificationsAdapter.getItems().clear();
            NotificationsAdapter notificationsAdapter2 = this.adapter;
            if (notificationsAdapter2 != null) {
                notificationsAdapter2.getItems().addAll(list);
                NotificationsAdapter notificationsAdapter3 = this.adapter;
                if (notificationsAdapter3 != null) {
                    // Redraws all rows, since no finer-grained change is known after the clear and
                    // re-add.
                    notificationsAdapter3.notifyDataSetChanged();
                    NotificationsPresenter notificationsPresenter = this.presenter;
                    if (notificationsPresenter != null) {
                        // The presenter is told only after the adapter holds the new list, and it
                        // receives the same list that was passed in.
                        notificationsPresenter.onNotificationsShown(list);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void showRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh_layout");
        // Shows the spinner without a pull gesture; setting it this way does not call the refresh
        // listener.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void showUpToDateMessage() {
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.you_up_to_date_text);
        Intrinsics.checkNotNullExpressionValue(textView, "you_up_to_date_text");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.check_back_later_text);
        Intrinsics.checkNotNullExpressionValue(textView2, "check_back_later_text");
        textView2.setVisibility(View.VISIBLE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the same instance outlives configuration changes and view
        // recreation.
        NotificationsFragmentViewModel viewModel = ViewModelProviders.of(this).get(NotificationsFragmentViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026entViewModel::class.java]");
        // Stored before any view exists, so onViewCreated and the refresh listener can rely on it.
        this.presenter = viewModel;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.notifications_fragment_layout, viewGroup, false);
        Activity activity = getActivity();
        // getActivity is null when the fragment is not attached, and the menu may be absent from
        // the activity layout; in either case this step is skipped.
        FloatingActionMenu floatingActionMenu = activity != null ? (FloatingActionMenu) activity.findViewById(R.id.floating_action_menu) : null;
        if (floatingActionMenu != null) {
            floatingActionMenu.removeAllMenuButtons();
            // Clears any buttons another screen added and hides the menu; the false argument skips
            // the hide animation.
            floatingActionMenu.hideMenuButton(false);
        }
        Activity activity2 = getActivity();
        FloatingActionButton floatingActionButton = activity2 != null ? (FloatingActionButton) activity2.findViewById(R.id.floating_action_button) : null;
        if (floatingActionButton != null) {
            floatingActionButton.setImageResource(R.drawable.fab_add);
            // The button gets the add icon and is enabled, but it is left hidden, without
            // animation.
            floatingActionButton.hide(false);
            floatingActionButton.setEnabled(true);
        }
        // The container, not the inflated layout, becomes the fragment's view, so getView and the
        // id cache search inside it.
        return wrapInContainer(inflate, R.layout.base_scroll_fragment_with_bg, R.dimen.layout_util_no_top_margin);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        NotificationsPresenter notificationsPresenter = this.presenter;
        if (notificationsPresenter != null) {
            // Attaching here, after the views exist, lets the presenter's callbacks find those
            // views through the cache.
            notificationsPresenter.attachView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public int getTitleResId() {
        // String resource that TitledScreen uses as this screen's title.
        return R.string.notifications_label;
    }

    @Override // com.server.auditor.ssh.client.navigation.NotificationsPresenter.NotificationsView
    public void setupViews() {
        // A new adapter is made on every call, so rows held by an earlier adapter are dropped.
        this.adapter = new NotificationsAdapter();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.notifications_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "notifications_list");
        NotificationsAdapter notificationsAdapter = this.adapter;
        if (notificationsAdapter != null) {
            recyclerView.setAdapter(notificationsAdapter);
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.notifications_list);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "notifications_list");
            // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager
            // stacks them vertically.
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) _$_findCachedViewById(ViewIds.notifications_list)).addItemDecoration(new SpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid)));
            ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Pulling down asks the presenter to refresh; the spinner stays until
                    // hideRefreshing is called.
                    NotificationsFragment.requirePresenter(NotificationsFragment.this).refreshNotifications();
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running would reach for the destroyed views; onViewCreated starts it again.
        this.presenter.detachView();
        // Cleared after detaching, so later lookups search the next view instead of the destroyed
        // one.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewsCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment's layout by id and caches it
    public View _$_findCachedViewById(int i) {
        if (this.viewsCache == null) {
            this.viewsCache = new HashMap();
        }
        View view = (View) this.viewsCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view there is nothing to search, so null is returned and nothing is
                // cached.
                return null;
            }
            view = view2.findViewById(i);
            // A null result from findViewById is cached too, but get returns null for it, so the
            // next call searches again.
            this.viewsCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
