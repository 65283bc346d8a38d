package app.insight;

import android.view.View;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import kotlin.jvm.internal.Intrinsics;

import app.ixtetia.filter.adapter.PostGridAdapter;

public final class InsightPostAdapter extends PostGridAdapter {
    public InsightPostAdapter(ArrayList<PostDetail> arrayList) {
        super(arrayList);
    }

    @Override
    public void onBindViewHolder(PostGridAdapter.PostViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // This runs after the base bind, so every row in this grid ends up without the info view.
        holder.binding.infoView.setVisibility(View.GONE);
    }
}
