/*
 * Shows a list of bookable menus in an expandable RecyclerView and reports check changes to the
 * host activity, which must implement MenuSelectionListener. newInstance packs the menus and the
 * pre-checked menu id into arguments. onCreate unpacks them and registers a process-wide lifecycle
 * observer that turns the booking reminder on and off. onCreateView builds the adapter, wraps it
 * for the expandable item manager and scrolls to the pre-checked menu. Check events from
 * MenuAdapter go through menuListener, which keeps the past and current copies of a menu in step
 * via updateMenuChecked before calling the host; because the instance is retained, onDestroyView
 * drops view-bound objects while onDestroy removes the observer.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.core.livedata.SingleEventLiveData;
import app.booking.data.TempMenuExpandableList;
import app.di.AppComponent;
import app.ui.booking.BaseFragment;
import app.viewmodel.coupon.CouponViewModel;
import p.a.b.a.viewmodel.work.BookingReminderViewModel;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class BookingMenuFragment extends BaseFragment
{
    public static final String TAG = BookingMenuFragment.class.getSimpleName();

    public interface MenuSelectionListener {
        /**
         * Menu checked
         * @param checkedMenu menu that was checked
         */
        void onMenuChecked(TempMenu checkedMenu);

        /**
         * Menu unchecked
         * @param menu menu that was unchecked
         */
        void onMenuUnchecked(TempMenu menu);
    }

    /**
     * Fills the argument keys that onCreate reads back; the list is stored with putSerializable
     * under the same key onCreate uses.
     */
    public static BookingMenuFragment newInstance(ArrayList<TempMenu> menus, String checkedMenuId, boolean isRequestBooking, boolean showDetail)
    {
        BookingMenuFragment f = new BookingMenuFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_list_menu", menus);
        args.putString("extra_menu_normal_object_id", checkedMenuId);
        args.putBoolean("EXTRA_SHOW_MENU_DESC", showDetail);
        args.putBoolean("extra_is_request_booking", isRequestBooking);
        f.setArguments(args);
        return f;
    }

    /**
     * Set in onAttach from the host activity; menuListener forwards check events only while this
     * is non-null.
     */
    public MenuSelectionListener listener;

    @BindView(R.id.reservation_menu_rl_root)
    public RelativeLayout mRlRoot;
    @BindView(R.id.reservation_menu_recycler_view)
    public RecyclerView mRecyclerView;

    public View rootView;

    public RecyclerViewExpandableItemManager selectionManager;

    public ArrayList<TempMenu> menus;
    /**
     * Object id of the menu that starts checked; onCreateView scrolls to the first menu whose
     * mObjectId matches it.
     */
    public String menuNormalObjectId;

    /**
     * Read from the host intent in onCreate and replaced whenever promotionDisplayLiveData fires;
     * the adapter receives it in both places.
     */
    @Nullable
    public RecommendPromotion recommendPromotion;

    // For recycler view
    public RecyclerView.Adapter adapter;
    /**
     * Wrapped form of adapter, produced by selectionManager; this, not adapter, is what the
     * RecyclerView holds.
     */
    public RecyclerView.Adapter wrappedAdapter;
    public RecyclerView.LayoutManager layoutManager;

    public final CouponViewModel appSettings = ((AppComponent) AppComponent.create()).createPushNotifier().createViewModel();

    /**
     * Each value posted here makes the observer in onViewCreated reload the promotion and redraw
     * the list; the Integer itself is not read.
     */
    public final SingleEventLiveData<Integer> promotionDisplayLiveData = new SingleEventLiveData<>();

    /**
     * Assigned in onCreate before the lifecycle observer is registered.
     */
    public BookingReminderViewModel presenter;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity must implement MenuSelectionListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = (MenuSelectionListener) activity;
    }

    //region Observe app state
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver()
    {

        // Observes the whole process, not this fragment: when the app comes back to the foreground
        // the reminder is disabled, but only while this fragment is itself resumed.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onAppResumed()
        {
            if (isResumed())
            {
                presenter.disableReminder();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onAppPaused()
        {
            // When the app goes to the background the reminder is enabled only if the
            // application's current activity is the same object as getMainActivity().
            if (SybetixApplication.instance.currentActivity == getMainActivity())
            {
                presenter.enableReminder();
            }
        }
    };
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created before addObserver below; a new observer is brought up to the process's current
        // state at once, so onAppResumed can run inside addObserver and needs presenter already
        // set.
        presenter = ((AppComponent) AppComponent.create()).bookingReminderViewModelFactory().create(BookingReminderViewModel.class);

        // Retain this fragment across configuration changes
        setRetainInstance(true);

        // Requires the arguments written by newInstance; without them getArguments() is null and
        // these reads throw.
        menus = (ArrayList<TempMenu>) getArguments().getSerializable("extra_list_menu");
        menuNormalObjectId = getArguments().getString("extra_menu_normal_object_id");
        getArguments().getBoolean("extra_is_request_booking");

        getArguments().getBoolean("EXTRA_SHOW_MENU_DESC");

        if(getActivity() != null) {
            // Null when the host intent carries no such extra.
            this.recommendPromotion = (RecommendPromotion) getActivity().getIntent().getSerializableExtra("extra_recommend_promotion");
        }

        // Because the instance is retained, onCreate and onDestroy run once across rotations, so
        // the observer is added once here and removed once in onDestroy.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_reservation_menu, container, false);
        ButterKnife.bind(this, rootView);

        layoutManager = new LinearLayoutManager(getContext());

        // Passing null means no saved expand/collapse state is restored when the view is
        // recreated.
        selectionManager = new RecyclerViewExpandableItemManager(null);

        this.adapter =  new MenuAdapter(getContext(), selectionManager, new TempMenuExpandableList(menus), false, true, false);
        MenuAdapter adapter = (MenuAdapter) this.adapter;
        // The adapter is fully configured before it is wrapped below.
        adapter.showDetails = true;
        adapter.layoutStyle = appSettings.getMenuStyle();
        adapter.recommendPromotion = recommendPromotion;

        // Routes every row check and uncheck into menuListener, which syncs mirrored menus and
        // then calls the host.
        adapter.checkListener = menuListener;

        wrappedAdapter = selectionManager.createWrappedAdapter(this.adapter);

        // list divider
        final Context context = mRecyclerView.getContext();
        // Reads the theme's listDivider drawable; the TypedArray is recycled once the drawable has
        // been taken out of it.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});

        // this will include attr android.R.attr.listDivider (depend on theme)
        final Drawable divider = a.getDrawable(0);

        int insetLeft = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp);
        int insetRight = insetLeft;

        // The same inset on both sides, so the divider starts and ends one activity_margin_16dp
        // dimension in from the list edges.
        InsetDrawable insetDivider = new InsetDrawable(divider, insetLeft, 0, insetRight, 0);

        a.recycle();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDivider);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Set layout of recycler view
        mRecyclerView.setLayoutManager(layoutManager);

        // requires *wrapped* adapter
        mRecyclerView.setAdapter(wrappedAdapter);
        mRecyclerView.setHasFixedSize(false);

        // Attached after setAdapter, so the item manager works with the wrapped adapter already
        // installed.
        selectionManager.attachRecyclerView(mRecyclerView);

        if (!TextUtils.isEmpty(menuNormalObjectId))
        {
            // Linear search for the first menu whose mObjectId equals the checked id; its index in
            // menus is used as the scroll position. E.g. ids [A, B, C] with checked id B scroll to
            // position 1; with no match or an empty id the list stays at the top.
            for (int i = 0; i < menus.size(); i++)
            {
                if (TextUtils.equals(menuNormalObjectId, menus.get(i).mObjectId))
                {
                    mRecyclerView.scrollToPosition(i);
                    break;
                }
            }
        }

        return rootView;


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle so the observer goes away with the view; it reads a different
        // intent extra than onCreate and skips the redraw when onDestroyView has already released
        // the adapter.
        promotionDisplayLiveData.observe(getViewLifecycleOwner(), integer -> {


            if(getActivity() != null) {
                recommendPromotion = (RecommendPromotion) getActivity().getIntent().getSerializableExtra("extra_recommend_promotion_to_display");
            }

            MenuAdapter adapter = (MenuAdapter) BookingMenuFragment.this.adapter;
            if (adapter != null) {
                adapter.recommendPromotion = recommendPromotion;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checked/Uncheck menu selected by user
     * @param fragment Fragment holding the menu list
     * @param menuChecked Menu that was checked by user
     * @param isChecked True: checked. False: uncheck
     * @return Menu that was selected/unchecked for callback
     */
    public static TempMenu updateMenuChecked(BookingMenuFragment fragment, TempMenu menuChecked, boolean isChecked) {
        // A menu can appear twice in menus with the same object id, once with isPastMenu set and
        // once without; this finds the other copy and gives it the same check state. If the
        // checked copy is past, the current copy is returned (or menuChecked when none exists);
        // otherwise menuChecked itself is returned. E.g. menus [A current, B, A past]: checking A
        // past finds index 0, sets menus[0], refreshes row 0 and returns menus[0].
        int menuPosition;
        TempMenu menu = menuChecked;

        // Sync the check state with the same menu on the other side (past / current)
        if (menuChecked.isPastMenu) {
            menuPosition = CollectionsKt.indexOfFirst(fragment.menus, item -> item.getObjectId().equals(menuChecked.getObjectId()) && !item.isPastMenu);
            menu = (menuPosition >= 0) ? fragment.menus.get(menuPosition) : menuChecked;
        } else {
            menuPosition = CollectionsKt.indexOfFirst(fragment.menus, item -> item.getObjectId().equals(menuChecked.getObjectId()) && item.isPastMenu);
        }

        // Nothing changes when no other copy exists (index -1).
        if ((menuPosition >= 0) && (menu != null)) {
            fragment.menus.get(menuPosition).setmIsChecked(isChecked);
            // Notifies the unwrapped adapter, at the index in menus.
            fragment.adapter.notifyItemChanged(menuPosition);
        }
        return menu;
    }

    /**
     * The mirror sync only runs while a host listener is attached, since updateMenuChecked is
     * called inside the null check.
     */
    public MenuAdapter.OnMenuCheckListener menuListener = new MenuAdapter.OnMenuCheckListener() {
        @Override
        public void onMenuChecked(TempMenu menu) {
            if (listener != null) {
                TempMenu menuWithPrice = updateMenuChecked(BookingMenuFragment.this, menu, true);
                listener.onMenuChecked(menuWithPrice);
            }
        }

        @Override
        public void onMenuUnchecked(TempMenu menu) {
            if (listener != null) {
                TempMenu menuWithPrice = updateMenuChecked(BookingMenuFragment.this, menu, false);
                listener.onMenuUnchecked(menuWithPrice);
            }
        }
    };

    @Override
    public void onDestroy()
    {
        // Pairs with addObserver in onCreate; the process lifecycle outlives this fragment, and a
        // registered observer would keep it reachable.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        // release item manager
        if (selectionManager != null)
        {
            // The item manager is released first, then the RecyclerView's adapter is detached and
            // the wrapper chain freed; every field is nulled because the retained instance
            // outlives the views it built.
            selectionManager.release();
            selectionManager = null;
        }

        // release RecyclerView
        if (mRecyclerView != null)
        {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        // release Adapter
        if (wrappedAdapter != null)
        {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        adapter = null;

        layoutManager = null;

        super.onDestroyView();
    }
}
