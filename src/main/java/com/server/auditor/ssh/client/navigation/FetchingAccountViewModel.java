/*
 * Maps sync status strings to screens on an attached MainView, and starts profile and bulk sync
 * through the sync helper from ServiceFactory. attachMainView stores the view, which is the only
 * state kept here, and hands it the bulk-account-result LiveData from AppStorage to observe.
 * onStatusChanged and showExpiredScreenState then call screen methods on that stored view, so
 * attachMainView must come first. The error and fetching views are not stored; attachErrorView and
 * attachFetchingView just make one setup call on each.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.app.ServiceFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FetchingAccountViewModel extends ViewModel implements FetchingAccountContract {
    /**
     * Holds the latest view passed to attachMainView. A later call replaces it, and nothing here
     * clears it.
     */
    private MainView mainView;

    @Override // com.server.auditor.ssh.client.navigation.FetchingAccountContract
    public void attachMainView(FetchingAccountContract.MainView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.mainView = view;
        if (view != null) {
            AppStorage storage = AppStorage.getInstance();
            Intrinsics.checkNotNullExpressionValue(storage, "TermiusStorage.getInstance()");
            MutableLiveData<String> bulkAccountResult = storage.getBulkAccountResult();
            Intrinsics.checkNotNullExpressionValue(bulkAccountResult, "TermiusStorage.getInstance().bulkAccountResult");
            // The view is only given the LiveData to observe; reacting to its values is left to
            // the view.
            view.observeBulkAccountResult(bulkAccountResult);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainView");
        throw null;
    }

    @Override // com.server.auditor.ssh.client.navigation.FetchingAccountContract
    public void onStatusChanged(String status) {
        // Callers must pass a non-null status, even if it is just an empty one.
        Intrinsics.checkNotNullParameter(status, "status");
        // String switch on the hash codes of "success", "offline", "failed", "" and "processing"
        int hashCode = status.hashCode();
        // Each hash match is confirmed with equals, so a colliding string does nothing.
        // "processing" and the empty status show the fetching screen. "failed" shows the error
        // screen and "offline" the offline screen. "success" defers to showExpiredScreenState. Any
        // other status changes nothing. Every branch needs attachMainView to have run first;
        // otherwise it throws an UninitializedPropertyAccessException.
        if (hashCode != -1867169789) {
            if (hashCode != -1548612125) {
                if (hashCode != -1281977283) {
                    if (hashCode != 0) {
                        if (hashCode == 422194963 && status.equals("processing")) {
                            MainView mainView2 = this.mainView;
                            if (mainView2 != null) {
                                mainView2.showFetchingScreen();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                                throw null;
                            }
                        }
                    } else if (status.equals("")) {
                        MainView mainView2 = this.mainView;
                        if (mainView2 != null) {
                            mainView2.showFetchingScreen();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainView");
                            throw null;
                        }
                    }
                } else if (status.equals("failed")) {
                    MainView mainView2 = this.mainView;
                    if (mainView2 != null) {
                        mainView2.showErrorScreen();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainView");
                        throw null;
                    }
                }
            } else if (status.equals("offline")) {
                MainView mainView3 = this.mainView;
                if (mainView3 != null) {
                    mainView3.showOfflineScreen();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainView");
                    throw null;
                }
            }
        } else if (status.equals("success")) {
            // Unlike the other branches, "success" reads a preference before choosing a screen.
            showExpiredScreenState();
        }
    }

    @Override // com.server.auditor.ssh.client.navigation.FetchingAccountContract
    public void startBulkSync() {
        // Starts the sync and returns at once; this method changes no screen itself.
        ServiceFactory factory = ServiceFactory.getInstance();
        Intrinsics.checkNotNullExpressionValue(factory, "SAFactory.getInstance()");
        factory.getSyncServiceHelper().startProfileAndBulkSync();
    }

    public void attachErrorView(FetchingAccountContract.ErrorView errorView) {
        Intrinsics.checkNotNullParameter(errorView, "view");
        // The view is not kept, so each call sets up the retry button again on whatever view is
        // passed.
        errorView.setupRetryButton();
    }

    public void attachFetchingView(FetchingAccountContract.FetchingView fetchingView) {
        Intrinsics.checkNotNullParameter(fetchingView, "view");
        // As with attachErrorView, the view is only initialised, not stored.
        fetchingView.initViews();
    }

    @Override
    public void onCleared() {
    }

    /**
     * Chooses between the main and expired screens using the stored expired_screen_type
     * preference. A missing key yields the default "". A null or empty value opens the main
     * screen, and any non-empty value opens the expired screen.
     */
    private final void showExpiredScreenState() {
        AppStorage storage = AppStorage.getInstance();
        Intrinsics.checkNotNullExpressionValue(storage, "TermiusStorage.getInstance()");
        CharSequence string = storage.getPreferences().getString("expired_screen_type", "");
        if (string == null || string.length() == 0) {
            MainView mainView2 = this.mainView;
            if (mainView2 != null) {
                mainView2.openMainScreen();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
        } else {
            MainView mainView3 = this.mainView;
            if (mainView3 != null) {
                mainView3.openExpiredScreen();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
        }
    }
}
