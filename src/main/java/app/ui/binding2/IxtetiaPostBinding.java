/*
 * Binds a post card whose layout includes three copies of recommend_post_layout as child bindings,
 * next to its own title, subtitle, review and rank views. Four variables, a TopIxtetia, a rating
 * count, a position and a click listener, each set one bit of mDirtyFlags and request a rebind.
 * Changes reported by the children set bits 0x1 to 0x4 through onFieldChange. executeBindings
 * updates only the views whose inputs are flagged, then binds the three children. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the children, so the card and its
 * includes are refreshed, checked and observed together.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IxtetiaPostBinding extends IxtetiaSearchMapBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 matches the slot count passed to mapBindings; the includes sit inside the
        // view in slot 1 and fill slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"recommend_post_layout", "recommend_post_layout", "recommend_post_layout"},
            new int[] {6, 7, 8},
            new int[] {jp.sybetix.app.android.R.layout.recommend_post_layout,
                jp.sybetix.app.android.R.layout.recommend_post_layout,
                jp.sybetix.app.android.R.layout.recommend_post_layout});
        // Views without binding tags are placed in slots 9 to 30 by their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_no_post, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.avatarRl, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.top_ixtetia_img_avatar, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_user_info, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.username, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.top_ixtetia_salon_area_lnl, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.salonName, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.reviewRatingBar, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ratingLevel, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llStatus, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_slotBooking, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_slotToday, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvToday, 21);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.iv_symbol_today, 22);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.divider_1, 23);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_slotTomorrow, 24);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvTomorrow, 25);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.iv_symbol_tomorrow, 26);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.divider_2, 27);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_slotNext2Days, 28);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvTheDayAfterTomorrow, 29);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.iv_symbol_next_2_days, 30);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public IxtetiaPostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private IxtetiaPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, the three included bindings, which
        // onFieldChange numbers 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (ImageLabelBinding) bindings[6]
            , (ImageLabelBinding) bindings[7]
            , (ImageLabelBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.subtitleText.setTag(null);
        // locationIcon and reviewText are fields set by the superclass, so their mapping tags are
        // cleared here as well.
        this.locationIcon.setTag(null);
        this.reviewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit; it passes the 0x88, 0xc0 and 0xb0 tests in
                // executeBindings. Before this runs the field starts with every bit set. The
                // children are invalidated separately because they keep their own flags.
                mDirtyFlags = 0x80L;
        }
        topInfo.invalidateAll();
        middleInfo.invalidateAll();
        bottomInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any child also counts, so a caller waiting for this card also waits for
        // its includes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topInfo.hasPendingBindings()) {
            return true;
        }
        if (middleInfo.hasPendingBindings()) {
            return true;
        }
        if (bottomInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (45 == variableId) {
            setIxtetia((jp.co.calralix.sybetix.model.gson.TopIxtetia) variable);
        }
        else if (54 == variableId) {
            setRatingCount((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so LiveData in the includes is observed with this card's
        // lifecycle.
        topInfo.setLifecycleOwner(lifecycleOwner);
        middleInfo.setLifecycleOwner(lifecycleOwner);
        bottomInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are topInfo, bottomInfo and middleInfo, as listed in the flag
        // mapping; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTopInfo((ImageLabelBinding) object, fieldId);
            case 1 :
                return onChangeBottomInfo((ImageLabelBinding) object, fieldId);
            case 2 :
                return onChangeMiddleInfo((ImageLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopInfo(ImageLabelBinding TopInfo, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, marks the child dirty; any
        // other field id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomInfo(ImageLabelBinding BottomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMiddleInfo(ImageLabelBinding MiddleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIxtetia(@Nullable jp.co.calralix.sybetix.model.gson.TopIxtetia Ixtetia) {
        // The model is stored before bit 0x8 is set, so the pass started by requestRebind sees it;
        // notifyPropertyChanged(45) informs any callbacks registered on this binding.
        this.mIxtetia = Ixtetia;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setRatingCount(@Nullable java.lang.Integer RatingCount) {
        this.mRatingCount = RatingCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one lock lets setter calls made during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia = mIxtetia;
        java.lang.Integer position = mPosition;
        java.lang.Integer ratingCount = mRatingCount;
        android.view.View.OnClickListener clickListener = mClickListener;
        // When ixtetia is null, both flags stay false, so titleText and subtitleText are hidden.
        boolean ixtetiaIsX10Point = false;
        boolean ixtetiaIsSoldaDex = false;

        // 0x88 is the ixtetia bit 0x8 plus the invalidate-all bit 0x80.
        if ((dirtyFlags & 0x88L) != 0) {



                if (ixtetia != null) {
                    // read ixtetia.isX10Point()
                    ixtetiaIsX10Point = ixtetia.isX10Point();
                    // read ixtetia.isSoldaDex()
                    ixtetiaIsSoldaDex = ixtetia.isSoldaDex();
                }
        }
        // 0xc0 is the clickListener bit 0x40 plus 0x80, so a new listener, including null,
        // replaces the card's listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            app.util.BindingAdapters.setVisible(this.titleText, ixtetiaIsX10Point);
            app.util.BindingAdapters.setVisible(this.subtitleText, ixtetiaIsSoldaDex);
            // ixtetia is passed through even when it is null.
            app.util.BindingAdapters.bindReview(this.reviewText, ixtetia);
        }
        // 0xb0 joins ratingCount 0x10, position 0x20 and 0x80. For example, after only setPosition
        // the flags are 0x20. Then 0x20 & 0xb0 is non-zero, so bindRank runs, while 0x20 & 0x88
        // and 0x20 & 0xc0 are zero, so the title, subtitle, review and listener are left
        // untouched.
        if ((dirtyFlags & 0xb0L) != 0) {

            app.ui.binding.RankBindings.bindRank(this.locationIcon, position, ratingCount);
        }
        // The children are bound at the end of every pass; executeBindingsOn is called whatever
        // bits were set.
        executeBindingsOn(topInfo);
        executeBindingsOn(middleInfo);
        executeBindingsOn(bottomInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topInfo
        flag 1 (0x2L): bottomInfo
        flag 2 (0x4L): middleInfo
        flag 3 (0x8L): ixtetia
        flag 4 (0x10L): ratingCount
        flag 5 (0x20L): position
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): null
    flag mapping end*/
}
