package com.server.auditor.ssh.client.pincode.pattern.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AttrUtils {
    private AttrUtils() {
    }

    /**
     * Returns the resource that the theme attribute points at, or 0 when the theme does not set it.
     */
    public static int resolveResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
