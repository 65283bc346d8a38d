/*
 * Binds TopIxtetia rows, each with a slot carousel and a paged carousel of recommended posts, and
 * forwards taps through IxtetiaCallback. createItemHolder builds a holder whose child adapters are
 * created and attached once, and bindItem refills them for whichever ixtetia the row now shows.
 * nextPageFlags, keyed by row position, is set from whether the latest page held 9 posts, and
 * PagingScrollListener clears it before asking pagingListener for more. A later change
 * notification with a List payload appends that page to the row's posts without rebinding the rest
 * of the row.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.booking.data.AnalyticsEvent;
import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemSpacingDateBinding;
import app.ui.binding2.IxtetiaSearchPatternBinding;
import app.ui.postdetail.PostDetailAdapter;
import app.util.CommonUtils;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import kotlin.LazyKt;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.SlotDay;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

/**
 * Each row shows one ixtetia with two horizontal lists. patternList shows recent selected slots,
 * an optional spacer, then available slots. tagList shows recommended posts, fetched in pages of
 * 9.
 */
public final class IxtetiaListAdapter extends BaseListAdapter<TopIxtetia> {
    /**
     * The owner sets this. PagingScrollListener calls it to fetch a row's next page of posts and
     * skips the request while it is null.
     */
    public ResultCallback pagingListener;
    public final IxtetiaCallback callback;
    /**
     * Each new IxtetiaViewHolder receives this as its position field, and bindItem passes that
     * field to setReviewCount.
     */
    public int mode;
    /**
     * The constructor fixes this to "B", and only "B" shows the introduction text.
     */
    public final String introductionStyle;
    /**
     * Maps a row position to whether another page of posts may exist. The entry is true only after
     * a page of exactly 9 posts and is set back to false once a load is requested.
     */
    public final HashMap<Integer, Boolean> nextPageFlags;
    /**
     * One touch listener, created on first use, is shared by both carousels of every row.
     */
    public final Lazy touchListenerLazy;

    /**
     * Holds the spacer drawn between recent and available slots. It has no data to bind.
     */
    public static final class EmptyStateViewHolder extends BindingViewHolder<ItemSpacingDateBinding> {
        public EmptyStateViewHolder(ItemSpacingDateBinding itemSpacingDateBinding) {
            super(itemSpacingDateBinding);
        }
    }

    public interface IxtetiaCallback {
        void onIxtetiaClick(TopIxtetia topIxtetia);

        void onPostClick(PostDetail post, int position);

        void onSlotClick(SlotDay slotDay, int position);
    }

    /**
     * Shows its single spacer only while hasItem is true. bindItem sets hasItem when the ixtetia
     * has selected slots, so the spacer follows the recent slots only when there are some.
     */
    public static final class EmptyStateAdapter extends RecyclerView.Adapter<EmptyStateViewHolder> {
        public boolean hasItem;

        @Override
        public int getItemCount() {
            return this.hasItem ? 1 : 0;
        }

        @Override
        public EmptyStateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ItemSpacingDateBinding inflate = ItemSpacingDateBinding.inflate(CommonUtils.inflaterFromGroup(viewGroup, "parent"), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
            return new EmptyStateViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(EmptyStateViewHolder emptyStateViewHolder, int position) {
            Intrinsics.checkNotNullParameter(emptyStateViewHolder, "holder");
        }
    }

    /**
     * Owns one row's binding and its four child adapters. The constructor forces every lazy
     * adapter when it attaches the ConcatAdapter and the posts list, so later getValue calls
     * return those same instances.
     */
    public static final class IxtetiaViewHolder extends BindingViewHolder<IxtetiaSearchPatternBinding> {
        public final Lazy availableDatesAdapterLazy;
        public final Lazy emptyAdapterLazy;
        public final IxtetiaCallback ixtetiaCallback;
        public final Lazy postsAdapterLazy;
        /**
         * Holds the adapter's mode value, not the row's adapter position.
         */
        public final int position;
        public final Lazy recentDatesAdapterLazy;
        /**
         * The avatar and the root layout share this listener, so one handler can log which of the
         * two was tapped.
         */
        public final View.OnClickListener itemClickListener;

        public static final void onDetailClick(IxtetiaSearchPatternBinding ixtetiaSearchPatternBinding, IxtetiaViewHolder ixtetiaViewHolder, View view) {
            Intrinsics.checkNotNullParameter(ixtetiaSearchPatternBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(ixtetiaViewHolder, "this$0");
            // Rapid repeat taps are dropped, and a row with no ixtetia bound yet ignores the tap.
            if (!AppUtils.isRapidClick()) {
                TopIxtetia topIxtetia = ixtetiaSearchPatternBinding.mIxtetia;
                if (topIxtetia != null) {
                    ixtetiaViewHolder.ixtetiaCallback.onIxtetiaClick(topIxtetia);
                }
            }
        }

        public static final void onProfileClick(IxtetiaSearchPatternBinding ixtetiaSearchPatternBinding, IxtetiaViewHolder ixtetiaViewHolder, View view) {
            Intrinsics.checkNotNullParameter(ixtetiaSearchPatternBinding, "$binding");
            Intrinsics.checkNotNullParameter(ixtetiaViewHolder, "this$0");
            Context context = view.getContext();
            // The analytics event depends on which view was tapped. Other views log nothing but
            // still open the ixtetia.
            if (Intrinsics.areEqual(view, ixtetiaSearchPatternBinding.avatar)) {
                AnalyticsTracker.getInstance(context).logEvent(AnalyticsEvent.IxtetiaEntryTapAvatar);
            } else if (Intrinsics.areEqual(view, ixtetiaSearchPatternBinding.rootLayout)) {
                AnalyticsTracker.getInstance(context).logEvent(AnalyticsEvent.IxtetiaEntryTapInfo);
            }
            IxtetiaCallback ixtetiaCallback = ixtetiaViewHolder.ixtetiaCallback;
            TopIxtetia ixtetia = ixtetiaSearchPatternBinding.mIxtetia;
            // Unlike onDetailClick, this path has no rapid-click guard and expects an ixtetia to
            // be bound. checkNotNull throws if mIxtetia is null.
            Intrinsics.checkNotNull(ixtetia);
            Intrinsics.checkNotNullExpressionValue(ixtetia, "item!!");
            ixtetiaCallback.onIxtetiaClick(ixtetia);
        }

        /**
         * Only logs the tap and opens nothing.
         */
        public static final void trackEmptyTap(View view) {
            AnalyticsTracker.getInstance(view.getContext()).logEvent(AnalyticsEvent.IxtetiaEntryTapEmpty);
        }

        public IxtetiaViewHolder(IxtetiaSearchPatternBinding binding, IxtetiaCallback callback, int position) {
            super(binding);
            this.ixtetiaCallback = callback;
            this.position = position;
            final class RecentDatesAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    // Runs during the constructor when the ConcatAdapter is built, after super has
                    // set itemView.
                    Context context = IxtetiaViewHolder.this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    ArrayList list = new ArrayList<>();
                    // Both slot adapters take rvAvailableDates' layout manager because they are
                    // concatenated into that one RecyclerView. The row layout must therefore
                    // supply a layout manager, or the check below throws.
                    RecyclerView.LayoutManager layoutManager = binding.rvAvailableDates.getLayoutManager();
                    Intrinsics.checkNotNull(layoutManager);
                    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.rvAvailableDates.layoutManager!!");
                    // Differs from the available-dates adapter only in the fourth argument.
                    SlotDayAdapter adapter = new SlotDayAdapter(context, list, layoutManager, true, false);
                    // Load-more is off for the slot lists. Only the posts list pages, through
                    // PagingScrollListener.
                    adapter.setLoadMoreEnabled(false);
                    adapter.onItemClick = new RecentSlotClickListener(binding, IxtetiaViewHolder.this);
                    return adapter;
                }

                public RecentDatesAdapterFactory() {
                    super(0);
                }
            }
            this.recentDatesAdapterLazy = LazyKt.lazy(new RecentDatesAdapterFactory());
            final class AvailableDatesAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    Context context = IxtetiaViewHolder.this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    ArrayList list = new ArrayList<>();
                    RecyclerView.LayoutManager layoutManager = binding.rvAvailableDates.getLayoutManager();
                    Intrinsics.checkNotNull(layoutManager);
                    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.rvAvailableDates.layoutManager!!");
                    SlotDayAdapter adapter = new SlotDayAdapter(context, list, layoutManager, false, false);
                    adapter.setLoadMoreEnabled(false);
                    adapter.onItemClick = new AvailableSlotClickListener(IxtetiaViewHolder.this, binding);
                    return adapter;
                }

                public AvailableDatesAdapterFactory() {
                    super(0);
                }
            }
            this.availableDatesAdapterLazy = LazyKt.lazy(new AvailableDatesAdapterFactory());
            // The factory is a shared singleton, but each holder's lazy calls it once, so every
            // holder gets its own EmptyStateAdapter.
            this.emptyAdapterLazy = LazyKt.lazy(EmptyStateAdapterFactory.INSTANCE);
            final class PostsAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    PostDetailAdapter adapter = new PostDetailAdapter();
                    adapter.onItemClickListener = new PostClickListener(IxtetiaViewHolder.this, binding);
                    return adapter;
                }

                public PostsAdapterFactory() {
                    super(0);
                }
            }
            this.postsAdapterLazy = LazyKt.lazy(new PostsAdapterFactory());
            // Content changes will not resize either carousel, so updates skip re-measuring the
            // row.
            binding.rvAvailableDates.setHasFixedSize(true);
            binding.tagList.setHasFixedSize(true);
            // Recent slots, then the optional spacer, then available slots form one horizontal
            // list. The getValue calls here create all three adapters.
            binding.rvAvailableDates.setAdapter(new ConcatAdapter((SlotDayAdapter) this.recentDatesAdapterLazy.getValue(), getEmptyAdapter(), (SlotDayAdapter) this.availableDatesAdapterLazy.getValue()));
            binding.tagList.setAdapter(getPostsAdapter());
            // A tap on the whole row goes through the binding's clickListener variable. The avatar
            // and root listeners are set on each bind in bindItem.
            binding.setClickListener(view -> onDetailClick(binding, this, view));
            this.itemClickListener = view -> onProfileClick(binding, this, view);
        }

        public final PostDetailAdapter getPostsAdapter() {
            return (PostDetailAdapter) this.postsAdapterLazy.getValue();
        }

        public final EmptyStateAdapter getEmptyAdapter() {
            return (EmptyStateAdapter) this.emptyAdapterLazy.getValue();
        }

        /**
         * Runs as the commit callback of the clearing submitList(null), so the posts land in an
         * adapter that has already been emptied.
         */
        public static final void submitPosts(IxtetiaViewHolder ixtetiaViewHolder, List list) {
            Intrinsics.checkNotNullParameter(ixtetiaViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(list, "$posts");
            ixtetiaViewHolder.getPostsAdapter().submitPaddedList(list, null);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        IxtetiaViewHolder holder;
        // Any other holder type is left unbound.
        if (viewHolder instanceof IxtetiaViewHolder) {
            holder = (IxtetiaViewHolder) viewHolder;
        } else {
            holder = null;
        }
        if (holder != null) {
            TopIxtetia topIxtetia = getItem(position);
            HashMap<Integer, Boolean> hashMap = this.nextPageFlags;
            Integer valueOf = Integer.valueOf(position);
            // A first page of exactly 9 posts marks the row as possibly having more. Eight or
            // fewer posts, or a null list, mark it as finished.
            hashMap.put(valueOf, Boolean.valueOf(topIxtetia.getRecommendPosts() != null && topIxtetia.getRecommendPosts().size() == 9));
            // A new listener on each bind captures this row's position and ixtetia for the paging
            // request.
            PagingScrollListener pagingScrollListener = new PagingScrollListener(holder, this, position, topIxtetia);
            // Recycled holders would otherwise keep a listener bound to the previous row's
            // position and ixtetia.
            holder.binding.tagList.clearOnScrollListeners();
            holder.binding.tagList.addOnScrollListener(pagingScrollListener);
            Intrinsics.checkNotNullExpressionValue(topIxtetia, "topIxtetia");
            String introductionStyle = this.introductionStyle;
            Intrinsics.checkNotNullParameter(topIxtetia, "item");
            Intrinsics.checkNotNullParameter(introductionStyle, "introductionStyle");
            IxtetiaSearchPatternBinding binding = holder.binding;
            binding.setIxtetia(topIxtetia);
            // setReviewCount receives the mode value stored in the holder, and setRating receives
            // this row's position.
            binding.setReviewCount(holder.position);
            binding.setRating(position);
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous ixtetia.
            binding.executePendingBindings();
            binding.avatar.setOnClickListener(holder.itemClickListener);
            binding.rootLayout.setOnClickListener(holder.itemClickListener);
            // Bookable nailists show slots; the rest show
            // the style text, and taps on it are only logged.
            if (topIxtetia.isAvailableBooking()) {
                binding.rvAvailableDates.setVisibility(View.VISIBLE);
                binding.styleText.setVisibility(View.GONE);
                // The recommended slots replace the adapter's items by reference, and the whole
                // carousel is redrawn.
                SlotDayAdapter availableDatesAdapter = (SlotDayAdapter) holder.availableDatesAdapterLazy.getValue();
                availableDatesAdapter.items = topIxtetia.getRecommendSlots();
                availableDatesAdapter.notifyDataSetChanged();
            } else {
                binding.rvAvailableDates.setVisibility(View.GONE);
                binding.styleText.setVisibility(View.VISIBLE);
                binding.styleText.setOnClickListener(IxtetiaViewHolder::trackEmptyTap);
            }
            List recommendPosts = topIxtetia.getRecommendPosts();
            if (recommendPosts == null) {
                // A null post list is handled the same as an empty one.
                recommendPosts = EmptyList.INSTANCE;
            }
            if (recommendPosts.isEmpty()) {
                binding.backgroundImage.setVisibility(View.VISIBLE);
                binding.tagList.setVisibility(View.GONE);
                // Submitted even when empty, so a recycled row drops the previous ixtetia's posts.
                holder.getPostsAdapter().submitList(recommendPosts);
            } else {
                binding.backgroundImage.setVisibility(View.GONE);
                binding.tagList.setVisibility(View.VISIBLE);
                IxtetiaViewHolder target = holder;
                List posts = recommendPosts;
                // Clears the list first and submits the posts once that commit completes, so the
                // new row is not diffed against the previous ixtetia's posts.
                holder.getPostsAdapter().submitList(null, () -> IxtetiaViewHolder.submitPosts(target, posts));
            }
            // The selected slots feed both the recent-slot adapter and the spacer. When the list
            // is null or empty, the spacer is hidden.
            ArrayList<SlotDay> arrayList = topIxtetia.selectedSlots;
            SlotDayAdapter recentDatesAdapter = (SlotDayAdapter) holder.recentDatesAdapterLazy.getValue();
            recentDatesAdapter.items = arrayList;
            recentDatesAdapter.notifyDataSetChanged();
            if (arrayList == null || arrayList.isEmpty()) {
                EmptyStateAdapter emptyAdapter = holder.getEmptyAdapter();
                emptyAdapter.hasItem = false;
                emptyAdapter.notifyDataSetChanged();
            } else {
                EmptyStateAdapter emptyAdapter = holder.getEmptyAdapter();
                emptyAdapter.hasItem = true;
                emptyAdapter.notifyDataSetChanged();
            }
            // Rated nailists get five stars and the numeric average. Otherwise the row shows one
            // full star and the new-ixtetia label.
            if (!Intrinsics.areEqual(topIxtetia.getTotalAverage(), 0.0f)) {
                binding.ratingBar.setNumberOfStars(5);
                SimpleRatingBar simpleRatingBar = binding.ratingBar;
                Number totalAverage = topIxtetia.getTotalAverage();
                Intrinsics.checkNotNullExpressionValue(totalAverage, "item.totalAverage");
                // For an average of 4.5, the five stars fill to 4.5 and timeText shows "4.5".
                simpleRatingBar.setRating(totalAverage.floatValue());
                binding.timeText.setText(String.valueOf(topIxtetia.getTotalAverage()));
            } else {
                binding.ratingBar.setNumberOfStars(1);
                binding.ratingBar.setRating(1.0f);
                binding.timeText.setText(holder.itemView.getContext().getString(R.string.label_new_ixtetia));
            }
            // The introduction shows only for style "B" and only when it is non-empty. Every other
            // case falls through to hide genderText.
            if (Intrinsics.areEqual(introductionStyle, "B")) {
                String introduction = topIxtetia.getIntroduction();
                if (introduction != null && introduction.length() != 0) {
                    TextView textView = binding.genderText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvIntroduction");
                    textView.setVisibility(View.VISIBLE);
                    String introduction2 = topIxtetia.getIntroduction();
                    Intrinsics.checkNotNullExpressionValue(introduction2, "item.introduction");
                    // Each run of CR and LF characters becomes one space, so "a\r\n\nb" becomes "a
                    // b".
                    String singleLine = new Regex("[\r\n]+").replace(introduction2, " ");
                    binding.genderText.setText(singleLine);
                    // Returns early so the hiding step below is skipped.
                    return;
                }
            }
            TextView textView2 = binding.genderText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvIntroduction");
            textView2.setVisibility(View.GONE);
        }
    }

    /**
     * An empty payload list falls back to a full bind. Otherwise only the first payload is read:
     * if it is a List, it is taken as that row's next page of posts, and any other payload type is
     * ignored.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, list);
        } else {
            Object payload = CollectionsKt.firstOrNull(list);
            IxtetiaViewHolder ixtetiaViewHolder = null;
            List nextPagePosts;
            if (payload instanceof List) {
                nextPagePosts = (List) payload;
            } else {
                nextPagePosts = null;
            }
            if (nextPagePosts != null) {
                if (viewHolder instanceof IxtetiaViewHolder) {
                    ixtetiaViewHolder = (IxtetiaViewHolder) viewHolder;
                }
                if (ixtetiaViewHolder != null) {
                    // Applies the same 9-post rule as the first page, so a page of 9 keeps paging
                    // on and a shorter page stops it.
                    boolean hasNextPage = nextPagePosts.size() == 9;
                    this.nextPageFlags.put(Integer.valueOf(position), Boolean.valueOf(hasNextPage));
                    Intrinsics.checkNotNullParameter(nextPagePosts, "newNextPageList");
                    List currentList = ixtetiaViewHolder.getPostsAdapter().getCurrentList();
                    // Builds a new list holding the posts already shown followed by the new page,
                    // instead of changing the current list.
                    ArrayList arrayList = new ArrayList(currentList);
                    arrayList.addAll(nextPagePosts);
                    ixtetiaViewHolder.getPostsAdapter().submitList(arrayList);
                }
            }
        }
    }

    /**
     * Each holder receives the adapter's callback and mode. Both of its carousels get the one
     * shared touch listener, added once per holder rather than on every bind.
     */
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        IxtetiaSearchPatternBinding inflate = IxtetiaSearchPatternBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        IxtetiaViewHolder ixtetiaViewHolder = new IxtetiaViewHolder(inflate, this.callback, this.mode);
        RecyclerView.OnItemTouchListener touchListener = (RecyclerView.OnItemTouchListener) this.touchListenerLazy.getValue();
        Intrinsics.checkNotNullParameter(touchListener, "listener");
        inflate.tagList.addOnItemTouchListener(touchListener);
        inflate.rvAvailableDates.addOnItemTouchListener(touchListener);
        return ixtetiaViewHolder;
    }

    public IxtetiaListAdapter(Context context, ArrayList<TopIxtetia> arrayList, RecyclerView.LayoutManager layoutManager, IxtetiaCallback ixtetiaCallback, int mode) {
        super(context, arrayList, layoutManager);
        this.callback = ixtetiaCallback;
        this.mode = mode;
        // This final field is only ever set here, so bindItem always takes the style "B" branch.
        this.introductionStyle = "B";
        LazyKt.lazy(SmallPoolFactory.INSTANCE);
        LazyKt.lazy(LargePoolFactory.INSTANCE);
        this.touchListenerLazy = LazyKt.lazy(TouchListenerFactory.INSTANCE);
        this.nextPageFlags = new HashMap<>();
    }
}
