/*
 * Shows the insight screen. It binds the view model, styles two stat labels, sets up a grid of top
 * designs, and loads insight data that it renders on success. Each load builds a new live resource
 * through FetchInsightAction and observes it. The first load toggles the loading overlay, while a
 * pull-to-refresh load only stops the refresh spinner when it ends. View model click events open a
 * promotion link or the design insight screen. A deep link whose first sub-screen is POSTS opens
 * that screen after a delay.
 */
package app.insight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRanking;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.account.AppBaseActivity;
import app.ui.binding2.InsightBinding;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.ui.decoration.GridSpacingDecoration2;
import app.ixtetia.filter.PostAdapter2;
import app.insight.design.DesignInsightFragment;
import app.util2.AppUtils;
import kotlin.collections.CollectionsKt;
import app.ui.spans.SpanOption;
import app.ui.spans.SpannedOptionList;

public final class InsightFragment extends BindingFragment {
    public final Function3<LayoutInflater, ViewGroup, Boolean, InsightBinding> bindingInflater = InflateFunction.instance;
    /**
     * Resolved on the first getViewModel call, with this fragment as the store owner and
     * RepositoryFactoryProvider as the factory producer.
     */
    public final Lazy viewModelLazy;
    /**
     * Created in onBindingCreated. Reading it before then throws an uninitialized-property
     * exception.
     */
    public PostAdapter2 postAdapter;
    public Map<Integer, View> viewCache;

    // Resource status ordinals: 0 = loading, 1 = error, 2 = success.
    public static final void onInsightResource(Function0 showLoading, Function0 hideLoading, InsightFragment insightFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(insightFragment, "this$0");
        int ordinal = resource.status.ordinal();
        // Loading only runs showLoading, which is null for refresh loads, so the overlay stays
        // hidden during a refresh.
        if (ordinal == 0) {
            if (showLoading != null) {
                showLoading.invoke();
            }
        } else if (ordinal == 1) {
            if (hideLoading != null) {
                hideLoading.invoke();
            }
            // The error path hides loading first, so the overlay or refresh spinner stops before
            // the error is shown.
            insightFragment.showError(resource.exception);
        } else if (ordinal == 2) {
            if (hideLoading != null) {
                hideLoading.invoke();
            }
            IxtetiaInsight insight = (IxtetiaInsight) resource.data;
            // A success with null data only hides loading and leaves the screen as it was.
            if (insight != null) {
                ((InsightBinding) insightFragment.binding).setInsight(insight);
                IxtetiaAreaRanking areaRanking = insight.getAreaRanking();
                // Without an area ranking, the ward, province and region values keep whatever was
                // set before.
                if (areaRanking != null) {
                    ((InsightBinding) insightFragment.binding).setWards(areaRanking.getWards());
                    ((InsightBinding) insightFragment.binding).setProvince(areaRanking.getProvince());
                    ((InsightBinding) insightFragment.binding).setRegion(areaRanking.getRegion());
                }
                ((InsightBinding) insightFragment.binding).setHasTopDesign(insight.getNailDesign().getTopNailDesign().size() != 0 && insight.getNailDesign().getTotal() != 0);
                // hasTopDesign, set just above, needs both a non-empty design list and a non-zero
                // total; for example, 3 designs with a total of 0 give false.
                PostAdapter2 postGridAdapter = insightFragment.postAdapter;
                if (postGridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
                // The adapter's list is replaced with the new design list and redrawn in full
                // instead of being diffed.
                ArrayList<PostDetail> topNailDesign = insight.getNailDesign().getTopNailDesign();
                Intrinsics.checkNotNullParameter(topNailDesign, "items");
                postGridAdapter.posts = topNailDesign;
                postGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs from the delayed deep-link post and skips navigation when no main activity is available
     * at that moment.
     */
    public static final void openPostsScreen(InsightFragment insightFragment) {
        Intrinsics.checkNotNullParameter(insightFragment, "this$0");
        if (insightFragment.getMainActivity() != null) {
            insightFragment.getMainActivity().replaceFragmentToBackStack(com.stripe.android.R.id.parent, new DesignInsightFragment(), DesignInsightFragment.class.getSimpleName());
        }
    }

    /**
     * Because RepositoryFactoryProvider.INSTANCE is a non-null static instance,
     * DefaultFactoryProvider is not the factory chosen here.
     */
    public InsightFragment() {
        Function0 factoryProducer = RepositoryFactoryProvider.INSTANCE;
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InsightViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, factoryProducer == null ? new DefaultFactoryProvider(ownerProducer, this) : factoryProducer);
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        // postAdapter is created here before observeInsight is called, so it exists by the time a
        // success result is handled.
        InsightBinding insightBinding = (InsightBinding) viewBinding;
        Intrinsics.checkNotNullParameter(insightBinding, "binding");
        AppBaseActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.setToolbarTitle(getString(R.string.text_view_insight_title));
        }
        insightBinding.setViewModel(getViewModel());
        insightBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Each pull-to-refresh starts its own load with a new observer tied to the view lifecycle.
        insightBinding.refreshLayout.setOnRefreshListener(() -> refreshInsight(this, insightBinding));
        // The likes label is built as a black stat caption, a line break, and then a grey
        // last-30-days note. The page views label below follows the same pattern.
        SpannedOptionList spannedOptionList = new SpannedOptionList();
        spannedOptionList.addOption(new SpanOption(R.string.text_number_likes_earned, false, R.color.black, R.dimen.default_textsize, 2));
        SpanOption spanOption = SpanOption.NONE;
        spannedOptionList.addOption(SpanOption.NEW_LINE);
        spannedOptionList.addOption(new SpanOption(R.string.text_last_30_days, false, R.color.pinkish_grey, R.dimen.text_size_default, 2));
        AppCompatTextView appCompatTextView = ((InsightBinding) this.binding).tvLikesEarned;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvLikesEarned");
        spannedOptionList.applyToView(appCompatTextView);
        SpannedOptionList spannedOptionList2 = new SpannedOptionList();
        spannedOptionList2.addOption(new SpanOption(R.string.text_number_page_views, false, R.color.black, R.dimen.default_textsize, 2));
        SpanOption spanOption2 = SpanOption.NONE;
        spannedOptionList2.addOption(SpanOption.NEW_LINE);
        spannedOptionList2.addOption(new SpanOption(R.string.text_last_30_days, false, R.color.pinkish_grey, R.dimen.text_size_default, 2));
        AppCompatTextView appCompatTextView2 = ((InsightBinding) this.binding).tvPageViews;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvPageViews");
        spannedOptionList2.applyToView(appCompatTextView2);
        ArrayList<PostDetail> arrayList = new ArrayList<>();
        (this.postAdapter = new InsightPostAdapter(arrayList)).itemClickListener = getViewModel().navigationEvent.clickListener;
        // The adapter just created starts with an empty list, and its item clicks go to the view
        // model's navigation event source.
        RecyclerView recyclerView = ((InsightBinding) this.binding).rankingList;
        recyclerView.addItemDecoration(new GridSpacingDecoration2(recyclerView.getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp), false));
        PostAdapter2 postGridAdapter = this.postAdapter;
        if (postGridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
            throw null;
        }
        recyclerView.setAdapter(postGridAdapter);
        InsightViewModel viewModel = getViewModel();
        // insightResource events open the promotion link and navigationEvent events open the
        // design insight screen. Neither handler uses the emitted number.
        viewModel.insightResource.observeClicks(getViewLifecycleOwner(), num -> openPromotionLink(this, num));
        viewModel.navigationEvent.observeClicks(getViewLifecycleOwner(), num -> openPostsTab(this, num));
        // The first load shows the overlay while loading and hides it when the load ends.
        observeInsight(new ShowLoadingAction(insightBinding), new HideLoadingAction(insightBinding));
        Bundle arguments = getArguments();
        // This only applies when from_deep_link is true and the first sub_screen_list entry equals
        // POSTS, ignoring case. A missing or empty list never matches.
        if (arguments != null && arguments.getBoolean("from_deep_link", false)) {
            ArrayList<String> stringArrayList = arguments.getStringArrayList("sub_screen_list");
            if (StringsKt.equals(stringArrayList != null ? CollectionsKt.firstOrNull(stringArrayList) : null, "POSTS", true)) {
                // Navigation runs 500 ms later on the main thread. The posted runnable is not
                // removed if the view is destroyed in the meantime.
                new Handler(Looper.getMainLooper()).postDelayed(() -> openPostsScreen(this), 500L);
            }
        }
    }

    /**
     * Ignores rapid repeated taps, and does nothing until an insight with a detail screen has been
     * bound.
     */
    public static final void openPromotionLink(InsightFragment insightFragment, Integer num) {
        Intrinsics.checkNotNullParameter(insightFragment, "this$0");
        if (!AppUtils.isRapidClick()) {
            IxtetiaInsight ixtetiaInsight = ((InsightBinding) insightFragment.binding).insight;
            PromotionPopup detailScreen = ixtetiaInsight == null ? null : ixtetiaInsight.getDetailScreen();
            if (detailScreen != null) {
                BindingAdapters.openLink(insightFragment.requireContext(), detailScreen.getLinkTo(), false);
            }
        }
    }

    /**
     * Every tap opens the same design insight screen, whatever number was emitted.
     */
    public static final void openPostsTab(InsightFragment insightFragment, Integer num) {
        Intrinsics.checkNotNullParameter(insightFragment, "this$0");
        insightFragment.getMainActivity().replaceFragmentToBackStack(com.stripe.android.R.id.parent, new DesignInsightFragment(), DesignInsightFragment.class.getSimpleName());
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, InsightBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    /**
     * Starts a new load with no overlay. When it ends, it only clears the refresh spinner that the
     * swipe already showed.
     */
    public static final void refreshInsight(InsightFragment insightFragment, InsightBinding insightBinding) {
        Intrinsics.checkNotNullParameter(insightFragment, "this$0");
        Intrinsics.checkNotNullParameter(insightBinding, "$this_apply");
        // Captures the binding so that the end of this load, whether success or error, clears the
        // refreshing state.
        final class StopRefreshing extends Lambda implements Function0 {
            StopRefreshing() {
                super(0);
            }

            @Override
            public Object invoke() {
                insightBinding.refreshLayout.setRefreshing(false);
                return Unit.INSTANCE;
            }
        }
        insightFragment.observeInsight(null, new StopRefreshing());
    }

    /**
     * Each call creates a new live resource and observer tied to the view lifecycle, so
     * observation stops when the view is destroyed.
     */
    public final void observeInsight(Function0<Unit> showLoading, Function0<Unit> hideLoading) {
        InsightRepository repository = getViewModel().repository;
        if (repository == null) {
            throw null;
        }
        BindingAdapters.liveResource(new FetchInsightAction(repository)).observe(getViewLifecycleOwner(), resource -> onInsightResource(showLoading, hideLoading, this, (Resource) resource));
    }

    /**
     * Creates the view model on the first call and returns the same instance after that.
     */
    public final InsightViewModel getViewModel() {
        return (InsightViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
