/*
 * Gives the coupon list screen typed access to its header, search and filter rows, two lists and
 * its empty and count texts, all captured once in the constructor. Callers get it from inflate,
 * which builds the view tree from R.layout.fragment_coupon_list. They then hand it a
 * CouponViewModel through setCoupon so the layout's expressions can read it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.CouponViewModel;
import jp.sybetix.app.android.R;

public abstract class CouponListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerCouponList;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView emptyMessage;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final LinearLayoutCompat priceLayout;

    @NonNull
    public final LinearLayoutCompat categoryLayout;

    @NonNull
    public final LinearLayoutCompat statusLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final LinearLayoutCompat sortLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Model read by the layout's binding expressions; set it through setCoupon, since assigning
     * the field directly does not push the change to the views.
     */
    @Bindable
    public CouponViewModel coupon;

    public CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatImageButton closeButton, View divider,
            AppCompatEditText searchInput, LinearLayoutCompat sortLayout,
            LinearLayoutCompat searchTagLayout, LinearLayoutCompat priceLayout,
            LinearLayoutCompat categoryLayout, LinearLayoutCompat statusLayout,
            RecyclerView couponList, RecyclerView historyList, AppCompatTextView emptyMessage,
            AppCompatTextView countText) {
        // The base constructor records the root view and how many observable fields the binding
        // watches; the view fields below are final, so they are set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.sortLayout = sortLayout;
        this.priceLayout = priceLayout;
        this.categoryLayout = categoryLayout;
        this.statusLayout = statusLayout;
        // recyclerCouponList takes the view passed as couponList.
        this.recyclerCouponList = couponList;
        this.historyList = historyList;
        this.emptyMessage = emptyMessage;
        this.countText = countText;
    }

    @NonNull
    public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; when attachToRoot is true and root is
        // non-null the new tree is added to root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<CouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null is allowed by the annotation, so expressions in the layout must cope with a missing
     * model.
     */
    public abstract void setCoupon(@Nullable CouponViewModel model);
}
