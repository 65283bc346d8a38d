/*
 * Binds an insight screen to six inputs: weekly, monthly and yearly ranking details, an insight
 * summary, a loading flag and an InsightViewModel. Each setter stores its value, sets its own bit
 * in mDirtyFlags and requests a rebind, and a change in the included header binding sets bit 0x1.
 * executeBindings copies and clears the bits, and for each input whose bit (or the
 * full-invalidation bit 0x80) is set it reads that input's values, with fixed defaults for null.
 * It then writes those values to a fixed group of views and finally runs the header binding. The
 * ranking inputs fill the ranking sections, including whether each section is visible. The insight
 * summary fills the counts, the follower change arrow, the banner and the rating labels.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.model.ClickEventSource;
import app.insight.InsightViewModel;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;
import jp.co.calralix.sybetix.model.gson.insight.InsightNumberCompare;
import jp.co.calralix.sybetix.model.gson.insight.NailDesign;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.sybetix.app.android.R;

@SuppressWarnings("FieldCanBeLocal")
public class InsightFragmentBinding extends InsightBinding {
    /**
     * Set in the static block: the view in slot 23 holds one included layout, whose binding goes
     * into slot 33.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slots in the objects array: slot 32 and slots 34 through 40.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Bit meanings: 0x1 header include changed, 0x2 weekly ranking, 0x4 yearly ranking, 0x8
     * insight, 0x10 loading, 0x20 monthly ranking, 0x40 viewModel, 0x80 full invalidation.
     * Starting at -1 sets every bit. The field is used only under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Views held by this class itself rather than by InsightBinding. Each is assigned once from a
     * fixed slot in the constructor.
     */
    @NonNull
    public final LinearLayoutCompat layoutSummary;
    @NonNull
    public final LinearLayoutCompat layoutRanking;
    /**
     * The monthly ranking's name is shown here; its compare and rank icons are ivRankingChange and
     * ivRankingRank.
     */
    @NonNull
    public final AppCompatTextView tvRankingName;
    @NonNull
    public final AppCompatImageView ivRankingChange;
    @NonNull
    public final AppCompatImageView ivRankingRank;
    @NonNull
    public final AppCompatTextView tvBookingCount;
    @NonNull
    public final AppCompatImageView ivFollowerChange;
    @NonNull
    public final AppCompatTextView tvPageViewCount;
    @NonNull
    public final AppCompatTextView tvLikeCount;
    /**
     * The yearly ranking's name is shown here, inside layoutSummary.
     */
    @NonNull
    public final AppCompatTextView tvSummaryName;
    @NonNull
    public final ConstraintLayout layoutReview;
    @NonNull
    public final AppCompatImageView ivSummaryChange;
    @NonNull
    public final AppCompatImageView ivSummaryRank;
    @NonNull
    public final LinearLayoutCompat layoutRankingSection;
    /**
     * The weekly ranking's name is shown here, inside layoutRankingSection.
     */
    @NonNull
    public final AppCompatTextView tvRankingSectionName;
    @NonNull
    public final AppCompatImageView ivRankingSectionChange;
    @NonNull
    public final AppCompatImageView ivRankingSectionRank;

    public InsightFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View view) {
        // 41 is the number of slots, indexes 0 to 40, which the private constructor reads from the
        // objects array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 41, INCLUDES, VIEW_ID_MAP));
    }

    private InsightFragmentBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view, Object[] objects) {
        // The 1 is the number of observed local fields: the included header binding in slot 33 is
        // local field 0. Each cast must match the view actually found in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, view, 1, (AppCompatImageButton) objects[29], (IxtetiaInfoBinding) objects[33],
                (AppCompatImageView) objects[22], (AppCompatImageView) objects[31], (View) objects[32],
                (RecyclerView) objects[30], (SwipeRefreshLayout) objects[34], (AppCompatTextView) objects[35],
                (AppCompatTextView) objects[28], (AppCompatTextView) objects[20], (AppCompatTextView) objects[21],
                (AppCompatTextView) objects[37], (AppCompatTextView) objects[38], (AppCompatTextView) objects[36],
                (AppCompatTextView) objects[10], (AppCompatTextView) objects[26], (AppCompatTextView) objects[27],
                (AppCompatTextView) objects[25], (AppCompatTextView) objects[24], (AppCompatTextView) objects[15],
                (AppCompatTextView) objects[40], (AppCompatTextView) objects[39], (AppCompatTextView) objects[5]);

        backButton.setTag(null);
        avatarImage.setTag(null);
        chartImage.setTag(null);

        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        layoutSummary = (LinearLayoutCompat) objects[1];
        layoutSummary.setTag(null);

        layoutRanking = (LinearLayoutCompat) objects[11];
        layoutRanking.setTag(null);

        tvRankingName = (AppCompatTextView) objects[12];
        tvRankingName.setTag(null);

        ivRankingChange = (AppCompatImageView) objects[13];
        ivRankingChange.setTag(null);

        ivRankingRank = (AppCompatImageView) objects[14];
        ivRankingRank.setTag(null);

        tvBookingCount = (AppCompatTextView) objects[16];
        tvBookingCount.setTag(null);

        ivFollowerChange = (AppCompatImageView) objects[17];
        ivFollowerChange.setTag(null);

        tvPageViewCount = (AppCompatTextView) objects[18];
        tvPageViewCount.setTag(null);

        tvLikeCount = (AppCompatTextView) objects[19];
        tvLikeCount.setTag(null);

        tvSummaryName = (AppCompatTextView) objects[2];
        tvSummaryName.setTag(null);

        layoutReview = (ConstraintLayout) objects[23];
        layoutReview.setTag(null);

        ivSummaryChange = (AppCompatImageView) objects[3];
        ivSummaryChange.setTag(null);

        ivSummaryRank = (AppCompatImageView) objects[4];
        ivSummaryRank.setTag(null);

        layoutRankingSection = (LinearLayoutCompat) objects[6];
        layoutRankingSection.setTag(null);

        tvRankingSectionName = (AppCompatTextView) objects[7];
        tvRankingSectionName.setTag(null);

        ivRankingSectionChange = (AppCompatImageView) objects[8];
        ivRankingSectionChange.setTag(null);

        ivRankingSectionRank = (AppCompatImageView) objects[9];
        ivRankingSectionRank.setTag(null);

        rankingList.setTag(null);

        footerText.setTag(null);

        followersText.setTag(null);

        nameText.setTag(null);

        pointsText.setTag(null);

        reviewsText.setTag(null);

        rankText.setTag(null);

        postsText.setTag(null);

        likesText.setTag(null);

        scoreText.setTag(null);

        commentsText.setTag(null);
        setRootTag(view);
        // Sets the flags to 128 and requests the first pass, so every section is filled before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first. When they are clear, pending work can still be
        // waiting in the included header binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, a bit that is part of every section mask (0x82, 0x84, 0x88, 0x90, 0xa0,
            // 0xc0). The next pass therefore rebinds all sections.
            mDirtyFlags = 128;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the review statistics include, is observed. Any other id reports
        // that nothing changed.
        switch (localFieldId) {
            case 0: {
                return onChangeReviewStatistics((IxtetiaInfoBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReviewStatistics(IxtetiaInfoBinding reviewStatistics, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside every section mask. It only makes hasPendingBindings
                    // return true; the header itself is refreshed by executeBindingsOn at the end
                    // of the pass.
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter called while the views are
        // being updated sets a fresh bit for the next pass instead of being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read into a local once, so the whole pass works on one set of values even
        // if a setter replaces a field partway through.
        IxtetiaAreaRankingDetail weeklyRanking = this.weeklyRanking;
        IxtetiaAreaRankingDetail yearlyRanking = this.yearlyRanking;
        IxtetiaInsight insight = this.insight;
        Boolean loading = this.loading;
        IxtetiaAreaRankingDetail monthlyRanking = this.monthlyRanking;
        InsightViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when a source object is null: 0 for numbers
        // and null for strings and objects.
        int weeklyRankingVisibility = 0;
        int weeklyRankingRanking = 0;
        String weeklyRankingName = null;
        int weeklyRankingCompareYesterdayResult = 0;
        int yearlyRankingVisibility = 0;
        String yearlyRankingName = null;
        int yearlyRankingCompareYesterdayResult = 0;
        int yearlyRankingRanking = 0;
        int insightFollowerCompareLast30Days = 0;
        float insightReviewAverageSkillRating = 0;
        float insightReviewAverageServiceRating = 0;
        int insightReviewCountReview = 0;
        float insightReviewAveragePriceRating = 0;
        IxtetiaReview insightReview = null;
        String insightNumberOfLikePostString = null;
        String insightFollowerTotalString = null;
        String insightNumberOfBooking30DaysString = null;
        String bannerImage = null;
        String insightNailDesignTotalString = null;
        int insightNumberOfViewMyPageCompareLast30Days = 0;
        int insightDetailScreenVisibility = 0;
        String insightNumberOfViewMyPageTotalString = null;
        String mathAbsInsightFollowerCompareLast30DaysString = null;
        int monthlyRankingVisibility = 0;
        String monthlyRankingName = null;
        int monthlyRankingCompareYesterdayResult = 0;
        int monthlyRankingRanking = 0;
        // viewModel::onClickBack
        ClickEventSource viewModelOnClickBack = null;
        // viewModel::onClickShowChart
        ClickEventSource viewModelOnClickShowChart = null;

        // Runs for a weekly ranking set with setWeeklyRanking (0x2) or for a full invalidation
        // (0x80).
        if ((dirtyFlags & 0x82L) != 0) {



                // With a null weekly ranking the name stays null, compare and rank stay 0, and the
                // section's visibility becomes GONE.
                if (weeklyRanking != null) {
                    // read weeklyRanking.compareYesterdayResult
                    weeklyRankingCompareYesterdayResult = weeklyRanking.getCompareYesterdayResult();
                    // read weeklyRanking.name
                    weeklyRankingName = weeklyRanking.getName();
                    // read weeklyRanking.ranking
                    weeklyRankingRanking = weeklyRanking.getRanking();
                }


                if((dirtyFlags & 0x82L) != 0) {
                    if(weeklyRanking != null) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read weeklyRanking != null ? View.VISIBLE : View.GONE
                weeklyRankingVisibility = weeklyRanking != null ? View.VISIBLE : View.GONE;
        }
        // Runs for setYearlyRanking (0x4) or a full invalidation. A null yearly ranking gives a
        // null name, zero compare and rank, and GONE.
        if ((dirtyFlags & 0x84L) != 0) {


                if((dirtyFlags & 0x84L) != 0) {
                    if(yearlyRanking != null) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                if (yearlyRanking != null) {
                    // read yearlyRanking.name
                    yearlyRankingName = yearlyRanking.getName();
                    // read yearlyRanking.compareYesterdayResult
                    yearlyRankingCompareYesterdayResult = yearlyRanking.getCompareYesterdayResult();
                    // read yearlyRanking.ranking
                    yearlyRankingRanking = yearlyRanking.getRanking();
                }
                // read yearlyRanking != null ? View.VISIBLE : View.GONE
                yearlyRankingVisibility = yearlyRanking != null ? View.VISIBLE : View.GONE;
        }
        // Runs for setInsight (0x8) or a full invalidation. Every nested object is checked for
        // null before it is read, so a null insight, or a null part of it, leaves that count at 0.
        // The strings are still formatted, so 0 is what gets shown.
        if ((dirtyFlags & 0x88L) != 0) {
                InsightNumberCompare insightFollower = null;
                NailDesign insightNailDesign = null;
                InsightNumberCompare insightNumberOfViewMyPage = null;
                int insightNumberOfBooking30Days = 0;
                PromotionPopup insightDetailScreen = null;
                int insightNumberOfLikePost = 0;
                int insightFollowerTotal = 0;
                int insightNailDesignTotal = 0;
                int insightNumberOfViewMyPageTotal = 0;


                // insightReview is declared outside this block because the later 0x88 section
                // passes it to the header, including when it is null.
                if (insight != null) {
                    // read insight.follower
                    insightFollower = insight.getFollower();
                    // read insight.nailDesign
                    insightNailDesign = insight.getNailDesign();
                    // read insight.review
                    insightReview = insight.getReview();
                    // read insight.number_of_view_my_page
                    insightNumberOfViewMyPage = insight.getNumberOfViewMyPage();
                    // read insight.number_of_booking_30days
                    insightNumberOfBooking30Days = insight.getNumberOfBooking30Days();
                    // read insight.detail_screen
                    insightDetailScreen = insight.getDetailScreen();
                    // read insight.number_of_like_post
                    insightNumberOfLikePost = insight.getNumberOfLikePost();
                }


                if (insightFollower != null) {
                    // read insight.follower.total
                    insightFollowerTotal = insightFollower.getTotal();
                    // read insight.follower.compare_last_30days
                    insightFollowerCompareLast30Days = insightFollower.getCompareLast30Days();
                }


                if (insightNailDesign != null) {
                    // read insight.nailDesign.total
                    insightNailDesignTotal = insightNailDesign.getTotal();
                }


                if (insightReview != null) {
                    // read insight.review.average_skill_rating
                    insightReviewAverageSkillRating = insightReview.getAverageSkillRating();
                    // read insight.review.average_service_rating
                    insightReviewAverageServiceRating = insightReview.getAverageServiceRating();
                    // read insight.review.count_review
                    insightReviewCountReview = insightReview.getCountReview();
                    // read insight.review.average_price_rating
                    insightReviewAveragePriceRating = insightReview.getAveragePriceRating();
                }


                if (insightNumberOfViewMyPage != null) {
                    // read insight.number_of_view_my_page.compare_last_30days
                    insightNumberOfViewMyPageCompareLast30Days = insightNumberOfViewMyPage.getCompareLast30Days();
                    // read insight.number_of_view_my_page.total
                    insightNumberOfViewMyPageTotal = insightNumberOfViewMyPage.getTotal();
                }

                // Uses tvBookingCount's resources to fill text_number_case. Example: 7 bookings
                // are formatted as that string with the argument 7.
                insightNumberOfBooking30DaysString = tvBookingCount.getResources().getString(R.string.text_number_case, insightNumberOfBooking30Days);

                if ((dirtyFlags & 0x88L) != 0) {
                    if (insightDetailScreen != null) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                insightNumberOfLikePostString = tvLikeCount.getResources().getString(R.string.text_number_case, insightNumberOfLikePost);
                // read insight.detail_screen.banner_image
                bannerImage = insightDetailScreen != null ? insightDetailScreen.getBannerImage() : null;
                insightFollowerTotalString = followersText.getResources().getString(R.string.text_number_followers_param, insightFollowerTotal);
                // The sign is dropped here because it is shown separately by the arrow icon.
                // Example: a change of -12 becomes 12 in the text_number_followers_param string.
                // Math.abs(Integer.MIN_VALUE) still returns a negative number.
                int mathAbsInsightFollowerCompareLast30Days = Math.abs(insightFollowerCompareLast30Days);
                insightNailDesignTotalString = footerText.getResources().getString(R.string.text_number_case, insightNailDesignTotal);
                insightNumberOfViewMyPageTotalString = tvPageViewCount.getResources().getString(R.string.text_number_case, insightNumberOfViewMyPageTotal);
                // read insight.detail_screen != null ? View.VISIBLE : View.GONE
                insightDetailScreenVisibility = insightDetailScreen != null ? View.VISIBLE : View.GONE;
                mathAbsInsightFollowerCompareLast30DaysString = nameText.getResources().getString(R.string.text_number_followers_param, mathAbsInsightFollowerCompareLast30Days);
        }
        // Runs for setMonthlyRanking (0x20) or a full invalidation. A null monthly ranking gives a
        // null name, zero compare and rank, and GONE.
        if ((dirtyFlags & 0xa0L) != 0) {


                if((dirtyFlags & 0xa0L) != 0) {
                    if(monthlyRanking != null) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                if (monthlyRanking != null) {
                    // read monthlyRanking.name
                    monthlyRankingName = monthlyRanking.getName();
                    // read monthlyRanking.compareYesterdayResult
                    monthlyRankingCompareYesterdayResult = monthlyRanking.getCompareYesterdayResult();
                    // read monthlyRanking.ranking
                    monthlyRankingRanking = monthlyRanking.getRanking();
                }
                // read monthlyRanking != null ? View.VISIBLE : View.GONE
                monthlyRankingVisibility = monthlyRanking != null ? View.VISIBLE : View.GONE;
        }
        // Runs for setViewModel (0x40) or a full invalidation. With a null viewModel both click
        // sources stay null and are passed on as null.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onClickBack
                    viewModelOnClickBack = viewModel.navigationEvent;
                    // read viewModel::onClickShowChart
                    viewModelOnClickShowChart = viewModel.insightResource;
                }
        }
        // batch finished

        if ((dirtyFlags & 0xc0L) != 0) {
            // The back button takes its click source from navigationEvent and the chart image from
            // insightResource.
            BindingAdapters.setOnSafeClick(this.backButton, viewModelOnClickBack);
            BindingAdapters.setOnSafeClick(this.chartImage, viewModelOnClickShowChart);
        }
        // Runs for setLoading (0x10) or a full invalidation. The Boolean is passed as it is, null
        // included, to both the back button and the ranking list.
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.bindVisibility(this.backButton, loading);
            BindingAdapters.bindVisibility(this.rankingList, loading);
        }
        // Every value used here was computed in the 0x88 block above, which runs under exactly the
        // same mask, so none of them is stale.
        if ((dirtyFlags & 0x88L) != 0) {
            // read insight.review
            this.header.setIxtetia(insightReview);
            // arrow for the follower change of the last 30 days, hidden when there is no change
            int followerChangeIcon;
            // Example: +5 picks the increase arrow, -3 picks the decrease arrow, and 0 leaves the
            // icon id at 0, which hides avatarImage.
            if (insightFollowerCompareLast30Days > 0) {
                followerChangeIcon = R.drawable.ic_insight_follower_increase;
            } else if (insightFollowerCompareLast30Days < 0) {
                followerChangeIcon = R.drawable.ic_insight_follower_decrease;
            } else {
                followerChangeIcon = 0;
            }
            // The icon is set only when it will be shown, so an id of 0 is never passed to
            // setImageResource.
            if (followerChangeIcon == 0) {
                this.avatarImage.setVisibility(View.GONE);
            } else {
                this.avatarImage.setVisibility(View.VISIBLE);
                this.avatarImage.setImageResource(followerChangeIcon);
            }
            BindingAdapters.loadImage(this.chartImage, bannerImage);
            this.chartImage.setVisibility(insightDetailScreenVisibility);
            BindingAdapters.bindText(this.tvBookingCount, insightNumberOfBooking30DaysString);
            // The page-view change over the last 30 days decides the icon in ivFollowerChange.
            BindingAdapters.setCompareIcon(this.ivFollowerChange, insightNumberOfViewMyPageCompareLast30Days);
            TextViewBindingAdapter.setText(this.tvPageViewCount, insightNumberOfViewMyPageTotalString);
            TextViewBindingAdapter.setText(this.tvLikeCount, insightNumberOfLikePostString);
            TextViewBindingAdapter.setText(this.footerText, insightNailDesignTotalString);
            TextViewBindingAdapter.setText(this.followersText, insightFollowerTotalString);
            TextViewBindingAdapter.setText(this.nameText, mathAbsInsightFollowerCompareLast30DaysString);
            // Each label string is fetched from its own view's resources and paired with one
            // average. The review count, not an average, goes to likesText with the total label.
            BindingAdapters.setRatingLabel(this.reviewsText, this.reviewsText.getResources().getString(R.string.text_review_rating_customer_service), insightReviewAverageServiceRating);
            BindingAdapters.setRatingLabel(this.rankText, this.rankText.getResources().getString(R.string.text_review_rating_price), insightReviewAveragePriceRating);
            BindingAdapters.setRatingLabel(this.postsText, this.postsText.getResources().getString(R.string.text_review_rating_technology), insightReviewAverageSkillRating);
            BindingAdapters.setRatingLabel(this.likesText, this.likesText.getResources().getString(R.string.text_review_rating_total), insightReviewCountReview);
        }
        // Yearly ranking values go to the summary views: layoutSummary's visibility, its name, its
        // compare and rank icons, and commentsText's detail. The ranking object itself, even when
        // null, is passed to setRankingDetail.
        if ((dirtyFlags & 0x84L) != 0) {
            // read yearlyRanking != null ? View.VISIBLE : View.GONE
            this.layoutSummary.setVisibility(yearlyRankingVisibility);
            TextViewBindingAdapter.setText(this.tvSummaryName, yearlyRankingName);
            BindingAdapters.setCompareIcon(this.ivSummaryChange, yearlyRankingCompareYesterdayResult);
            BindingAdapters.setRankingIcon(this.ivSummaryRank, yearlyRankingRanking);
            BindingAdapters.setRankingDetail(this.commentsText, yearlyRanking);
        }
        // Monthly ranking values go to layoutRanking, its name and icons, and scoreText's detail.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read monthlyRanking != null ? View.VISIBLE : View.GONE
            this.layoutRanking.setVisibility(monthlyRankingVisibility);
            TextViewBindingAdapter.setText(this.tvRankingName, monthlyRankingName);
            BindingAdapters.setCompareIcon(this.ivRankingChange, monthlyRankingCompareYesterdayResult);
            BindingAdapters.setRankingIcon(this.ivRankingRank, monthlyRankingRanking);
            BindingAdapters.setRankingDetail(this.scoreText, monthlyRanking);
        }
        // Weekly ranking values go to layoutRankingSection, its name and icons, and pointsText's
        // detail.
        if ((dirtyFlags & 0x82L) != 0) {
            // read weeklyRanking != null ? View.VISIBLE : View.GONE
            this.layoutRankingSection.setVisibility(weeklyRankingVisibility);
            TextViewBindingAdapter.setText(this.tvRankingSectionName, weeklyRankingName);
            BindingAdapters.setCompareIcon(this.ivRankingSectionChange, weeklyRankingCompareYesterdayResult);
            BindingAdapters.setRankingIcon(this.ivRankingSectionRank, weeklyRankingRanking);
            BindingAdapters.setRankingDetail(this.pointsText, weeklyRanking);
        }
        // batch finished
        executeBindingsOn(header);
    }

    @Override
    public void setInsight(@Nullable jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight Insight) {
        // Each setter follows the same steps: store the value, set its bit (here 0x8), notify
        // observers of its variable id (here 30), then request a rebind. The views only change in
        // executeBindings.
        this.insight = Insight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setWeeklyRanking(@Nullable jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail WeeklyRanking) {
        // Sets bit 0x2 and notifies id 60.
        this.weeklyRanking = WeeklyRanking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setMonthlyRanking(@Nullable jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail MonthlyRanking) {
        // Sets bit 0x20 and notifies id 61.
        this.monthlyRanking = MonthlyRanking;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // Sets bit 0x10 and notifies id 68.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setYearlyRanking(@Nullable jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail YearlyRanking) {
        // Sets bit 0x4 and notifies id 80.
        this.yearlyRanking = YearlyRanking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InsightViewModel ViewModel) {
        // Sets bit 0x40 and notifies id 79.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header binding gets the same lifecycle owner as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }
    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the ids to setters: 60 weekly, 80 yearly, 30 insight, 68 loading, 61 monthly, 79
        // viewModel. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (60 == variableId) {
            setWeeklyRanking((jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail) variable);
        }
        else if (80 == variableId) {
            setYearlyRanking((jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail) variable);
        }
        else if (30 == variableId) {
            setInsight((jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight) variable);
        }
        else if (68 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (61 == variableId) {
            setMonthlyRanking((jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail) variable);
        }
        else if (79 == variableId) {
            setViewModel((InsightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(41);
        // The view in slot 23 (layoutReview) includes layout_insight_review_statistics. Its
        // binding fills slot 33, which is the IxtetiaInfoBinding passed to the super constructor.
        INCLUDES.setIncludes(23
            , new String[] {"layout_insight_review_statistics"}
            , new int[] {33}
            , new int[] {R.layout.layout_insight_review_statistics});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.pbLoading, 32);
        VIEW_ID_MAP.put(R.id.swipeRefreshLayout, 34);
        VIEW_ID_MAP.put(R.id.tvChart, 35);
        VIEW_ID_MAP.put(R.id.tvPageViews, 36);
        VIEW_ID_MAP.put(R.id.tvLikesEarned, 37);
        VIEW_ID_MAP.put(R.id.tvNumberFollowers, 38);
        VIEW_ID_MAP.put(R.id.tvSectionReview, 39);
        VIEW_ID_MAP.put(R.id.tvSectionDesign, 40);
    }

}
