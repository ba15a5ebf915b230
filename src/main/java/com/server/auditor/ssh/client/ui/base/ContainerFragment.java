package com.server.auditor.ssh.client.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose content is shown inside a container layout.
 */
public abstract class ContainerFragment extends Fragment {
    /**
     * Inflates the container layout and adds the view to it, below a top margin of the given
     * dimension.
     */
    protected View wrapInContainer(View view, int containerLayout, int topMarginDimen) {
        ViewGroup container = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(containerLayout, null, false);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = getResources().getDimensionPixelSize(topMarginDimen);
        container.addView(view, params);
        return container;
    }
}
