/*
 * Binds a profile layout that includes a bank-info reminder popup and two tutorial view stubs
 * inflated on demand. A review count and a response rate, each set through its own setter or
 * through setVariable, raise separate dirty bits and schedule a rebind. executeBindings then shows
 * rootLayout when either value is non-null and writes a formatted line into mboundView2,
 * preferring the review count. Every pass also runs the included popup binding and any inflated
 * stub binding. hasPendingBindings, invalidateAll and setLifecycleOwner also reach into the
 * included binding, which keeps it in step with this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.util.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.ResponseRateMyPageView;
import jp.sybetix.app.android.R;

/**
 * Binding for the ixtetia profile layout. Views are placed in fixed slots of a 50-entry array.
 * Only two values are bound: reviewCount and responseRate decide whether rootLayout is visible and
 * what mboundView2 shows.
 */
public class IxtetiaProfileBinding extends IxtetiaMyPageBinding {

    /**
     * Declares one include: the popup layout inside the view at slot 1 gets its binding at slot 5,
     * which the constructor passes to the parent as a SimpleFrameBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Ids map to slots 4 and 6 to 49; slots 0 to 3 are read directly by the constructor and slot 5
     * holds the include's binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The capacity 50 must match the size that mapBindings is given in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        sIncludes.setIncludes(1, new String[]{"popup_reminder_update_bank_info"}, new int[]{5},
                new int[]{R.layout.popup_reminder_update_bank_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.mlContent, 7);
        sViewsWithIds.put(R.id.menuBtn, 8);
        sViewsWithIds.put(R.id.spBankInfo, 9);
        sViewsWithIds.put(R.id.glIxtetiaInfoEnd, 10);
        sViewsWithIds.put(R.id.ivIxtetiaAvatar, 11);
        sViewsWithIds.put(R.id.spAvatar, 12);
        sViewsWithIds.put(R.id.llName, 13);
        sViewsWithIds.put(R.id.tvIxtetiaName, 14);
        sViewsWithIds.put(R.id.clIxtetiaDetail, 15);
        sViewsWithIds.put(R.id.tvSalonName, 16);
        sViewsWithIds.put(R.id.userRatingLnl, 17);
        sViewsWithIds.put(R.id.tvReviewAverage, 18);
        sViewsWithIds.put(R.id.reviewRatingBar, 19);
        sViewsWithIds.put(R.id.tvReviewNumberRating, 20);
        sViewsWithIds.put(R.id.tvFollower, 21);
        sViewsWithIds.put(R.id.tvFollowing, 22);
        sViewsWithIds.put(R.id.brFollow, 23);
        sViewsWithIds.put(R.id.llSalonLocation, 24);
        sViewsWithIds.put(R.id.tvSalonLocation, 25);
        sViewsWithIds.put(R.id.tvViewInsight, 26);
        sViewsWithIds.put(R.id.tvCoronaQuestions, 27);
        sViewsWithIds.put(R.id.brIxtetiaInfo, 28);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.scrollView, 29);
        sViewsWithIds.put(R.id.vScrollContent, 30);
        sViewsWithIds.put(R.id.vsIxtetiaInitialTutorial, 31);
        sViewsWithIds.put(R.id.vsIxtetiaPostInitialTutorial, 32);
        sViewsWithIds.put(R.id.ivBanner, 33);
        sViewsWithIds.put(R.id.responseRateView, 34);
        sViewsWithIds.put(R.id.cvViewCount, 35);
        sViewsWithIds.put(R.id.ivViewsLast30Days, 36);
        sViewsWithIds.put(R.id.postMenuLnl, 37);
        sViewsWithIds.put(R.id.flDesignSection, 38);
        sViewsWithIds.put(R.id.flScheduleSection, 39);
        sViewsWithIds.put(R.id.flMenuSection, 40);
        sViewsWithIds.put(R.id.flSalonSection, 41);
        sViewsWithIds.put(R.id.tutorialTxt, 42);
        sViewsWithIds.put(R.id.tutorialPostImg, 43);
        sViewsWithIds.put(R.id.tutorialScheduleImg, 44);
        sViewsWithIds.put(R.id.postTutorialImg, 45);
        sViewsWithIds.put(R.id.scheduleTutorialImg, 46);
        sViewsWithIds.put(R.id.rvSettings, 47);
        sViewsWithIds.put(R.id.tvReview, 48);
        sViewsWithIds.put(R.id.viewNoData, 49);
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * Bit 0x1 means the included binding changed, 0x2 the review count was set, 0x4 the response
     * rate was set, and 0x8 a full invalidation. It starts with all bits set until the constructor
     * narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;


    public IxtetiaProfileBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        this(data, root, ViewDataBinding.mapBindings(data, root, 50, sIncludes, sViewsWithIds));
    }

    private IxtetiaProfileBinding(@Nullable DataBindingComponent data, @NonNull View root, Object[] bindings) {

        // The third argument 1 registers one observable local field, id 0, which onFieldChange
        // handles; each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(data, root, 1, (Barrier) bindings[23], (Barrier) bindings[28], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[2], (MaterialCardView) bindings[35], (FrameLayout) bindings[38],
                (FrameLayout) bindings[40], (FrameLayout) bindings[1], (FrameLayout) bindings[41],
                (FrameLayout) bindings[39], (Guideline) bindings[10], (AppCompatImageView) bindings[33],
                (CircleImageView) bindings[11], (AppCompatImageView) bindings[36], (LinearLayoutCompat) bindings[13],
                (LinearLayoutCompat) bindings[24], (SwipeRefreshLayout) bindings[6], (AppCompatImageView) bindings[8],
                (MotionLayout) bindings[7], (View) bindings[4], (LinearLayoutCompat) bindings[37],
                (AppCompatImageView) bindings[45], (ResponseRateMyPageView) bindings[34],
                (SimpleRatingBar) bindings[19], (RecyclerView) bindings[47], (AppCompatImageView) bindings[46],
                (NestedScrollView) bindings[29], (Space) bindings[12], (Space) bindings[9],
                (AppCompatImageView) bindings[43], (AppCompatImageView) bindings[44],
                (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[48],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[26], (LinearLayoutCompat) bindings[17],
                (SimpleFrameBinding) bindings[5], (LinearLayoutCompat) bindings[30], (View) bindings[49],
                new ViewStubProxy((ViewStub) bindings[31]), new ViewStubProxy((ViewStub) bindings[32]));
        // Clearing the tags on these tagged containers drops the markers that mapBindings used to
        // locate them.
        this.rootLayout.setTag(null);
        this.layoutBankWarning.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        // Attaching this binding to each stub proxy lets a tutorial binding created on inflation
        // be tied back here; executeBindings runs it only once getBinding is non-null.
        vsIxtetiaInitialTutorial.setContainingBinding(this);
        vsIxtetiaPostInitialTutorial.setContainingBinding(this);
        setRootTag(root);
        // Sets only the 0x8 bit and invalidates the include, so the first pass computes visibility
        // and text even before any value is set.
        invalidateAll();
    }

    @Override
    public void setPageViews(@Nullable Integer reviewCount) {
        // Stores the value as mReviewCount, which executeBindings formats with
        // text_page_views_last_90_days.
        this.mReviewCount = reviewCount;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // 40 is the id that setVariable routes to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setPeopleViews(@Nullable Integer responseRate) {
        // Stored as mResponseRate, which is displayed only when mReviewCount is null.
        this.mResponseRate = responseRate;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // 41 is the id that setVariable routes to this setter.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter racing with this pass marks the flags
            // again for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Integer reviewCount = this.mReviewCount;
        boolean ixtetiaReviewCountIsNotNull = false;
        boolean responseRateIsNotNull = false;
        boolean anyCountIsNotNull = false;

        int reviewCountVisibility = 0;

        java.lang.Integer responseRate = this.mResponseRate;

        // The mask 0xe covers the review count, response rate and full-invalidation bits; a pass
        // started only by the included binding's bit 0x1 leaves this binding's own views
        // untouched.
        ixtetiaReviewCountIsNotNull = (dirtyFlags & 0xeL) != 0
                && (reviewCount) != (null);
        if ((dirtyFlags & 0xeL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {
                if (ixtetiaReviewCountIsNotNull) {
                    // Bits 0x10 and above exist only in the local copy and record which branch
                    // applies; 0x10 means the review count is null, so the response rate must be
                    // checked.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }


        // the response rate is only read when the review count is null
        if ((dirtyFlags & 0x10L) != 0) {
            responseRateIsNotNull = (responseRate) != (null);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Example: with the review count null, setPeopleViews(85) sets 0x4, the pass adds
            // 0x10, responseRateIsNotNull becomes true, and the row becomes VISIBLE; with both
            // values null it becomes GONE.
            anyCountIsNotNull = ixtetiaReviewCountIsNotNull || responseRateIsNotNull;


            if ((dirtyFlags & 0xeL) != 0) {
                if (anyCountIsNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read View.VISIBLE : View.GONE
            reviewCountVisibility = ((anyCountIsNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xeL) != 0) {

            this.rootLayout.setVisibility(reviewCountVisibility);
            TextView view = mboundView2;
            // The Kotlin intrinsic throws if the view is null, acting as a non-null parameter
            // check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // The review count wins when both values are set; when both are null the text is left
            // as it was, while rootLayout is set to GONE.
            if (reviewCount != null) {
                // The count is passed as the format argument of the string resource, so the
                // resource decides the wording and where the number appears.
                String viewCountLast90Days = view.getContext().getString(R.string.text_page_views_last_90_days, reviewCount);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewCountLast90Days, "view.context.getString(R\u2026_last_90_days, pageViews)");
                BindingAdapters.setText(view, viewCountLast90Days);
            } else if (responseRate != null) {
                String viewCountLast90Days = view.getContext().getString(R.string.text_people_views_last_90_days, responseRate);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewCountLast90Days, "view.context.getString(R\u2026ast_90_days, peopleViews)");
                BindingAdapters.setText(view, viewCountLast90Days);
            }

        }

        // The included popup binding is executed on every pass, whatever bits were set here.
        executeBindingsOn(includedBinding);
        // Stub bindings exist only after inflation, so these null checks skip tutorials that have
        // not been shown yet.
        if (vsIxtetiaInitialTutorial.getBinding() != null) {
            executeBindingsOn(vsIxtetiaInitialTutorial.getBinding());
        }
        if (vsIxtetiaPostInitialTutorial.getBinding() != null) {
            executeBindingsOn(vsIxtetiaPostInitialTutorial.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included popup also counts as pending work for this binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // Invalidating the include as well makes the popup rebind fully on the next pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setPageViews((java.lang.Integer) variable);
        } else if (41 == variableId) {
            setPeopleViews((java.lang.Integer) variable);
        } else {
            // Ids other than 40 and 41 return false, so a caller can tell that the variable is not
            // part of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // a change of the whole included binding marks it dirty
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

}
