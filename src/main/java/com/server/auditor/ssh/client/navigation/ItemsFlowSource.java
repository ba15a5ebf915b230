package com.server.auditor.ssh.client.navigation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.l_2;

import java.util.List;

import l.y.d.k_2;

/**
 * Source of notification lists. The companion turns one into LiveData so views can observe it with
 * lifecycle awareness.
 */
public interface ItemsFlowSource {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final LiveData<List<ServerNotification>> toLiveData(kotlinx.coroutines.q2.a<? extends List<ServerNotification>> flow) {
            k_2.b(flow, "flow");
            return l_2.a(flow, null, 0L, 3, null);
        }
    }

    kotlinx.coroutines.q2.a<List<ServerNotification>> getItems();
}
