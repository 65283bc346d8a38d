/*
 * Draws section headers over a RecyclerView, using a SectionCallback to learn titles and section
 * starts by adapter position. getItemOffsets reserves headerOffset pixels above section-start
 * items. onDrawOver lazily inflates a single shared header binding and reuses it for every header
 * by rewriting its text and drawing it above each qualifying child. When stickyHeaders is set, a
 * header whose item has scrolled up is held at the top edge instead of moving off screen.
 */
package app.coupon;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.HeaderMinBookingPriceBinding;

public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Created on the first onDrawOver and then kept; one view serves all headers, so its text is
     * changed just before each draw.
     */
    public HeaderMinBookingPriceBinding headerBinding;
    /**
     * Headers are drawn one root height above the child's top, so if this offset differs from that
     * height the header overlaps the item or leaves a gap.
     */
    public final int headerOffset;
    public final SectionCallback sectionCallback;
    public final boolean stickyHeaders;

    public interface SectionCallback {

        CharSequence getSectionTitle(int position);

        boolean isSectionStart(int position);
    }

    public SectionHeaderDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        super();
        Intrinsics.checkNotNullParameter(sectionCallback, "sectionCallback");
        this.headerOffset = headerHeight;
        this.stickyHeaders = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        if (this.sectionCallback.isSectionStart(parent.getChildAdapterPosition(view))) {
            outRect.top = this.headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        if (this.headerBinding == null) {
            HeaderMinBookingPriceBinding inflate =
                    HeaderMinBookingPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            View root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.root");
            // The width spec uses exact mode (1073741824 is View.MeasureSpec.EXACTLY) at the
            // parent's width less horizontal padding. Height uses unspecified mode (0), so the
            // header takes its natural height. The layout call then fixes the header at the origin
            // so it can be drawn without a parent.
            root.measure(
                    ViewGroup.getChildMeasureSpec(
                            View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824),
                            parent.getPaddingLeft() + parent.getPaddingRight(),
                            root.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(
                            View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0),
                            parent.getPaddingTop() + parent.getPaddingBottom(),
                            root.getLayoutParams().height));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            this.headerBinding = inflate;
        }
        int childCount = parent.getChildCount();
        // Holds the last title a header was drawn for, so a header repeats only when the title
        // changes or the callback marks a section start.
        CharSequence previousHeader = "";
        int i = 0;
        while (i < childCount) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            CharSequence title = this.sectionCallback.getSectionTitle(position);
            HeaderMinBookingPriceBinding headerMinBookingPriceBinding = this.headerBinding;
            TextView textView = null;
            if (headerMinBookingPriceBinding != null) {
                textView = headerMinBookingPriceBinding.minPriceText;
            }
            if (textView != null) {
                textView.setText(title);
            }
            // A header is drawn when this child's title differs from the last one drawn, or when
            // the callback reports a section start even though the title repeats.
            if (!Intrinsics.areEqual(previousHeader, title) || this.sectionCallback.isSectionStart(position)) {
                ViewDataBinding viewDataBinding = this.headerBinding;
                View root2 = viewDataBinding == null ? null : viewDataBinding.getRoot();
                if (root2 != null) {
                    Intrinsics.checkNotNullExpressionValue(child, "child");
                    c.save();
                    if (this.stickyHeaders) {
                        // Example: a child at top 20 with a 60-pixel header gives max(0, -40) = 0,
                        // so the header sticks to the top; the non-sticky branch draws it at -40,
                        // partly off screen.
                        c.translate(0.0f, (float) Math.max(0, child.getTop() - root2.getHeight()));
                    } else {
                        c.translate(0.0f, (float) (child.getTop() - root2.getHeight()));
                    }
                    root2.draw(c);
                    c.restore();
                }
                previousHeader = title;
            }
            i++;
        }
    }
}
