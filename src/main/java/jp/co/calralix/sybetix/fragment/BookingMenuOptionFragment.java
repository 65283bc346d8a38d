/*
 * Shows the options of one normal menu in an expandable list, lets the user check one and reports
 * the choice to the host activity, which must implement OptionSelectionListener. onCreate stamps
 * every option with the parent's menuNormalId, and onCreateView builds and wraps a MenuAdapter in
 * edit mode. Check events come back through menuListener: a check reports the selection to the
 * host at once and enables OK. The OK button reports the last checked option again, and Cancel
 * reports the parent id; onDestroyView frees view-side objects because the instance is retained.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import app.booking.data.TempMenuExpandableList;
import app.di.AppComponent;
import app.ui.booking.BaseFragment;
import app.viewmodel.coupon.CouponViewModel;
import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/**
 * Menu option list
 *
 */
public class BookingMenuOptionFragment extends BaseFragment {

    /**
     * onNoOffSelected is called instead of onOptionSelected when the chosen option has mIsNoOff
     * set; onCancel receives the parent menu's normal id.
     */
    public interface OptionSelectionListener {
        void onOptionSelected(TempMenu menu);
        void onNoOffSelected(TempMenu menu);
        void onCancel(String menuNormalId);
    }

    @Nullable
    public RecommendPromotion recommendPromotion;

    public View rootView;

    @BindView(R.id.reservation_menu_option_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_ok)
    public View okTxt;

    public RecyclerViewExpandableItemManager selectionManager;

    public ArrayList<TempMenu> menus;
    /**
     * Last option the user checked; null until the first check.
     */
    public TempMenu selectedMenu;

    public String menuNormalId;

    // For recycler view
    public RecyclerView.Adapter adapter;
    public RecyclerView.Adapter wrappedAdapter;
    public RecyclerView.LayoutManager layoutManager;

    public OptionSelectionListener listener;

    public final CouponViewModel appSettings = ((AppComponent) AppComponent.create()).createPushNotifier().createViewModel();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement
        // OptionSelectionListener.
        listener = (OptionSelectionListener) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retain this fragment across configuration changes
        setRetainInstance(true);

        // Arguments must carry the option list under "extra_list_menu" and the parent id under
        // "extra_menu_normal_id".
        menus = (ArrayList<TempMenu>) getArguments().getSerializable("extra_list_menu");

        // Assign menu normal id to children
        menuNormalId =getArguments().getString("extra_menu_normal_id");
        // Each option gets the parent id, so every menu handed to the listener carries it.
        for (TempMenu menu: menus) {
            menu.mMenuNormalId = menuNormalId;
        }

        if(getActivity() != null) {
            // Reads the same "_to_display" extra that BookingMenuFragment reloads when its
            // promotion is refreshed.
            this.recommendPromotion = (RecommendPromotion) getActivity().getIntent().getSerializableExtra("extra_recommend_promotion_to_display");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_revervation_menu_option, container, false);
        ButterKnife.bind(this, rootView);

        layoutManager = new LinearLayoutManager(getContext());

        selectionManager = new RecyclerViewExpandableItemManager(null);

        adapter = new MenuAdapter(getContext(), selectionManager, new TempMenuExpandableList(menus), false, true, false);
        MenuAdapter typedAdapter = (MenuAdapter) adapter;
        // Edit mode, details on and images off are all set before the adapter is wrapped below.
        typedAdapter.editMode = true;
        typedAdapter.showDetails = true;
        typedAdapter.showImages = false;
        typedAdapter.layoutStyle = appSettings.getMenuStyle();
        typedAdapter.recommendPromotion = recommendPromotion;

        wrappedAdapter = selectionManager.createWrappedAdapter(adapter);

        // list divider
        mRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL));
        // Set layout of recycler view
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setHasFixedSize(false);

        selectionManager.attachRecyclerView(mRecyclerView);

        // Set menu check listener
        typedAdapter.checkListener = menuListener;

        return rootView;
    }

    public MenuAdapter.OnMenuCheckListener menuListener = new MenuAdapter.OnMenuCheckListener() {
        @Override
        public void onMenuChecked(TempMenu menu) {
            // Remembers the choice, enables OK and redraws every row through the wrapped adapter,
            // then reports to the host right away, picking onNoOffSelected or onOptionSelected by
            // mIsNoOff.
            selectedMenu = menu;

            okTxt.setEnabled(true);

            mRecyclerView.getAdapter().notifyDataSetChanged();

            if (listener != null && selectedMenu != null) {
                if (selectedMenu.mIsNoOff) {
                    listener.onNoOffSelected(selectedMenu);
                } else {
                    listener.onOptionSelected(selectedMenu);
                }
            }
        }

        @Override
        public void onMenuUnchecked(TempMenu menu) {
            // Only redraws the rows through the wrapped adapter.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        // OK repeats the report for selectedMenu and does nothing while no option has been
        // checked; Cancel hands back menuNormalId so the host gets the parent id.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (listener != null && selectedMenu != null) {
                    if (selectedMenu.mIsNoOff) {
                        listener.onNoOffSelected(selectedMenu);
                    } else {
                        listener.onOptionSelected(selectedMenu);
                    }
                }
                break;

            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(menuNormalId);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // release item manager
        if (selectionManager != null) {
            // Same teardown order as the menu list: item manager, then the RecyclerView's adapter,
            // then the wrapper chain; fields are nulled because the retained instance outlives its
            // views.
            selectionManager.release();
            selectionManager = null;
        }

        // release RecyclerView
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }

        // release Adapter
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        adapter = null;

        layoutManager = null;

        super.onDestroyView();
    }

}
