/*
 * Reuses the post grid adapter for insight rankings, but hides each card's text view after the
 * normal bind.
 */
package app.insight;

import android.view.View;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import kotlin.jvm.internal.Intrinsics;

import app.ixtetia.filter.PostAdapter2;

public final class InsightPostAdapter extends PostAdapter2 {
    public InsightPostAdapter(ArrayList<PostDetail> arrayList) {
        super(arrayList);
    }

    @Override
    public void onBindViewHolder(PostAdapter2.PostViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // This runs after the super call, so the base bind cannot make the text visible again.
        holder.binding.textView.setVisibility(View.GONE);
    }
}
