/*
 * Locates the 37 views of a post-detail layout, the root plus 36 id-mapped views, and passes all
 * of them to PostDetailBinding in one constructor call. No variables, observed fields or
 * expressions are bound. setVariable stores nothing, onFieldChange reports no change and
 * executeBindings only clears the dirty flag, so the views get no content from this class.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.chahinem.pageindicator.PageIndicator;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.fragment.dialog.TagMenuView;
import jp.sybetix.app.android.R;

import org.apmem.tools.layouts.FlowLayout;

public class PostDetailBinding2 extends PostDetailBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 36 in the order listed. Slot 0 is the root, which is not in the
        // map.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nscContent, 1);
        viewsWithIds.put(R.id.ln_root, 2);
        viewsWithIds.put(R.id.post_detail_fl_post, 3);
        viewsWithIds.put(R.id.vpNailImages, 4);
        viewsWithIds.put(R.id.post_detail_img_heart, 5);
        viewsWithIds.put(R.id.progress_bar, 6);
        viewsWithIds.put(R.id.nested_scroll_view, 7);
        viewsWithIds.put(R.id.flow_layout, 8);
        viewsWithIds.put(R.id.post_detail_rl_root, 9);
        viewsWithIds.put(R.id.post_detail_fl_love, 10);
        viewsWithIds.put(R.id.post_detail_ln_love, 11);
        viewsWithIds.put(R.id.post_detail_img_love, 12);
        viewsWithIds.put(R.id.post_detail_progressbar_love, 13);
        viewsWithIds.put(R.id.tvPostDetailCount, 14);
        viewsWithIds.put(R.id.tvSubPostDetailCount, 15);
        viewsWithIds.put(R.id.pageIndicatorImages, 16);
        viewsWithIds.put(R.id.post_detail_devider, 17);
        viewsWithIds.put(R.id.post_detail_lnl_user_info, 18);
        viewsWithIds.put(R.id.post_detail_img_avatar, 19);
        viewsWithIds.put(R.id.ln_user_info, 20);
        viewsWithIds.put(R.id.post_detail_tv_name, 21);
        viewsWithIds.put(R.id.top_ixtetia_salon_area_lnl, 22);
        viewsWithIds.put(R.id.post_detail_tv_salon_area, 23);
        viewsWithIds.put(R.id.post_detail_tv_salon_name, 24);
        viewsWithIds.put(R.id.post_detail_rb_rating, 25);
        viewsWithIds.put(R.id.post_detail_tv_total_average, 26);
        viewsWithIds.put(R.id.post_detail_post_caption, 27);
        viewsWithIds.put(R.id.tv_date_created, 28);
        viewsWithIds.put(R.id.progress_bar_main, 29);
        viewsWithIds.put(R.id.tvLowestPrice, 30);
        viewsWithIds.put(R.id.tag_menu_view_ixtetia, 31);
        viewsWithIds.put(R.id.ln_tag_menu, 32);
        viewsWithIds.put(R.id.tv_tag_menu_name, 33);
        viewsWithIds.put(R.id.tv_reserve_with_this_menu, 34);
        viewsWithIds.put(R.id.tv_tag_menu_price, 35);
        viewsWithIds.put(R.id.tv_post_not_found, 36);
    }

    // dirty flag
    public long dirtyFlags = -1L;

    public PostDetailBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 37 is the root plus the 36 ids above. The array length has to cover the highest slot,
        // 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, viewsWithIds));
    }

    private PostDetailBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Every slot from 0 to 36 is passed exactly once, in the superclass's parameter order. The
        // first argument is slot 8 (flow_layout), and the root, slot 0, is the RelativeLayout near
        // the end. Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FlowLayout) bindings[8], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[32],
                (LinearLayoutCompat) bindings[20], (NestedScrollView) bindings[7], (NestedScrollView) bindings[1], (PageIndicator) bindings[16],
                (View) bindings[17], (FrameLayout) bindings[10], (RelativeLayout) bindings[3], (CircleImageView) bindings[19],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[12], (LinearLayoutCompat) bindings[11],
                (LinearLayoutCompat) bindings[18], (AppCompatTextView) bindings[27], (TintedProgressBar) bindings[13],
                (SimpleRatingBar) bindings[25], (ConstraintLayout) bindings[9], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[26],
                (TintedProgressBar) bindings[6], (TintedProgressBar) bindings[29], (RelativeLayout) bindings[0], (TagMenuView) bindings[31],
                (LinearLayoutCompat) bindings[22], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[35], (ViewPager2) bindings[4]);
        // Only mediaContainer has its binding tag cleared here.
        mediaContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit. The -1 from the field initializer, which runs before this
            // constructor body, is replaced here.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables exist, yet every id is reported as set.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flag. hasPendingBindings then returns false until invalidateAll
        // runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
