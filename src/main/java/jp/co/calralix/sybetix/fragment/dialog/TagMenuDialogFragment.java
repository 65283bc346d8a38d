/*
 * Shows a list of menus, passed in the arguments under "extra_list_menu", as an expandable
 * RecyclerView with long-press dragging inside a dialog without a title. onCreate reads the list,
 * onCreateView inflates the layout and binds mRecyclerView, and onViewCreated builds the adapter
 * chain and attaches the managers. They must run in that order, since onViewCreated needs both the
 * list and the bound view. Item checks go to a TagMenuListenerAdapter built with this fragment,
 * and MenuSelectionListener is the interface for receiving onMenuSelected.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import app.dialog.TagMenuListenerAdapter;
import app.booking.data.TempMenuExpandableList;

public class TagMenuDialogFragment extends DialogFragment {
    public TagMenuDialogFragment.MenuSelectionListener menuSelectionListener;

    /*-- RecyclerView--*/

    public RecyclerView.LayoutManager layoutManager;
    /**
     * menuAdapter holds the unwrapped MenuAdapter, while finalAdapter ends up as the outermost
     * wrapper that the RecyclerView actually uses.
     */
    public RecyclerView.Adapter menuAdapter;
    public RecyclerView.Adapter finalAdapter;
    public RecyclerViewExpandableItemManager wrapperManager;
    public RecyclerViewDragDropManager swipeManager;

    public ArrayList<TempMenu> menuList;

    @BindView(R.id.menu_recycler_view)
    public RecyclerView mRecyclerView;

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here; a missing bundle throws, and a missing key leaves
        // menuList null.
        menuList = (ArrayList<TempMenu>) getArguments()
                .getSerializable("extra_list_menu");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_tag_menu, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Create recyclerview adapter
        layoutManager = new LinearLayoutManager(getContext());
        // The expandable manager is given null instead of saved state, so expansion state is not
        // restored when the fragment is recreated.
        wrapperManager = new RecyclerViewExpandableItemManager(null);
        swipeManager = new RecyclerViewDragDropManager();
        // Dragging starts on long press only, not on a move gesture.
        swipeManager.setInitiateOnLongPress(true);
        swipeManager.setInitiateOnMove(false);
        swipeManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));

        // setup adapter
        final MenuAdapter myItemAdapter =
                new MenuAdapter(getContext(), wrapperManager, new TempMenuExpandableList(menuList),
                        false, true, false);

        menuAdapter = myItemAdapter;
        // The expandable wrapper sits directly around MenuAdapter and the drag-drop wrapper goes
        // outside it; the value written to finalAdapter here is overwritten on the next line.
        RecyclerView.Adapter wrappedAdapter = finalAdapter = wrapperManager.createWrappedAdapter(myItemAdapter);
        finalAdapter = swipeManager.createWrappedAdapter(wrappedAdapter);

        // With the drop check disabled, the adapter is not asked whether a dragged item may be
        // dropped at a given position.
        swipeManager.setCheckCanDropEnabled(false);

        // MenuAdapter's collapsed field is set after construction but before the adapter reaches
        // the RecyclerView below.
        myItemAdapter.collapsed = false;

        // Disable the change animation
        SimpleItemAnimator simpleItemAnimator = new DraggableItemAnimator();
        // Change animations are off, so rebinding an item in place does not cross-fade.
        simpleItemAnimator.setSupportsChangeAnimations(false);

        // additional decorations
        final RecyclerView.ItemDecoration itemDecoration;

        itemDecoration = new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_h), true);

        // set features for RecyclerView
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(finalAdapter);
        mRecyclerView.setItemAnimator(simpleItemAnimator);
        mRecyclerView.setHasFixedSize(false);
        /* add a divider */
        mRecyclerView.addItemDecoration(itemDecoration);

        // Attached after the adapter and layout manager are set; the drag-drop manager comes
        // first, matching its outer position in the adapter wrapping.
        swipeManager.attachRecyclerView(mRecyclerView);
        wrapperManager.attachRecyclerView(mRecyclerView);

        // item click listener
        ((MenuAdapter) menuAdapter).checkListener = new TagMenuListenerAdapter(this);
    }

    /**
     * Listener which will be notified when a menu was selected
     */
    public interface MenuSelectionListener {

        /**
         * Handle menu selection
         *
         * @param selectedMenu Selected menu
         */
        void onMenuSelected(TempMenu selectedMenu);
    }
}
