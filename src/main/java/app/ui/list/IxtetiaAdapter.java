/*
 * Paged list adapter for ixtetia rows, where each row holds two nested horizontal lists. One is a
 * date strip that concatenates the selected slots, a one-row spacer and the recommended slots. The
 * other is a post strip that can grow page by page. A full bind sends the row through
 * IxtetiaViewHolder.bind, records in hasMorePages whether the post page was full, and attaches a
 * fresh IxtetiaScrollListener that receives this adapter, the holder and the item. A partial bind
 * whose first payload is a List appends that list to the post strip. Taps on the row, avatar,
 * slots and posts reach the Listener.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.SlotDay;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.booking.data.AnalyticsEvent;
import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemSpacingDateBinding;
import app.ui.binding2.IxtetiaSearchPatternBinding;
import app.ui.postdetail.PostDetailAdapter;
import app.util.CommonUtils;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import kotlin.LazyKt;

public final class IxtetiaAdapter extends PagingDataAdapter<TopIxtetia, IxtetiaAdapter.IxtetiaViewHolder>  {

    /**
     * Set only to "B" in the constructor and passed unchanged to every bind, so bind always takes
     * the branch that shows a non-empty introduction.
     */
    public final String introductionStyle;
    public final Listener callback;
    public ResultCallback pendingListener;
    /**
     * Maps a row position to whether its latest post page held exactly nine posts. The
     * two-argument bind keys it by getAbsoluteAdapterPosition, while the payload bind uses the
     * position argument.
     */
    public final HashMap<Integer, Boolean> hasMorePages;
    /**
     * One interceptor instance, built on first use in onCreateViewHolder, is shared as the touch
     * listener of both nested lists in every holder this adapter creates.
     */
    public final Lazy touchListener;


    public IxtetiaAdapter(final Listener callback) {
        super(ItemDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.introductionStyle = "B";
        touchListener = LazyKt.lazy(PostsAdapterFactory.INSTANCE);
        hasMorePages = new HashMap<>();
    }


    @Override
    public void onBindViewHolder(IxtetiaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem can return null for a position that is not loaded yet. In that case the holder
        // keeps whatever it showed before, and no hasMorePages entry or scroll listener is set.
        TopIxtetia item = getItem(position);
        if (item != null) {
            holder.bind(item, position, introductionStyle);
            // A full page of nine posts means another page may follow
            hasMorePages.put(holder.getAbsoluteAdapterPosition(),
                item.getRecommendPosts() != null && item.getRecommendPosts().size() == 9);
            final IxtetiaScrollListener scrollListener = new IxtetiaScrollListener(holder, this, item);
            // Clearing first stops a recycled holder from collecting one scroll listener per bind.
            // Only the listener for the current item stays attached.
            holder.binding.tagList.clearOnScrollListeners();
            holder.binding.tagList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public IxtetiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because RecyclerView attaches item views itself.
        final IxtetiaSearchPatternBinding binding = IxtetiaSearchPatternBinding.inflate(
            CommonUtils.inflaterFromGroup(parent, "parent"), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        IxtetiaViewHolder holder = new IxtetiaViewHolder(binding, callback);
        // getValue creates the shared interceptor the first time a holder is created and returns
        // the same instance afterwards.
        RecyclerView.OnItemTouchListener value = (RecyclerView.OnItemTouchListener) this.touchListener.getValue();
        Intrinsics.checkNotNullParameter(value, "listener");
        binding.tagList.addOnItemTouchListener(value);
        binding.rvAvailableDates.addOnItemTouchListener(value);
        return holder;
    }


    @Override
    public void onBindViewHolder(IxtetiaViewHolder holder, int position, List<Object> payloads) {
        IxtetiaViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload means a full bind. super delegates to the two-argument
        // onBindViewHolder, which binds the item, records hasMorePages and replaces the scroll
        // listener, and then bind runs again with the same item. Here a null item makes
        // checkNotNull throw instead of being skipped.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            viewHolder.bind((TopIxtetia) item, position, introductionStyle);
            return;
        }
        // Only the first payload is examined, and a payload that is not a List changes nothing.
        // For example, a row showing 9 posts that receives a 9-post list ends with 18 posts and
        // hasMore true; a 4-post list instead gives 13 posts and hasMore false.
        final Object firstPayload = CollectionsKt.firstOrNull(payloads);
        List nextPostList;
        if (firstPayload instanceof List) {
            nextPostList = (List) firstPayload;
        } else {
            nextPostList = null;
        }
        if (nextPostList != null) {
            final boolean hasMore = nextPostList.size() == 9;
            hasMorePages.put(position, hasMore);
            Intrinsics.checkNotNullParameter(nextPostList, "newNextPageList");
            ArrayList mergedPosts;
            // The current posts are copied into a new list, and the new page is appended after
            // them in arrival order before the merged list is submitted.
            List currentPosts = viewHolder.getPostsAdapter().getCurrentList();
            mergedPosts = new ArrayList<>(currentPosts);
            mergedPosts.addAll(nextPostList);
            viewHolder.getPostsAdapter().submitList(mergedPosts);
        }
    }

    /**
     * Row holder with four lazily built nested adapters. The constructor forces all of them
     * through getValue while wiring the two strips, so every adapter exists once construction
     * returns.
     */
    public static final class IxtetiaViewHolder extends BindingViewHolder<IxtetiaSearchPatternBinding> {

        /**
         * Set on both avatar and rootLayout during bind and routed to onHeaderClick, which tells
         * the two apart by comparing the tapped view.
         */
        public final View.OnClickListener onClickListener;
        public final Lazy placeholderAdapter;
        public final Lazy slotsAdapter;
        public final Lazy placeholderSlotsAdapter;
        public final Lazy postsAdapter;
        public final Listener callback;
        /**
         * Rebinds every view, since a recycled holder may still show a previous ixtetia.
         */
        public final void bind(TopIxtetia item, int position, String introductionStyle) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(introductionStyle, "introductionStyle");
            binding.setIxtetia(item);
            binding.setRating(position);
            // Runs the data-binding expressions now rather than on the next frame, so the views
            // already reflect this item when the steps below change their visibility.
            binding.executePendingBindings();
            binding.avatar.setOnClickListener(onClickListener);
            binding.rootLayout.setOnClickListener(onClickListener);
            // With booking available, the date strip is shown and the recommended-slot adapter,
            // the third part of the concatenated adapter, receives the item's recommended slots.
            // Otherwise the strip is hidden, and a tap on styleText only logs an analytics event.
            if (item.isAvailableBooking()) {
                binding.rvAvailableDates.setVisibility(View.VISIBLE);
                binding.styleText.setVisibility(View.GONE);
                SlotDayAdapter recommendedSlotsAdapter = (SlotDayAdapter) placeholderSlotsAdapter.getValue();
                recommendedSlotsAdapter.items = item.getRecommendSlots();
                recommendedSlotsAdapter.notifyDataSetChanged();
                binding.rvAvailableDates.getLayoutManager();
            } else {
                binding.rvAvailableDates.setVisibility(View.GONE);
                binding.styleText.setVisibility(View.VISIBLE);
                binding.styleText.setOnClickListener(IxtetiaViewHolder::onEmptyClick);
            }
            List<PostDetail> recommendPosts = item.getRecommendPosts();
            final List<PostDetail> recommendPostsOrEmpty;
            // A null post list is treated the same as an empty one.
            if (recommendPosts == null) {
                recommendPostsOrEmpty = EmptyList.INSTANCE;
            } else {
                recommendPostsOrEmpty = recommendPosts;
            }
            // With no posts, the background image replaces the post strip, and the strip's adapter
            // is emptied so a recycled row drops its old posts.
            if (recommendPostsOrEmpty.isEmpty()) {
                binding.backgroundImage.setVisibility(View.VISIBLE);
                binding.tagList.setVisibility(View.GONE);
                getPostsAdapter().submitList(recommendPostsOrEmpty);
            } else {
                binding.backgroundImage.setVisibility(View.GONE);
                binding.tagList.setVisibility(View.VISIBLE);
                // With posts, the strip is first cleared with a null list, and the new posts are
                // submitted from the Runnable passed with that clear, through submitPosts and
                // submitPaddedList.
                getPostsAdapter().submitList(null, new Runnable() {
                    @Override public final void run() {
                        submitPosts(IxtetiaViewHolder.this, recommendPostsOrEmpty);
                    }
                });
            }

            // The selected slots, possibly null, become the items of the first part of the date
            // strip.
            ArrayList<SlotDay> selectedSlots = item.selectedSlots;
            SlotDayAdapter selectedSlotsAdapter = (SlotDayAdapter) slotsAdapter.getValue();
            selectedSlotsAdapter.items = selectedSlots;
            selectedSlotsAdapter.notifyDataSetChanged();

            boolean noItems;
            if (selectedSlots != null && !selectedSlots.isEmpty()) {
                noItems = false;
            } else {
                noItems = true;
            }
            // The spacer between selected and recommended slots exists only when at least one slot
            // is selected. For example, 2 selected and 3 recommended slots give 2 + 1 + 3 = 6
            // rows; 0 selected and 3 recommended give 0 + 0 + 3 = 3 rows.
            if (noItems) {
                PlaceholderAdapter placeholderAdapter = getPlaceholderAdapter();
                placeholderAdapter.hasItems = false;
                placeholderAdapter.notifyDataSetChanged();
            } else {
                PlaceholderAdapter placeholderAdapter = getPlaceholderAdapter();
                placeholderAdapter.hasItems = true;
                placeholderAdapter.notifyDataSetChanged();
            }

            // The first branch shows five stars with the average as text. The other shows one full
            // star and the new-ixtetia label.
            if (!Intrinsics.areEqual(item.getTotalAverage(), 0.0F)) {
                binding.ratingBar.setNumberOfStars(5);
                SimpleRatingBar simpleRatingBar = binding.ratingBar;
                Number totalAverage = item.getTotalAverage();
                Intrinsics.checkNotNullExpressionValue(totalAverage, "item.totalAverage");
                simpleRatingBar.setRating(totalAverage.floatValue());
                // The text is the average's String.valueOf form; for example, 4.5 shows as "4.5".
                binding.timeText.setText(String.valueOf(item.getTotalAverage()));
            } else {
                binding.ratingBar.setNumberOfStars(1);
                binding.ratingBar.setRating(1.0f);
                binding.timeText.setText(itemView.getContext().getString(R.string.label_new_ixtetia));
            }
            // With style "B" and a non-empty introduction, genderText shows the introduction with
            // each run of CR and LF characters collapsed to one space, so "Hi\r\n\r\nthere"
            // becomes "Hi there". Every other case falls through and hides genderText.
            if (Intrinsics.areEqual(introductionStyle, "B")) {
                String introduction = item.getIntroduction();
                boolean isEmpty;
                if (introduction != null && introduction.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    View introductionView = binding.genderText;
                    Intrinsics.checkNotNullExpressionValue(introductionView, "binding.genderText");
                    introductionView.setVisibility(View.VISIBLE);
                    String introduction1 = item.getIntroduction();
                    Intrinsics.checkNotNullExpressionValue(introduction1, "item.introduction");
                    String text = new Regex("[\r\n]+").replace(introduction1, " ");
                    binding.genderText.setText(text);
                    // The early return only skips the hide step below, since that step is the last
                    // thing bind does.
                    return;
                }
            }
            View introductionView = binding.genderText;
            Intrinsics.checkNotNullExpressionValue(introductionView, "binding.genderText");
            introductionView.setVisibility(View.GONE);
        }

        /**
         * Avatar and root-layout taps log different events, then both select the ixtetia. A
         * ixtetia must already be bound.
         */
        public static final void onHeaderClick(IxtetiaSearchPatternBinding binding,
                                               IxtetiaViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(binding, "$binding");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Context context = view.getContext();
            // Only avatar and rootLayout use this listener, so each tap logs exactly one of the
            // two events before the ixtetia is selected.
            if (Intrinsics.areEqual(view, binding.avatar)) {
                AnalyticsTracker.getInstance(context).logEvent(
                    AnalyticsEvent.IxtetiaEntryTapAvatar);
            } else if (Intrinsics.areEqual(view, binding.rootLayout)) {
                AnalyticsTracker.getInstance(context).logEvent(
                    AnalyticsEvent.IxtetiaEntryTapInfo);
            }
            TopIxtetia ixtetia = binding.mIxtetia;
            Intrinsics.checkNotNull(ixtetia);
            holder.callback.onIxtetiaSelected(ixtetia);
        }

        /**
         * Attached to styleText, which is visible only when booking is unavailable. It logs the
         * tap and selects nothing.
         */
        public static final void onEmptyClick(View view) {
            AnalyticsTracker.getInstance(
                view.getContext()).logEvent(
                AnalyticsEvent.IxtetiaEntryTapEmpty);
        }

        /**
         * Second half of the two-step post submission in bind. It hands the posts to
         * submitPaddedList with a completion action that does nothing.
         */
        public static final void submitPosts(IxtetiaViewHolder holder,
                                             List<PostDetail> posts) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(posts, "$posts");
            holder.getPostsAdapter().submitPaddedList(posts, NoOpAction.INSTANCE);
        }

        /**
         * Whole-item click. It is dropped during rapid repeat taps or when no ixtetia is bound,
         * and it logs no analytics.
         */
        public static final void onIxtetiaClick(IxtetiaSearchPatternBinding binding,
                                                IxtetiaViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(holder, "this$0");
            if (AppUtils.isRapidClick()) {
                return;
            }
            TopIxtetia ixtetia = binding.mIxtetia;
            boolean hasIxtetia;
            if (ixtetia != null) {
                hasIxtetia = true;
            } else {
                hasIxtetia = false;
            }
            if (hasIxtetia) {
                TopIxtetia ixtetia2 = binding.mIxtetia;
                Intrinsics.checkNotNull(ixtetia2);
                holder.callback.onIxtetiaSelected(ixtetia2);
            }
        }

        /**
         * The lazy fields must be assigned before the strips are wired, because that wiring calls
         * getValue. Both slot initializers need rvAvailableDates to already have a layout manager
         * from the layout, or checkNotNull throws during this constructor.
         */
        public IxtetiaViewHolder(IxtetiaSearchPatternBinding binding,
                                 Listener callback) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;

            // Adapter for the slots already selected; a tap is handled by IxtetiaSelectHandler.
            class SlotsAdapterInit extends Lambda implements Function0 {
                SlotsAdapterInit() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    ArrayList list = new ArrayList<>();
                    RecyclerView.LayoutManager layoutManager = binding.rvAvailableDates.getLayoutManager();
                    Intrinsics.checkNotNull(layoutManager);
                    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.rvAvailableDates.layoutManager!!");
                    SlotDayAdapter slotDayAdapter = new SlotDayAdapter(context, list, layoutManager, true, false);
                    IxtetiaViewHolder holder = IxtetiaViewHolder.this;
                    IxtetiaSearchPatternBinding itemBinding = binding;
                    // Load-more is switched off for both slot adapters, so each shows exactly the
                    // items that bind assigns.
                    slotDayAdapter.setLoadMoreEnabled(false);
                    slotDayAdapter.onItemClick = new IxtetiaSelectHandler(itemBinding, holder);
                    return slotDayAdapter;
                }
            }
            // Adapter for recommended slots. A tap reports the slot, then the bound ixtetia.
            class PlaceholderSlotsInit extends Lambda implements Function0 {
                PlaceholderSlotsInit() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    ArrayList list = new ArrayList<>();
                    RecyclerView.LayoutManager layoutManager = binding.rvAvailableDates.getLayoutManager();
                    Intrinsics.checkNotNull(layoutManager);
                    Intrinsics.checkNotNullExpressionValue(layoutManager, "binding.rvAvailableDates.layoutManager!!");
                    SlotDayAdapter slotDayAdapter = new SlotDayAdapter(context, list, layoutManager, false, false);
                    IxtetiaViewHolder holder = IxtetiaViewHolder.this;
                    IxtetiaSearchPatternBinding itemBinding = binding;
                    slotDayAdapter.setLoadMoreEnabled(false);
                    slotDayAdapter.onItemClick = new SlotSelectedAction(holder, itemBinding);
                    return slotDayAdapter;
                }
            }
            // Builds the post strip adapter. Its item clicks go to PostTapAction, which adds a
            // rapid-click guard before reporting the post and the ixtetia.
            class PostsAdapterInit extends Lambda implements Function0 {
                PostsAdapterInit() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    PostDetailAdapter postsAdapter = new PostDetailAdapter();
                    IxtetiaViewHolder holder = IxtetiaViewHolder.this;
                    IxtetiaSearchPatternBinding itemBinding = binding;
                    postsAdapter.onItemClickListener = new PostTapAction(holder, itemBinding);
                    return postsAdapter;
                }
            }

            // Each initializer runs at most once, on the first getValue of its Lazy.
            this.slotsAdapter = LazyKt.lazy(new SlotsAdapterInit());
            this.placeholderSlotsAdapter = LazyKt.lazy(new PlaceholderSlotsInit());
            this.placeholderAdapter = LazyKt.lazy(PlaceholderAdapterFactory.INSTANCE);
            this.postsAdapter = LazyKt.lazy(new PostsAdapterInit());

            this.binding.rvAvailableDates.setHasFixedSize(true);
            this.binding.tagList.setHasFixedSize(true);
            // Date strip order is selected slots, then the spacer, then recommended slots. bind
            // updates each part in place, and the concatenated adapter shows the result.
            this.binding.rvAvailableDates.setAdapter(new ConcatAdapter((SlotDayAdapter) slotsAdapter.getValue(),
                getPlaceholderAdapter(),
                (SlotDayAdapter) placeholderSlotsAdapter.getValue()));
            this.binding.tagList.setAdapter(getPostsAdapter());
            // Whole-row clicks go through the binding's clickListener variable into
            // onIxtetiaClick. Avatar and root-layout clicks instead use onClickListener, which
            // bind attaches.
            this.binding.setClickListener(view -> {
                onIxtetiaClick(binding, this, view);
            });
            onClickListener = view -> {
                onHeaderClick(binding, this, view);
            };
        }

        public final PlaceholderAdapter getPlaceholderAdapter() {
            return (PlaceholderAdapter) placeholderAdapter.getValue();
        }

        public final PostDetailAdapter getPostsAdapter() {
            return (PostDetailAdapter) postsAdapter.getValue();
        }


    }

    /**
     * Holds the spacer view, which has no data to bind.
     */
    public static final class PlaceholderViewHolder
        extends BindingViewHolder<ItemSpacingDateBinding> {

        public PlaceholderViewHolder(ItemSpacingDateBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");

        }


    }

    /**
     * Spacer adapter with one row when hasItems is true and zero rows otherwise. After changing
     * hasItems, callers must notify it, as bind does, or the date strip keeps the old count.
     */
    public static final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public boolean hasItems;

        @Override
        public int getItemCount() {
            return hasItems ? 1: 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            final ItemSpacingDateBinding binding = ItemSpacingDateBinding.inflate(
                CommonUtils.inflaterFromGroup(viewGroup, "parent"), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new PlaceholderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Nothing is bound. The cast matches because onCreateViewHolder only creates
            // PlaceholderViewHolder.
            Intrinsics.checkNotNullParameter((PlaceholderViewHolder) viewHolder, "holder");
        }
    }

    /**
     * Both checks compare only objectId. A refreshed row whose other fields changed but whose
     * objectId is the same counts as unchanged, so the diff sends it no rebind.
     */
    public static final class ItemDiffCallback
        extends DiffUtil.ItemCallback<TopIxtetia> {
        public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

        private ItemDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(TopIxtetia oldItem, TopIxtetia newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getObjectId(), newItem.getObjectId());
        }

        @Override
        public boolean areContentsTheSame(TopIxtetia oldItem, TopIxtetia newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getObjectId(), newItem.getObjectId());
        }
    }

    /**
     * Row events. A slot or post tap also triggers onIxtetiaSelected for the bound ixtetia, but
     * post taps only outside rapid repeat clicks.
     */
    public interface Listener {
        void onIxtetiaSelected(TopIxtetia topIxtetia);

        void onSlotSelected(SlotDay slotDay, int position);

        void onPostSelected(PostDetail postDetail, int position);
    }
}
