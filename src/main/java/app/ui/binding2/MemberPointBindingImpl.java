/*
 * Binds a member summary card to three variables: the integers total and count, and a
 * CustomerPageViewModel named cardModel. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits and recomputes only the views
 * whose inputs changed. The subtitle shows total as a point value, the title shows count through a
 * plural string, and three views take click listeners from cardModel. invalidateAll sets bit 0x8
 * as a full refresh, and every mask below includes that bit, so a full refresh redoes every
 * branch.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class MemberPointBindingImpl extends CardItemBinding2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar needs an id entry. Slot 0 is the root and slots 1 to 4 are filled
        // without an id entry, so the six-slot array covers slots 0 to 5.
        sViewsWithIds.put(R.id.ivAvatar, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public MemberPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MemberPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags on the views that binding expressions write to once mapping has used
        // them, then links this binding to the root.
        this.cardView.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x8. Every check in executeBindings masks with a value
                // that contains it (0x9, 0xa, 0xc), so all branches run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the variable id to its setter. An unknown id returns false, which tells the
        // caller this binding has no such variable.
        if (52 == variableId) {
            setTotal((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (79 == variableId) {
            // There is no separate setter for cardModel here, so this branch does the setter's
            // work inline: it stores the value, sets bit 0x4, notifies and requests a rebind.
            this.cardModel = (app.customer.page.CustomerPageViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(@Nullable java.lang.Integer Total) {
        this.total = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit, and the rebind that setter requests picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer total = this.total;
        java.lang.Integer count = this.count;
        app.customer.page.CustomerPageViewModel cardModel = this.cardModel;
        java.lang.String formatTotal = null;
        java.lang.String subtitleTextAndroidStringPointValueFormatTotal = null;
        java.lang.String titleTextAndroidPluralsFormatNumberFollowingCount = null;
        android.view.View.OnClickListener cardModelNailistsClickListener = null;
        android.view.View.OnClickListener cardModelProfileClickListener = null;
        android.view.View.OnClickListener cardModelCouponsClickListener = null;
        int countNullSafe = 0;
        boolean countNull = false;

        // 0x9 is total's bit 0x1 plus the refresh bit 0x8. Example: after only setTotal,
        // dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so the subtitle is rebuilt while the title
        // and listeners are left unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

                // read total
                formatTotal = app.util2.AppUtils.formatNumber(androidx.databinding.ViewDataBinding.safeUnbox(total));

                // read subtitleText.Android.string.pointValue.formatTotal
                subtitleTextAndroidStringPointValueFormatTotal = subtitleText.getResources().getString(R.string.point_value, formatTotal);
        }
        // 0xa is count's bit 0x2 plus 0x8. Bits 0x10 and 0x20 are set only in the local copy and
        // record which way the null test on count went.
        if ((dirtyFlags & 0xaL) != 0) {
                // read count == null
                countNull = (count) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(countNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // 0xc is cardModel's bit 0x4 plus 0x8. If cardModel is null the three listeners stay null,
        // so the setters below clear any earlier listeners.
        if ((dirtyFlags & 0xcL) != 0) {

                if (cardModel != null) {
                    // read cardModel::nailistsClickListener
                    cardModelNailistsClickListener = cardModel.getNailistsClickListener();
                    // read cardModel::profileClickListener
                    cardModelProfileClickListener = cardModel.getProfileClickListener();
                    // read cardModel::couponsClickListener
                    cardModelCouponsClickListener = cardModel.getCouponsClickListener();
                }
        }
        // A null count is shown as 0. For count 3, getQuantityString picks the plural form for 3
        // and also fills 3 into the format.
        if ((dirtyFlags & 0xaL) != 0) {

                // read count == null ? 0 : count
                countNullSafe = ((countNull) ? (0) : (androidx.databinding.ViewDataBinding.safeUnbox(count)));
                titleText.getResources().getQuantityString(R.plurals.format_number_following, countNullSafe, countNullSafe);
                // read titleText.Android.plurals.formatNumberFollowing.countNullSafe
                titleTextAndroidPluralsFormatNumberFollowingCount = titleText.getResources().getQuantityString(R.plurals.format_number_following, countNullSafe, countNullSafe);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.cardView.setOnClickListener(cardModelNailistsClickListener);
            this.titleText.setOnClickListener(cardModelProfileClickListener);
            this.priceText.setOnClickListener(cardModelCouponsClickListener);
        }
        // Views are written only after every value is computed, each under the same mask as its
        // value. A pass that changed only count therefore leaves the subtitle and the listeners
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidPluralsFormatNumberFollowingCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextAndroidStringPointValueFormatTotal);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): total
        flag 1 (0x2L): count
        flag 2 (0x4L): cardModel
        flag 3 (0x8L): null
    flag mapping end*/
}
