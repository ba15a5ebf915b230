/*
 * Supplies three fixed promo pages to a RecyclerView. Every page uses the same inflated layout,
 * and onBindViewHolder fills in its image, title and message by position. The image comes from a
 * theme attribute, resolved through AttrUtils with the item view's context. getItemCount fixes the
 * positions at 0 to 2, which are the only positions the bind method accepts.
 */
package com.server.auditor.ssh.client.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ViewIds;
import com.server.auditor.ssh.client.pincode.pattern.utils.AttrUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PromoAdapter extends RecyclerView.Adapter<PromoViewHolder> {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PromoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promo_first_front_fragment_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026      false\n            )");
        return new PromoViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Must match the three branches of onBindViewHolder; a larger count would reach the
        // IllegalArgumentException.
        return 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PromoViewHolder promoViewHolder, int i) {
        Intrinsics.checkNotNullParameter(promoViewHolder, "holder");
        // The position picks the page. For example, position 1 binds the second image attribute
        // and the second panel's title and message.
        if (i == 0) {
            View view = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            // Children are looked up again on each bind, since PromoViewHolder keeps no references
            // to them.
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(ViewIds.image);
            View view2 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            // The image resource is looked up from a theme attribute through AttrUtils, using the
            // item view's context, rather than being named directly.
            simpleDraweeView.setActualImageResource(AttrUtils.resolveResourceId(view2.getContext(), R.attr.create_team_promo_fist_image));
            View view3 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
            ((AppCompatTextView) view3.findViewById(ViewIds.title)).setText(R.string.create_team_promo_first_panel_title);
            View view4 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
            ((AppCompatTextView) view4.findViewById(ViewIds.message)).setText(R.string.create_team_promo_first_panel_message);
        } else if (i == 1) {
            View view5 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "holder.itemView");
            SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) view5.findViewById(ViewIds.image);
            View view6 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "holder.itemView");
            simpleDraweeView2.setActualImageResource(AttrUtils.resolveResourceId(view6.getContext(), R.attr.create_team_promo_second_image));
            View view7 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "holder.itemView");
            ((AppCompatTextView) view7.findViewById(ViewIds.title)).setText(R.string.create_team_promo_second_panel_title);
            View view8 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view8, "holder.itemView");
            ((AppCompatTextView) view8.findViewById(ViewIds.message)).setText(R.string.create_team_promo_second_panel_message);
        } else if (i == 2) {
            View view9 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "holder.itemView");
            SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) view9.findViewById(ViewIds.image);
            View view10 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view10, "holder.itemView");
            simpleDraweeView3.setActualImageResource(AttrUtils.resolveResourceId(view10.getContext(), R.attr.create_team_promo_third_image));
            View view11 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view11, "holder.itemView");
            ((AppCompatTextView) view11.findViewById(ViewIds.title)).setText(R.string.create_team_promo_third_panel_title);
            View view12 = promoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view12, "holder.itemView");
            ((AppCompatTextView) view12.findViewById(ViewIds.message)).setText(R.string.create_team_promo_third_panel_message);
        } else {
            // Reached only for a position outside 0 to 2, which a count of 3 keeps the
            // RecyclerView from asking for.
            throw new IllegalArgumentException();
        }
    }
}
