package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_post_review layout (base PostReviewBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class ReviewBinding extends PostReviewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerIcon, 1);
        sViewsWithIds.put(R.id.headerTitle, 2);
        sViewsWithIds.put(R.id.headerSubtitle, 3);
        sViewsWithIds.put(R.id.noteInput, 4);
        sViewsWithIds.put(R.id.commentInput, 5);
        sViewsWithIds.put(R.id.ratingContainer, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.serviceRating, 8);
        sViewsWithIds.put(R.id.priceRating, 9);
        sViewsWithIds.put(R.id.timeRating, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.swipe, 12);
        sViewsWithIds.put(R.id.closeButton, 13);
        sViewsWithIds.put(R.id.footerTitle, 14);
        sViewsWithIds.put(R.id.footerSubtitle, 15);
        sViewsWithIds.put(R.id.footerNote, 16);
        sViewsWithIds.put(R.id.bookingInfoView, 17);
        sViewsWithIds.put(R.id.ixtetiaInfoView, 18);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (LinearLayout) bindings[6]
                , (View) bindings[7]
                , (SimpleRatingBar) bindings[8]
                , (SimpleRatingBar) bindings[9]
                , (SimpleRatingBar) bindings[10]
                , (NestedScrollView) bindings[11]
                , (SwipeRefreshLayout) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (CustomerBookingInfoView) bindings[17]
                , (IxtetiaInformationView) bindings[18]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
