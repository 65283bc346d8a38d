/*
 * Binds four nullable models (a TopIxtetia, an IxtetiaReview, a SalonModel and a StatisticsModel)
 * to the views of an inflated detail layout, and keeps five included sub-bindings and one view
 * stub in step with it. Each setter stores its model, sets one dirty bit under the object's lock
 * and asks for a rebind. executeBindings later takes and clears all bits in one step and pushes
 * into the views only the values whose bits are set. The shared mDirtyFlags word is the only link
 * between the setters, the child change callbacks and the bind pass. Children are invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this binding, so
 * callers can treat the whole tree as one unit.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.StatisticsModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.sybetix.app.android.R;

public class IxtetiaDetailBinding extends IxtetiaTopBinding {

    /**
     * Tells mapBindings which binding slots hold an include tag, which layout each one inflates
     * and which slot receives the child binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots, for views that carry an id but no binding tag; mapBindings
     * finds them by id alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 65 is the size of the bindings array, slots 0 to 64, and it must match the count passed
        // to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        // The container in slot 9 includes the statistics layout, whose binding lands in slot 21;
        // the parent constructor receives it as IxtetiaInfoBinding.
        sIncludes.setIncludes(9, 
            new String[] {"layout_insight_review_statistics"},
            new int[] {21},
            new int[] {R.layout.layout_insight_review_statistics});
        sIncludes.setIncludes(8, 
            new String[] {"include_salon_top"},
            new int[] {20},
            new int[] {R.layout.include_salon_top});
        // One container can hold several includes; slot 7 gets two child bindings, in slots 18 and
        // 19, listed in the same order as the layout names.
        sIncludes.setIncludes(7, 
            new String[] {"include_available_dates", "item_top_menu"},
            new int[] {18, 19},
            new int[] {R.layout.include_available_dates,
                R.layout.item_top_menu});
        sIncludes.setIncludes(17, 
            new String[] {"include_exit_preview_mode"},
            new int[] {22},
            new int[] {R.layout.include_exit_preview_mode});
        // Slots 23 to 64 come only from this table, which is why they follow straight on from the
        // last include slot, 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 23);
        sViewsWithIds.put(R.id.cvProfilePhoto, 24);
        sViewsWithIds.put(R.id.constraintLayout, 25);
        sViewsWithIds.put(R.id.viewpagerCover, 26);
        sViewsWithIds.put(R.id.coverImg, 27);
        sViewsWithIds.put(R.id.spaceTop, 28);
        sViewsWithIds.put(R.id.userInfoLnl, 29);
        sViewsWithIds.put(R.id.questionVirutTxt, 30);
        sViewsWithIds.put(R.id.tv10xPoint, 31);
        sViewsWithIds.put(R.id.flFollow, 32);
        sViewsWithIds.put(R.id.followingImg, 33);
        sViewsWithIds.put(R.id.followingProgressBar, 34);
        sViewsWithIds.put(R.id.chatImg, 35);
        sViewsWithIds.put(R.id.reviewRatingBar, 36);
        sViewsWithIds.put(R.id.tv_see_rating, 37);
        sViewsWithIds.put(R.id.responseRateViewTop, 38);
        sViewsWithIds.put(R.id.descriptionTxt, 39);
        sViewsWithIds.put(R.id.bookingTopBtn, 40);
        sViewsWithIds.put(R.id.designLnl, 41);
        sViewsWithIds.put(R.id.tvSectionDesign, 42);
        sViewsWithIds.put(R.id.designRecyclerView, 43);
        sViewsWithIds.put(R.id.designEmptyTxt, 44);
        sViewsWithIds.put(R.id.menuLnl, 45);
        sViewsWithIds.put(R.id.tvSectionMenu, 46);
        sViewsWithIds.put(R.id.menuRecyclerView, 47);
        sViewsWithIds.put(R.id.menuSeeMoreLnl, 48);
        sViewsWithIds.put(R.id.menuEmptyTxt, 49);
        sViewsWithIds.put(R.id.tvReview, 50);
        sViewsWithIds.put(R.id.rrvReview, 51);
        sViewsWithIds.put(R.id.reviewEmptyTxt, 52);
        sViewsWithIds.put(R.id.reviewLnl, 53);
        sViewsWithIds.put(R.id.reviewRecyclerView, 54);
        sViewsWithIds.put(R.id.reviewSeeMoreLnl, 55);
        sViewsWithIds.put(R.id.toolbar, 56);
        sViewsWithIds.put(R.id.toolBarTabBarRl, 57);
        sViewsWithIds.put(R.id.toolbarCollapse, 58);
        sViewsWithIds.put(R.id.exitPreviewTempBtn, 59);
        sViewsWithIds.put(R.id.menuChatImg, 60);
        sViewsWithIds.put(R.id.menuShareImg, 61);
        sViewsWithIds.put(R.id.tabs, 62);
        sViewsWithIds.put(R.id.bookingBtn, 63);
        sViewsWithIds.put(R.id.vsIxtetiaLast24hViews, 64);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingCustomerServiceTxt;
    /**
     * These three rating text views exist only in this subclass, so the private constructor
     * assigns them itself from slots 12, 13 and 14 after the parent constructor has run.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingPriceTxt;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingTechnologyTxt;
    /**
     * Dirty bits: 0x1 to 0x10 are the five included sections, 0x20 ixtetia, 0x40 review, 0x80
     * salon, 0x100 statistics, 0x200 full rebind. 0x400/0x800 and 0x1000/0x2000 are only ever set
     * on the local copy in executeBindings. The -1 start value is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns the 65-slot array that the private
     * constructor unpacks into typed fields.
     */
    public IxtetiaDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private IxtetiaDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of observed local fields, which is why onFieldChange handles the
        // local ids 0 to 4. Each slot is cast to the view type the parent expects, so a layout
        // that disagrees with this class fails here with a ClassCastException.
        super(bindingComponent, root, 5, (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (IxtetiaInfoBinding) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (MessageBinding2) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.google.android.material.card.MaterialCardView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (jp.co.calralix.sybetix.customview.ResponseRateView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[53]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[55]
            , (jp.co.calralix.sybetix.customview.ResponseRateView) bindings[51]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (SalonCardBinding) bindings[20]
            , (RecyclerBinding) bindings[18]
            , (ViewStubContainerBinding) bindings[19]
            , (android.view.View) bindings[28]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.appcompat.widget.Toolbar) bindings[56]
            , (androidx.appcompat.widget.Toolbar) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , new ViewStubProxy((android.view.ViewStub) bindings[64])
            );
        // The tag on each bound view is cleared once it has been mapped, so the binding markers
        // don't stay on the views after lookup.
        this.avatar.setTag(null);
        this.thumbnailImage.setTag(null);
        this.ratingRow.setTag(null);
        this.statsRow.setTag(null);
        this.ratingTechnologyTxt = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.ratingTechnologyTxt.setTag(null);
        this.ratingCustomerServiceTxt = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.ratingCustomerServiceTxt.setTag(null);
        this.ratingPriceTxt = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.ratingPriceTxt.setTag(null);
        this.responseRateText.setTag(null);
        this.reviewLayout.setTag(null);
        this.reviewFooter.setTag(null);
        this.refreshLayout.setTag(null);
        this.followText.setTag(null);
        this.followCountText.setTag(null);
        this.subtitleText.setTag(null);
        this.tagRow.setTag(null);
        this.tagText.setTag(null);
        this.footerRow.setTag(null);
        this.footerText.setTag(null);
        // Lets the stub's binding, once it is inflated, find its parent binding through this
        // object.
        this.stub.setContainingBinding(this);
        // Tags the root view so that the binding for an already bound view can be looked up again
        // from that view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view even
        // though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because every mask executeBindings
                // tests contains 0x200, except 0x2000, and that bit is derived inside the pass.
                mDirtyFlags = 0x200L;
        }
        // The children hold their own dirty state, so each must be invalidated on its own for a
        // full refresh to reach their views.
        salonSection.invalidateAll();
        statsSection.invalidateAll();
        menuSection.invalidateAll();
        ixtetiaInfo.invalidateAll();
        reviewSection.invalidateAll();
        // Schedules the bind pass instead of running it now; several setter or invalidate calls
        // before the pass merge into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the own flags need the lock; the children guard their own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits on the first child with pending work, so false means that this binding
        // and all five children are clean.
        if (salonSection.hasPendingBindings()) {
            return true;
        }
        if (statsSection.hasPendingBindings()) {
            return true;
        }
        if (menuSection.hasPendingBindings()) {
            return true;
        }
        if (ixtetiaInfo.hasPendingBindings()) {
            return true;
        }
        if (reviewSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 45 ixtetia, 62 review, 67 salon, 71 statistics
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the four ids 45, 62, 67 and 71 are accepted; any other id returns false and leaves
        // every field alone. A value of the wrong type for a known id throws ClassCastException
        // from the cast.
        if (45 == variableId) {
            setIxtetia((TopIxtetia) variable);
        }
        else if (62 == variableId) {
            setReview((IxtetiaReview) variable);
        }
        else if (67 == variableId) {
            setSalon((SalonModel) variable);
        }
        else if (71 == variableId) {
            setStatistics((StatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIxtetia(@Nullable TopIxtetia Ixtetia) {
        // The field is stored before the dirty bit is set, so a pass that sees 0x20 also reads
        // this new value.
        this.ixtetia = Ixtetia;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 45 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(45);
        // Rebinding is asked for after each setter, but requestRebind merges them, so setting all
        // four models in a row costs one pass.
        super.requestRebind();
    }
    @Override
    public void setReview(@Nullable IxtetiaReview Review) {
        this.review = Review;
        synchronized(this) {
            // 0x40 makes the next pass refresh every review-driven view: the rating texts, the
            // subtitle and the visibility of the stats row.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setSalon(@Nullable SalonModel Salon) {
        this.salon = Salon;
        synchronized(this) {
            // 0x80 drives only tagText, footerText and footerText's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setStatistics(@Nullable StatisticsModel Statistics) {
        this.statistics = Statistics;
        synchronized(this) {
            // 0x100 drives only responseRateText and the visibility of footerRow.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child needs the owner too; setting it only here would leave the included layouts
        // without it.
        super.setLifecycleOwner(lifecycleOwner);
        salonSection.setLifecycleOwner(lifecycleOwner);
        statsSection.setLifecycleOwner(lifecycleOwner);
        menuSection.setLifecycleOwner(lifecycleOwner);
        ixtetiaInfo.setLifecycleOwner(lifecycleOwner);
        reviewSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the 5 passed to the parent constructor; any id other than 0 to
        // 4 returns false, meaning the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStatisticsSection((ViewStubContainerBinding) object, fieldId);
            case 1 :
                return onChangeIxtetiaInfo((IxtetiaInfoBinding) object, fieldId);
            case 2 :
                return onChangeSalonSection((RecyclerBinding) object, fieldId);
            case 3 :
                return onChangeMenuSection((SalonCardBinding) object, fieldId);
            case 4 :
                return onChangeReviewSection((MessageBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatisticsSection(ViewStubContainerBinding StatisticsSection, int fieldId) {
        // Field id 0 stands for a change to the whole child object; other field ids return false,
        // and no bit is set for them.
        if (fieldId == 0) {
            synchronized(this) {
                    // No block in executeBindings tests bits 0x1 to 0x10; setting one only makes
                    // hasPendingBindings report true and leads to a pass that runs the children
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIxtetiaInfo(IxtetiaInfoBinding IxtetiaInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalonSection(RecyclerBinding SalonSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuSection(SalonCardBinding MenuSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewSection(MessageBinding2 ReviewSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that a setter called during the pass sets
            // its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read into locals once, so every block in this pass works with the same
        // objects even if a setter replaces a field while the pass runs.
        TopIxtetia ixtetia = this.ixtetia;
        IxtetiaReview review = this.review;
        SalonModel salon = this.salon;
        StatisticsModel statistics = this.statistics;
        // These defaults are what the views get when a model is null: null text, 0 ratings and
        // false visibility flags.
        String ixtetiaAvatar = null;
        String ixtetiaUsername = null;
        boolean ixtetiaIsMark = false;
        Drawable followCountTextDrawableEnd = null;
        float reviewAverageServiceRating = 0f;
        int reviewCountReview = 0;
        float reviewAveragePriceRating = 0f;
        float reviewAverageSkillRating = 0f;
        boolean reviewNotNull = false;
        String reviewTotalRatingText = null;
        String salonSalonArea = null;
        String salonSalonName = null;
        boolean salonSalonNameNotEmpty = false;
        float statisticsTotalAverage = 0f;
        String statisticsTotalAverageText = null;
        boolean statisticsTotalAverageNotZero0 = false;
        boolean statisticsTotalAverageNotZero1 = false;
        float reviewTotalAverage = 0f;
        boolean reviewTotalAverageNotZero = false;
        boolean showReview = false;

        // 0x220 is the ixtetia bit 0x20 plus the full-rebind bit 0x200. With a null ixtetia,
        // avatar and username stay null and no check drawable is shown.
        if ((dirtyFlags & 0x220L) != 0) {
            // With a null ixtetia, both loadAvatar calls receive a null URL and both text views
            // receive null text.
            if (ixtetia != null) {
                // read ixtetia.getAvatar()
                ixtetiaAvatar = ixtetia.getAvatar();
                // read ixtetia.isMark()
                ixtetiaIsMark = ixtetia.isMark();
                // read ixtetia.getUsername()
                ixtetiaUsername = ixtetia.getUsername();
            }
        // Records which branch of ixtetia.isMark() was taken: 0x800 when marked, 0x400 when not. A
        // null ixtetia counts as not marked.
        if((dirtyFlags & 0x220L) != 0) {
            // With isMark true, the check icon is loaded from followCountText's context; otherwise
            // the drawable end is set to null, which removes any earlier icon.
            if(ixtetiaIsMark) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


                // read ixtetia.isMark() ? AppCompatResources.getDrawable(followCountText.getContext(), R.drawable.ic_check) : null
                followCountTextDrawableEnd = ixtetiaIsMark ? AppCompatResources.getDrawable(followCountText.getContext(), R.drawable.ic_check) : null;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // With a null review, all three ratings stay 0f and the count stays 0.
            if (review != null) {
                // read review.getAverageServiceRating()
                reviewAverageServiceRating = review.getAverageServiceRating();
                // read review.getCountReview()
                reviewCountReview = review.getCountReview();
                // read review.getAveragePriceRating()
                reviewAveragePriceRating = review.getAveragePriceRating();
                // read review.getAverageSkillRating()
                reviewAverageSkillRating = review.getAverageSkillRating();
            }

                // read review != null
                reviewNotNull = (review) != (null);
        if((dirtyFlags & 0x240L) != 0) {
            // Bit 0x2000 is set only when the review is non-null, so the block that reads
            // getTotalAverage never runs for a null review.
            if(reviewNotNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

                // The count is formatted even for a null review; with no review the string is
                // built from 0, and subtitleText is hidden in that case anyway.
                reviewTotalRatingText = subtitleText.getResources().getString(R.string.format_total_rating, reviewCountReview);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // With a null salon, both strings stay null, so salonSalonNameNotEmpty is false and
            // footerText is hidden.
            if (salon != null) {
                // read salon.getSalonArea()
                salonSalonArea = salon.getSalonArea();
                // read salon.getSalonName()
                salonSalonName = salon.getSalonName();
            }


                // read !TextUtils.isEmpty(salon.getSalonName())
                salonSalonNameNotEmpty = !TextUtils.isEmpty(salonSalonName);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            if (statistics != null) {
                // read statistics.getTotalAverage()
                statisticsTotalAverage = statistics.getTotalAverage();
            }


                // read statistics.getTotalAverage() != 0f
                statisticsTotalAverageNotZero1 = statisticsTotalAverage != 0f;
                // read java.lang.Float.toString(statistics.getTotalAverage())
                statisticsTotalAverageText = Float.toString(statisticsTotalAverage);
                // read statistics.getTotalAverage() != 0f
                statisticsTotalAverageNotZero0 = statisticsTotalAverage != 0f;
        }
        // This block runs only after the 0x240 block has set 0x2000 for a non-null review within
        // this same pass.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (review != null) {
                    // read review.getTotalAverage()
                    reviewTotalAverage = review.getTotalAverage();
                }

                // read review.getTotalAverage() != 0f
                reviewTotalAverageNotZero = reviewTotalAverage != 0f;
        }
        // For example, a review with a total average of 4.5f gives true and shows the section; a
        // review at 0f, or no review at all, gives false.
        if ((dirtyFlags & 0x240L) != 0) {
                // read review != null ? review.getTotalAverage() != 0f : false
                showReview = reviewNotNull ? reviewTotalAverageNotZero : false;
        }
        // The view updates run after all values are computed, so the check drawable is already
        // fixed before followCountText receives it.
        if ((dirtyFlags & 0x220L) != 0) {
            // The same avatar URL feeds both image views, so they always show the same picture.
            BindingAdapters.loadAvatar(this.avatar, ixtetiaAvatar);
            BindingAdapters.loadAvatar(this.thumbnailImage, ixtetiaAvatar);
            TextViewBindingAdapter.setText(this.followText, ixtetiaUsername);
            // The drawable end is set before the text, and the 0x200 block below copies these
            // compound drawables onto followText.
            TextViewBindingAdapter.setDrawableEnd(this.followCountText, followCountTextDrawableEnd);
            TextViewBindingAdapter.setText(this.followCountText, ixtetiaUsername);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // ixtetiaInfo's root, statsRow and subtitleText all use the same flag, so they are
            // shown or hidden together.
            BindingAdapters.setVisible(this.ixtetiaInfo.getRoot(), showReview);
            // Hands the review model to the included binding in slot 21; its root is shown or
            // hidden by the same flag just above.
            this.ixtetiaInfo.setIxtetia(review);
            BindingAdapters.setVisible(this.statsRow, showReview);
            // read review.getAverageSkillRating()
            BindingAdapters.setRatingText(this.ratingTechnologyTxt, this.ratingTechnologyTxt.getResources().getString(R.string.text_review_rating_technology), reviewAverageSkillRating);
            // read review.getAverageServiceRating()
            BindingAdapters.setRatingText(this.ratingCustomerServiceTxt, this.ratingCustomerServiceTxt.getResources().getString(R.string.text_review_rating_customer_service), reviewAverageServiceRating);
            // read review.getAveragePriceRating()
            BindingAdapters.setRatingText(this.ratingPriceTxt, this.ratingPriceTxt.getResources().getString(R.string.text_review_rating_price), reviewAveragePriceRating);
            // The text is set even when the subtitle is about to be hidden, so it is already
            // current when a later review shows it.
            TextViewBindingAdapter.setText(this.subtitleText, reviewTotalRatingText);
            BindingAdapters.setVisible(this.subtitleText, showReview);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The text and the visibility come from the same average, so the text is never shown
            // while the average is 0f.
            TextViewBindingAdapter.setText(this.responseRateText, statisticsTotalAverageText);
            BindingAdapters.setVisible(this.responseRateText, statisticsTotalAverageNotZero0);
            BindingAdapters.setVisible(this.footerRow, statisticsTotalAverageNotZero1);
        }
        // Runs only on a full invalidation (bit 0x200), not when setIxtetia alone marks 0x20, so
        // followText picks up followCountText's drawables only then. It sits after the 0x220
        // block, which 0x200 also enters, so it copies the drawable end that block has just set.
        if ((dirtyFlags & 0x200L) != 0) {
            // mirror followCountText's compound drawables on followText
            TextView view = this.followText;
            TextView refView = this.followCountText;
            // The relative array is ordered start, top, end and bottom, and all four slots are
            // copied to the same positions on followText.
            Drawable[] compoundDrawablesRelative = refView.getCompoundDrawablesRelative();
            // The intrinsic-bounds variant sizes each drawable to its own dimensions, so no
            // setBounds call is needed.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
        }
        // Runs for a salon change or a full rebind; the area goes to tagText whether or not the
        // name is empty.
        if ((dirtyFlags & 0x280L) != 0) {
            // read !TextUtils.isEmpty(salon.getSalonName())
            TextViewBindingAdapter.setText(this.tagText, salonSalonArea);
            TextViewBindingAdapter.setText(this.footerText, salonSalonName);
            // Only the name decides whether the footer text shows; an empty or null name hides it
            // even when an area is set.
            BindingAdapters.setVisible(this.footerText, salonSalonNameNotEmpty);
        }
        // The children run after this binding has set its views, so data handed down in this pass,
        // such as the review in ixtetiaInfo, is bound in the same frame.
        executeBindingsOn(salonSection);
        executeBindingsOn(statsSection);
        executeBindingsOn(menuSection);
        executeBindingsOn(ixtetiaInfo);
        executeBindingsOn(reviewSection);
        // The stub has a binding only after it has been inflated; until then there is nothing to
        // execute for it.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
}
