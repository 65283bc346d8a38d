/*
 * Draws date headers above a RecyclerView of sale bookings, and thin dividers between rows of the
 * same day. The constructor reads colors, sizes, a font asset path and a divider drawable from a
 * style. It then groups bookings by their day-truncated booking time and keeps only the first list
 * position of each distinct day, with a prebuilt centered StaticLayout of that formatted date
 * keyed by the position. getItemOffsets reserves header height above those positions and divider
 * height above every other row. onDrawOver paints headers and dividers for visible children, then
 * a sticky header for the day of the topmost visible item. The header map is built once, so it
 * follows only the list given to the constructor.
 */
package app.booking.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.StyleRes;
import androidx.core.content.res.TypedArrayKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import app.util2.DateHelper;

import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;
import jp.sybetix.app.android.R;

import kotlin.Pair;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class SaleDateHeaderDecoration extends RecyclerView.ItemDecoration {
    public final Paint backgroundPaint;
    public final InsetDrawable dividerDrawable;
    public final int dividerHeight;
    public final int dividerInset;
    public final AbsoluteSizeSpan dateSpan;
    /**
     * Keys are adapter positions that start a new day; SparseArray keeps keys sorted ascending,
     * which the reverse search in onDrawOver relies on to find the nearest header above a
     * position.
     */
    public final SparseArray<StaticLayout> headerLayouts;
    public final int headerHeight;
    /**
     * Width of the RecyclerView when the decoration is built, used as the layout width of every
     * date text.
     */
    public final int listWidth;
    public final TextPaint textPaint;
    public final int styleResId;

    public SaleDateHeaderDecoration(@StyleRes int styleRes, RecyclerView recyclerView, List<SaleBooking> sales) {
        this.styleResId = styleRes;
        this.textPaint = new TextPaint(129);
        this.backgroundPaint = new Paint();
        Context context = recyclerView.getContext();
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(this.styleResId, R.styleable.SaleDateHeader);
        int colorOrThrow = TypedArrayKt.getColorOrThrow(typedArrayObtainStyledAttributes, 6);
        int colorOrThrow2 = TypedArrayKt.getColorOrThrow(typedArrayObtainStyledAttributes, 0);
        int dimensionPixelSizeOrThrow = TypedArrayKt.getDimensionPixelSizeOrThrow(typedArrayObtainStyledAttributes, 7);
        int dimensionPixelSizeOrThrow2 = TypedArrayKt.getDimensionPixelSizeOrThrow(typedArrayObtainStyledAttributes, 5);
        // The header is the larger of attributes 5 and 7, and attribute 7 is also the date text
        // size, so a header is never shorter than its text size: with 7 = 14px and 5 = 10px the
        // header is 14px.
        this.headerHeight = dimensionPixelSizeOrThrow2 < dimensionPixelSizeOrThrow ? dimensionPixelSizeOrThrow : dimensionPixelSizeOrThrow2;
        String stringOrThrow = TypedArrayKt.getStringOrThrow(typedArrayObtainStyledAttributes, 4);
        this.dividerHeight = TypedArrayKt.getDimensionPixelSizeOrThrow(typedArrayObtainStyledAttributes, 2);
        this.dividerInset = TypedArrayKt.getDimensionPixelSizeOrThrow(typedArrayObtainStyledAttributes, 3);
        int colorOrThrow3 = TypedArrayKt.getColorOrThrow(typedArrayObtainStyledAttributes, 1);
        // Released before the second obtainStyledAttributes call; every needed value has been
        // copied into locals.
        typedArrayObtainStyledAttributes.recycle();
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable drawable = typedArrayObtainStyledAttributes2.getDrawable(0);
        typedArrayObtainStyledAttributes2.recycle();
        int inset = this.dividerInset;
        // The theme's list divider is inset by dividerInset on both sides, and its bounds are
        // fixed once to the list width by dividerHeight, so drawing only needs a vertical
        // translate.
        InsetDrawable insetDrawable = new InsetDrawable(drawable, inset, 0, inset, 0);
        insetDrawable.setBounds(0, 0, recyclerView.getWidth(), this.dividerHeight);
        // SRC mode replaces the drawable's pixels with the color from attribute 1.
        insetDrawable.setColorFilter(new PorterDuffColorFilter(colorOrThrow3, PorterDuff.Mode.SRC));
        this.dividerDrawable = insetDrawable;
        this.listWidth = recyclerView.getWidth();
        this.dateSpan = new AbsoluteSizeSpan(dimensionPixelSizeOrThrow);
        this.textPaint.setColor(colorOrThrow);
        this.textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), stringOrThrow));
        this.backgroundPaint.setColor(colorOrThrow2);
        // First pass builds (position, day start in millis) pairs in list order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sales, 10));
        int index = 0;
        for (SaleBooking saleBooking : sales) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            SaleBooking saleBooking2 = saleBooking;
            Integer numValueOf = Integer.valueOf(index);
            Date bookingDate = saleBooking2.getBookingDate();
            long bookingTime;
            // Truncates the booking date to the start of its day
            truncate:
            {
                // A null booking date maps to 0L, so all undated bookings share one group whose
                // header is formatted from time 0.
                if (bookingDate != null) {
                    Object[] messageArgs = new Object[0];
                    Objects.requireNonNull(bookingDate, () -> String.format("date", messageArgs));
                    // Truncating to the start of the day in the default time zone makes bookings
                    // on the same day produce the same key.
                    bookingTime = org.apache.commons.lang3.time.DateUtils.truncate(bookingDate, Calendar.DATE).getTime();
                    break truncate;
                }
                bookingTime = 0L;
            }
            arrayList.add(new Pair(numValueOf, Long.valueOf(bookingTime)));
            index = nextIndex;
        }
        // Keeps only the first pair for each day, so a day that reappears later in the list gets
        // no second header: days A, A, B, A give headers at positions 0 and 2 only.
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (hashSet.add(Long.valueOf(((Number) ((Pair) obj).getSecond()).longValue()))) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            int position = ((Number) pair.getFirst()).intValue();
            long time = ((Number) pair.getSecond()).longValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            String dateText = DateHelper.formatCalendar(calendar, context.getString(R.string.format_simple_date));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(dateText);
            // The size span covers the whole date text, applying the attribute 7 pixel size.
            spannableStringBuilder.setSpan(this.dateSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextPaint paint = this.textPaint;
            int width = this.listWidth;
            Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
            StaticLayout staticLayout;
            // Both branches build the same single-paragraph layout, centered, at listWidth and
            // without font padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(spannableStringBuilder, 0, spannableStringBuilder.length(), paint, width);
                layoutBuilder.setAlignment(alignment);
                layoutBuilder.setLineSpacing(0.0f, 0.0f);
                layoutBuilder.setIncludePad(false);
                staticLayout = layoutBuilder.build();
            } else {
                staticLayout = new StaticLayout(spannableStringBuilder, paint, width, alignment, 0.0f, 0.0f, false);
            }
            arrayList3.add(new Pair(Integer.valueOf(position), staticLayout));
        }
        SparseArray<StaticLayout> sparseArray = new SparseArray<>();
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Pair pair2 = (Pair) it2.next();
            sparseArray.put(((Number) pair2.getFirst()).intValue(), (StaticLayout) pair2.getSecond());
        }
        this.headerLayouts = sparseArray;
    }

    /**
     * Paints one header band, spanning the full width (centerX * 2) and headerHeight tall, with
     * its text vertically centered. The top parameter is the lowest allowed position; the band
     * moves down to sit directly above view when that is lower. With clampToView it cannot sit
     * below viewBottom - headerHeight, so it is pushed up as the view scrolls off: with top 0,
     * header 40, a view at y -30 and height 60 gives bottom 30, so the band is drawn at -10.
     */
    public final void drawHeader(Canvas canvas, View view, int top, StaticLayout staticLayout, float alpha, boolean clampToView, float centerX) {
        // Integer halving of the layout width happens before the float subtraction.
        float left = centerX - (staticLayout.getWidth() / 2);
        int viewTop = (int) view.getY();
        int viewBottom = view.getHeight() + viewTop;
        int headerTop = viewTop - this.headerHeight;
        if (headerTop >= top) {
            top = headerTop;
        }
        if (clampToView && top > viewBottom - this.headerHeight) {
            top = viewBottom - this.headerHeight;
        }
        // Alpha fades only the text; the background keeps its own color alpha.
        this.textPaint.setAlpha((int) (255 * alpha));
        // Each save is restored in finally, so the canvas matrix is returned even if drawing
        // throws.
        int iSave = canvas.save();
        canvas.translate(0.0f, top);
        try {
            canvas.drawRect(0.0f, 0.0f, centerX * 2, this.headerHeight, this.backgroundPaint);
            float textTop = (this.headerHeight - staticLayout.getHeight()) / 2.0f;
            int iSave2 = canvas.save();
            canvas.translate(left, textTop);
            try {
                staticLayout.draw(canvas);
            } finally {
                canvas.restoreToCount(iSave2);
            }
        } finally {
            canvas.restoreToCount(iSave);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Positions not in headerLayouts, including NO_POSITION (-1) for a view being removed, get
        // only the divider gap.
        outRect.top = this.headerLayouts.indexOfKey(childAdapterPosition) >= 0 ? this.headerHeight : this.dividerHeight;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View view;
        StaticLayout staticLayout;
        if (this.headerLayouts.size() == 0 || parent.getChildCount() == 0) {
            return;
        }
        int paddingTop = parent.getPaddingTop();
        // Half the parent width serves as centerX for drawHeader.
        float width = parent.getWidth() / 2.0f;
        int lastChildIndex = parent.getChildCount() - 1;
        if (lastChildIndex >= 0) {
            int childIndex = lastChildIndex;
            int lastHeaderPosition = -1;
            view = null;
            int firstPosition = Integer.MAX_VALUE;
            boolean belowHasHeader = false;
            while (true) {
                int nextChildIndex = childIndex - 1;
                View childAt = parent.getChildAt(childIndex);
                // Skips children wholly outside the parent: their top minus the header height lies
                // below its bottom, or their bottom lies above 0.
                if (childAt != null && !(childAt.getY() - this.headerHeight > parent.getHeight())
                        && !(childAt.getY() + childAt.getHeight() < 0.0f)) {
                    int childAdapterPosition = parent.getChildAdapterPosition(childAt);
                    if (childAdapterPosition >= 0) {
                        // Tracks the visible child with the smallest adapter position as the
                        // topmost item, for the sticky header below.
                        if (childAdapterPosition < firstPosition) {
                            view = childAt;
                            firstPosition = childAdapterPosition;
                        }
                        StaticLayout staticLayout2 = this.headerLayouts.get(childAdapterPosition);
                        if (staticLayout2 != null) {
                            // Children are visited from the last index down, so belowHasHeader
                            // tells whether the child visited just before this one drew a header;
                            // if so, this header is clamped to its own view so it scrolls away
                            // instead of overlapping.
                            drawHeader(c, childAt, paddingTop, staticLayout2, childAt.getAlpha(), belowHasHeader, width);
                            belowHasHeader = true;
                            lastHeaderPosition = childAdapterPosition;
                        } else {
                            // The divider is drawn in the dividerHeight gap that getItemOffsets
                            // reserved directly above the child.
                            float y = ((int) childAt.getY()) - this.dividerHeight;
                            int iSave = c.save();
                            c.translate(0.0f, y);
                            try {
                                this.dividerDrawable.draw(c);
                            } finally {
                                c.restoreToCount(iSave);
                            }
                            belowHasHeader = false;
                        }
                    }
                }
                if (nextChildIndex >= 0) {
                    childIndex = nextChildIndex;
                } else {
                    break;
                }
            }
            // Runs only when the topmost visible item did not draw its own header;
            // lastHeaderPosition ends as the last header drawn in the loop, and stays -1 if none
            // was drawn.
            if (view != null && firstPosition != lastHeaderPosition) {
                // Searches the header indices from last to first for the header above the topmost item
                IntProgression indices = RangesKt.until(0, this.headerLayouts.size());
                int last = indices.getLast();
                int first = indices.getFirst();
                int reversedStep = -indices.getStep();
                // For n headers this turns 0 until n into n-1 down to 0 with step -1;
                // headerLayouts is non-empty here because of the early return.
                IntProgression reversed = new IntProgression(last, first, reversedStep);
                int headerIndex = reversed.getFirst();
                int endIndex = reversed.getLast();
                int step = reversed.getStep();
                staticLayout = null;
                if ((step > 0 && headerIndex <= endIndex) || (step < 0 && endIndex <= headerIndex)) {
                    while (true) {
                        int nextHeaderIndex = headerIndex + step;
                        // The first key below firstPosition, scanning downward, is the start of
                        // the topmost item's day; a key equal to firstPosition was excluded by the
                        // check above.
                        if (this.headerLayouts.keyAt(headerIndex) < firstPosition) {
                            staticLayout = this.headerLayouts.valueAt(headerIndex);
                            break;
                        } else if (headerIndex == endIndex) {
                            break;
                        } else {
                            headerIndex = nextHeaderIndex;
                        }
                    }
                }
                if (staticLayout != null) {
                    // Drawn after the loop, so the sticky header covers any item header beneath
                    // it. It is clamped when the next header starts at firstPosition + 1: with
                    // firstPosition 4 and lastHeaderPosition 5 the sticky band is pushed up by
                    // item 4's bottom.
                    drawHeader(c, view, paddingTop, staticLayout, 1.0f, lastHeaderPosition - firstPosition == 1, width);
                }
            }
        }
    }
}
