/*
 * Exposes notification lists as a Kotlin Flow. Its companion turns such a flow into LiveData with
 * asLiveData, so callers can observe it through lifecycle-aware LiveData.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public interface ItemsFlowSource {
    /**
     * The single shared Companion instance; its private constructor stops other instances being
     * made.
     */
    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final LiveData<List<ServerNotification>> toLiveData(Flow<? extends List<ServerNotification>> flow) {
            Intrinsics.checkNotNullParameter(flow, "flow");
            return FlowLiveDataConversions.asLiveData(flow);
        }
    }

    Flow<List<ServerNotification>> getItems();
}
