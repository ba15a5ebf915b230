package com.server.auditor.ssh.client.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l.y.d.k_2;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds one promo page; PromoAdapter fills its image, title and message on each bind.
     */
    public PromoViewHolder(View view) {
        super(view);
        k_2.b(view, "itemView");
    }
}
