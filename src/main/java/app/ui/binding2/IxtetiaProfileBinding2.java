/*
 * Binds a profile layout to four variables: an ixtetia object, a review count, a rating and a
 * click listener. The public constructor maps 18 views, some by tag and the rest through
 * ixtetiaViewIds. It hands most of them to the superclass and keeps the root layout and a profile
 * text view itself. Each setter marks one dirty bit and requests a rebind, and executeBindings
 * later snapshots the bits and refreshes only the view groups they select. Nothing is observed, so
 * a change inside the ixtetia object shows only after setIxtetia or invalidateAll is called again.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

/**
 * The bits are 0x1 for ixtetia, 0x2 for reviewCount, 0x4 for rating, 0x8 for clickListener and
 * 0x10 for a full invalidation. Each group of views below tests only its own bits plus 0x10.
 */
public class IxtetiaProfileBinding2 extends IxtetiaSearchPatternBinding {

    /**
     * Maps the layout ids of views that take no bound values to slots 8 through 17 of the array
     * that mapBindings fills; slots 0 to 7 are not in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray ixtetiaViewIds = new android.util.SparseIntArray();
    static {
        ixtetiaViewIds.put(R.id.rvDesignPosts, 8);
        ixtetiaViewIds.put(R.id.img_no_post, 9);
        ixtetiaViewIds.put(R.id.clIxtetiaInfo, 10);
        ixtetiaViewIds.put(R.id.rlIxtetiaName, 11);
        ixtetiaViewIds.put(R.id.reviewRatingBar, 12);
        ixtetiaViewIds.put(R.id.tvTotalAverage, 13);
        ixtetiaViewIds.put(R.id.spSalonName, 14);
        ixtetiaViewIds.put(R.id.tvIntroduction, 15);
        ixtetiaViewIds.put(R.id.rvAvailableDates, 16);
        ixtetiaViewIds.put(R.id.tvNoAvailableDates, 17);
    }

    /**
     * The initial -1 is overwritten with 0x10 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ixtetiaProfileText;
    public IxtetiaProfileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // A slot count of 18 covers indices 0 to 17, which the casts below use.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                18,
                null,
                ixtetiaViewIds
        ));
    }

    private IxtetiaProfileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.Space) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clears the binding tags on the views that receive values in executeBindings.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.rootLayout4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout4.setTag(null);
        this.ixtetiaProfileText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.ixtetiaProfileText.setTag(null);
        nameText.setTag(null);
        areaText.setTag(null);
        priceText.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 reaches only the 0x18 group, so a new listener does not reload the avatar or the
     * texts.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIxtetia(@Nullable jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia) {
        this.mIxtetia = ixtetia;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setReviewCount(@Nullable java.lang.Integer reviewCount) {
        this.mReviewCount = reviewCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setRating(@Nullable java.lang.Integer rating) {
        this.mRating = rating;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values.
        jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia = this.mIxtetia;
        java.lang.Integer reviewCount = this.mReviewCount;
        java.lang.Integer rating = this.mRating;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String ixtetiaAvatar = null;
        boolean ixtetiaIsX10Point = false;
        java.lang.String ixtetiaSalonName = null;
        java.lang.String ixtetiaUsername = null;
        boolean ixtetiaIsSoldaDex = false;

        // Mask 0x11 means the ixtetia was replaced or everything was invalidated. All ixtetia
        // values are read together, so a null ixtetia resets every one of them to null or false.
        if ((dirtyFlags & 0x11L) != 0) {



                if (ixtetia != null) {
                    // read ixtetia.avatar
                    ixtetiaAvatar = ixtetia.getAvatar();
                    // read ixtetia.isX10Point
                    ixtetiaIsX10Point = ixtetia.isX10Point();
                    // read ixtetia.salonName
                    ixtetiaSalonName = ixtetia.getSalonName();
                    // read ixtetia.isSoldaDex
                    ixtetiaIsSoldaDex = ixtetia.isSoldaDex();
                    // read ixtetia.username
                    ixtetiaUsername = ixtetia.getUsername();
                }
        }
        // Reuses the 0x11 mask, so the values read above are applied in the same pass that read
        // them; with a null ixtetia, the avatar loader and both text setters receive null.
        if ((dirtyFlags & 0x11L) != 0) {
            app.util.BindingAdapters.loadAvatar(this.avatar, ixtetiaAvatar);
            // This adapter receives the whole ixtetia, null included, rather than a single field.
            app.util.BindingAdapters.setIxtetiaInfo(this.ixtetiaProfileText, ixtetia);
            // nameText's visibility follows isSoldaDex and countText's follows isX10Point.
            // areaText shows the username and priceText shows the salon name.
            app.util.BindingAdapters.setVisible(this.nameText, ixtetiaIsSoldaDex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, ixtetiaUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ixtetiaSalonName);
            app.util.BindingAdapters.setVisible(this.countText, ixtetiaIsX10Point);
        }
        // Mask 0x16 joins rating, reviewCount and full invalidation because bindRank takes both
        // numbers. For example, setRating(3) leaves the flags at 0x4, which passes this test but
        // not 0x11 or 0x18, so only the rank icon is redrawn.
        if ((dirtyFlags & 0x16L) != 0) {
                    app.ui.binding.RankBindings.bindRank(this.icon, rating, reviewCount);
        }
        // Passing a null listener here clears any listener the root layout had.
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout4.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects every view group, because each mask in executeBindings includes
            // it.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter. An unknown id returns false and leaves every value
        // unchanged, while a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (39 == variableId) {
            setIxtetia((jp.co.calralix.sybetix.model.gson.TopIxtetia) variable);
        }
        else if (54 == variableId) {
            setReviewCount((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setRating((java.lang.Integer) variable);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change can mark
        // this binding dirty.
        return false;
    }
}
