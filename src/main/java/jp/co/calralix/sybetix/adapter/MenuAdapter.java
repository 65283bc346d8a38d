/*
 * Drives an expandable, draggable RecyclerView list of menu entries held in a Tree, which the
 * structural methods cast to TempMenuExpandableList; its groups are pairs of a group item and that
 * group's child list. Group rows are section headers, menu items, or a header in the last slot
 * that is drawn as a footer, and child rows show a menu's detail text. Every clickable view shares
 * itemClickListener, and onItemClick maps the clicked adapter position back to a group and child
 * through expandableHost. Drag moves reorder list.groups in place, while the public flags are read
 * when holders are created or bound.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.booking.data.TempMenuExpandableList;
import app.booking.data.TempMenuExpandableList.ChildItem;
import app.booking.data.TempMenuExpandableList.GroupItem;
import app.parse.model.Menu2;
import app.type.CustomerKind;
import app.ui.binding2.DraggableImagePatternItemBinding;
import app.ui.binding2.ListGroupItemDraggableDesignImageBinding;
import app.ui.binding2.ListGroupItemDraggableDesignImagePatternCBinding;
import app.ui.list.MenuTouchListener;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.text.span.IndentSpan;
import app.collections.Tree;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.GroupPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import app.util.BindingAdapters;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class MenuAdapter extends AbstractExpandableItemAdapter implements ExpandableDraggableItemAdapter {
    /**
     * Called only after a row's checked state has changed; when it is null the notification is
     * skipped.
     */
    public OnMenuCheckListener checkListener;
    /**
     * Called by the footer's add-menu click without a null check, so it must be set before the
     * footer can be tapped; the same holds for otherPostListener.
     */
    public OnAddMenuListener addMenuListener;
    public OnOtherPostListener otherPostListener;
    /**
     * Used to build popup menus and to resolve drawables and colors during binding.
     */
    public Context context;
    /**
     * Before it has wrapped an adapter, a click's expandablePosition falls back to -1 and
     * toggleGroup does nothing.
     */
    public RecyclerViewExpandableItemManager expandableHost;
    /**
     * Gates both onCheckGroupCanStartDrag and onCheckChildCanStartDrag.
     */
    public boolean dragEnabled = false;
    /**
     * When true, menu rows show a check image and a tap on the row toggles the menu's checked
     * state.
     */
    public boolean showCheckbox = false;
    /**
     * Makes the whole row clickable even without the check image, and makes a tap leave only the
     * tapped menu checked.
     */
    public boolean editMode = false;
    /**
     * Chooses the dark layouts in the onCreate methods and the dark backgrounds and indicator
     * styling during binding; holders that already exist keep the layout they were inflated with.
     */
    public boolean darkTheme = false;
    /**
     * Besides hiding the footer's other-post link, it makes every row tap set mIsChecked to true,
     * so tapping a checked row does not uncheck it.
     */
    public boolean hideOtherPost = false;
    /**
     * Read only when a footer holder is constructed.
     */
    public boolean showAddMenu = false;
    /**
     * Must be a TempMenuExpandableList, because counts and moves cast it and use its groups list.
     */
    public Tree tree;
    /**
     * One listener is shared by check rows, expand areas and any other view given it; onItemClick
     * tells them apart by view id.
     */
    public final View.OnClickListener itemClickListener = this::onItemClick;

    /**
     * With editMode it highlights the row matching selectedObjectId; with showCheckbox it colors
     * every checked row and hides the check image.
     */
    public boolean singleSelect = false;
    public String selectedObjectId;
    /**
     * Read at holder creation to choose a detail layout and again at bind, so a change after
     * holders exist leaves their old layouts in place.
     */
    public boolean showDetails = false;

    //画像表示をするか
    public boolean showImages = true;
    /**
     * Consulted only when showDetails is on and darkTheme is off: 1 and 2 pick the two pattern
     * layouts and their price bindings, and any other value picks the default detail layout.
     */
    public int layoutStyle = 0; // 0: デフォルト

    /**
     * Object id of a menu whose group should be toggled once it is bound; it is cleared on the
     * first match.
     */
    public String pendingScrollId;
    /**
     * While true, onGet*ItemDraggableRange return null for every row.
     */
    public boolean collapsed;

    @Nullable
    public RecommendPromotion recommendPromotion;

    /**
     * Stores the host manager and the data tree; dragEnabled, showCheckbox and darkTheme can also
     * be changed later through the public fields, within the timing limits noted on them.
     */
    public MenuAdapter(Context context, RecyclerViewExpandableItemManager expandableHost, Tree menuList,
                       boolean dragEnabled,
                       boolean showCheckbox, boolean darkTheme) {
        this.context = context;
        this.expandableHost = expandableHost;
        this.dragEnabled = dragEnabled;
        tree = menuList;
        this.showCheckbox = showCheckbox;
        this.darkTheme = darkTheme;
        // Stable ids come from GroupItem.itemId and ChildItem.itemId. onMoveChildItem gives a child a new id
        // from the destination group's nextChildId when it changes group.
        setHasStableIds(true);
    }

    /**
     * Example with groups [header, item, item, header]: positions 1 and 2 give 1, position 0 gives
     * 0, and position 3 gives 3 because it is a header in the last slot; a non-header in the last
     * slot is still an ordinary item.
     */
    @Override
    public int getGroupItemViewType(int position) {
        if (((GroupItem) tree.childAt(position)).header) {
            if (tree.size() - 1 == position) {
                // 追加用フッター
                return 3;
            } else {
                // セクションヘッダ
                return 0;
            }
        } else {
            // メニュー項目
            return 1;
        }
    }

    /**
     * viewType is ignored because getChildItemViewType always returns 0, so every child is a
     * DetailViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        if (darkTheme) {
            v = inflater.inflate(R.layout.list_item_draggable_dark,
                    parent,
                    false);

        } else {
            v = inflater.inflate(R.layout.list_item_draggable,
                    parent,
                    false);
        }
        return new DetailViewHolder(v, itemClickListener);

    }

    /**
     * Group view types come from getGroupItemViewType. A footer returns early as a
     * FooterViewHolder, and the other types share ItemViewHolder, whose lookups leave fields null
     * when the chosen layout lacks an id.
     */
    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = null;
        switch (viewType) {
            case 0:
                if (darkTheme) {
                    v = inflater.inflate(R.layout.list_section_header_dark,
                            parent,
                            false);
                } else {
                    v = inflater.inflate(R.layout.list_section_header,
                            parent,
                            false);
                }
                break;
            case 1:
                if (darkTheme) {
                    v = inflater.inflate(R.layout.list_group_item_draggable_dark,
                            parent,
                            false);

                } else {
                    if (showDetails) {
                        switch (layoutStyle) {
                            case 1:
                                // Only the root view is kept; onBindItemViewNormal gets a binding
                                // for this row again through DataBindingUtil.bind.
                                DraggableImagePatternItemBinding pattern1Binding =
                                        DraggableImagePatternItemBinding.inflate(inflater, parent, false);
                                v = pattern1Binding.getRoot();
                                break;
                            case 2:
                                ListGroupItemDraggableDesignImagePatternCBinding patternCBinding =
                                        ListGroupItemDraggableDesignImagePatternCBinding.inflate(inflater, parent, false);
                                v = patternCBinding.getRoot();
                                break;
                            default:
                                // デフォルトレイアウト
                                ListGroupItemDraggableDesignImageBinding binding =
                                        ListGroupItemDraggableDesignImageBinding.inflate(inflater, parent, false);
                                v = binding.getRoot();
                                break;
                        }
                    } else {
                        v = inflater.inflate(R.layout.list_group_item_draggable,
                                parent,
                                false);
                    }

                }
                break;
            case 3:
                // The footer layout ignores darkTheme and showDetails.
                v = inflater.inflate(R.layout.list_group_item_add_menu,
                        parent,
                        false);
                return new MenuAdapter.FooterViewHolder(v, itemClickListener);
            default:
                // Only types 0, 1 and 3 exist, matching getGroupItemViewType.
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
        return new ItemViewHolder(v, itemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int viewType) {
        // A footer (type 3) binds nothing here; its visibility was set once in its constructor.
        switch (viewType) {
            case 0:
                onBindSectionHeaderViewNormal((ItemViewHolder) viewHolder, groupPosition);
                break;
            case 1:
                onBindItemViewNormal((ItemViewHolder) viewHolder, groupPosition);
                break;
            default:
                // do nothing
                break;
        }
    }


    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition, int viewType) {
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        // subrange returns the child at childPosition of the group; an empty mDetail hides the
        // text view.
        ChildItem item = (ChildItem) tree.subrange(groupPosition, childPosition);
        if (!TextUtils.isEmpty(item.menu.mDetail)) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.menu.mDetail);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y,
                     boolean expand) {
        // Returning false keeps the manager from expanding or collapsing a group on a tap, so
        // groups change only through toggleGroup.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(RecyclerView.ViewHolder holder, int groupPosition, int childPosition,
                     int x, int y) {
        DetailViewHolder childHolder = (DetailViewHolder) holder;

        if (!dragEnabled) {
            return false;
        }

        // Only a touch inside the detail container can start a child drag.
        final View parent = childHolder.detailContainer;

        // Shifts the row-relative touch into the container's frame, rounding translation to the
        // nearest pixel: left 16 with translationX 3.6 gives offset 20, so a touch at x 50 is
        // tested at 30.
        final int offsetX = parent.getLeft() + (int) (parent.getTranslationX() + 0.5f);
        final int offsetY = parent.getTop() + (int) (parent.getTranslationY() + 0.5f);
        return BindingAdapters.hitTest(parent, x - offsetX, y - offsetY);
    }

    @Override
    public boolean onCheckGroupCanStartDrag(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {
        // The shift pair clears the top byte of the view type: 0x80000001 becomes 0x00000100 after
        // << 8 and 1 after >> 8. Section headers, and every row while dragEnabled is false, cannot
        // start a drag; the hit test uses rootLayout with the same offset math as the child check.
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // 上位のフラグを除いたビュータイプ
        final int viewType = itemHolder.getItemViewType() << 8 >> 8;

        // セクションヘッダはドラッグできない
        if (viewType == 0 || !dragEnabled) {
            return false;
        }

        final View item = itemHolder.rootLayout;

        final int offsetX = item.getLeft() + (int) (item.getTranslationX() + 0.5f);
        final int offsetY = item.getTop() + (int) (item.getTranslationY() + 0.5f);
        return BindingAdapters.hitTest(item, x - offsetX, y - offsetY);
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(RecyclerView.ViewHolder holder, int groupPosition) {
        if (collapsed) {
            return null;
        }
        // Only non-header rows are valid here; onCheckGroupCanStartDrag rejects view type 0 before
        // a drag can get this far.
        if (((GroupItem) tree.childAt(groupPosition)).header) {
            throw new IllegalStateException("section item is expected");
        }
        // 同じセクション内の最初の項目を探す
        int start;
        // With groups [H, A, B, H, C, H] and groupPosition 2, the backward scan stops at start 1
        // because position 0 is a header, and the forward scan stops at end 2 because position 3
        // is one, giving 1..2; groupPosition 4 gives 4..4.
        for (start = groupPosition; start > 0; start--) {
            if (((GroupItem) tree.childAt(start - 1)).header) {
                break;
            }
        }
        if (((GroupItem) tree.childAt(groupPosition)).header) {
            throw new IllegalStateException("section item is expected");
        }
        // 同じセクション内の最後の項目を探す
        int last = getGroupCount() - 1;
        int end;
        // Stops at the last index, getGroupCount() - 1, when no header follows.
        for (end = groupPosition; end < last; end++) {
            if (((GroupItem) tree.childAt(end + 1)).header) {
                break;
            }
        }
        return new GroupPositionItemDraggableRange(start, end);
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Limits a child to its own group, so a drag reorders it only among its siblings.
        return collapsed ? null : new GroupPositionItemDraggableRange(groupPosition, groupPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int groupPosition, int toGroupPosition) {
        // Any target is accepted here; the range from onGetGroupItemDraggableRange already keeps a
        // group drag within its section.
        return true;
    }

    /**
     * A child may only be dropped into a non-header group; onMoveChildItem enforces the same rule by throwing.
     */
    @Override
    public boolean onCheckChildCanDrop(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
                     int toChildPosition) {
        // check the group is a section header or not
        GroupItem item = (GroupItem) tree.childAt(toGroupPosition);

        return !item.header;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Counts the child list paired with the group in groups.
        return ((TempMenuExpandableList) tree).groups.get(groupPosition).second.size();
    }

    @Override
    public int getGroupCount() {
        return tree.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come straight from the items, so RecyclerView keeps holder identity across moves
        // made by onMoveGroupItem.
        return ((GroupItem) (tree.childAt(groupPosition))).itemId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child keeps its id within a group; onMoveChildItem replaces it only when the child
        // changes group.
        return ((ChildItem) tree.subrange(groupPosition, childPosition)).itemId;
    }

    @Override
    public int getChildItemViewType(int fromGroupPosition, int toGroupPosition) {

        // Every child shares view type 0.
        return 0;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
        // Removing first shifts later entries left, so inserting at toGroupPosition puts the group
        // exactly there: moving index 1 of [A, B, C, D] to 3 gives [A, C, D] and then [A, C, D,
        // B]. The group's child list moves with its pair.
        TempMenuExpandableList list = (TempMenuExpandableList) tree;
        if (fromGroupPosition != toGroupPosition) {
            Pair<Tree.Child, List<Tree.Range>> group = list.groups.remove(fromGroupPosition);
            list.groups.add(toGroupPosition, group);
        }
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
                  int toChildPosition) {
        TempMenuExpandableList list = (TempMenuExpandableList) tree;
        // A move to the same slot of the same group is ignored.
        if (fromGroupPosition != toGroupPosition || fromChildPosition != toChildPosition) {
            Pair<Tree.Child, List<Tree.Range>> fromGroup = list.groups.get(fromGroupPosition);
            Pair<Tree.Child, List<Tree.Range>> toGroup = list.groups.get(toGroupPosition);
            if (((GroupItem) fromGroup.first).header) {
                throw new IllegalStateException("Source group is a section header!");
            }
            if (((GroupItem) toGroup.first).header) {
                throw new IllegalStateException("Destination group is a section header!");
            }
            // Uses the same remove-then-insert order as onMoveGroupItem, so toChildPosition is the
            // child's final index.
            ChildItem child = (ChildItem) fromGroup.second.remove(fromChildPosition);
            // 別のグループへ移動した場合は新しいIDを振る
            if (toGroupPosition != fromGroupPosition) {
                // A child leaving its group takes the destination's nextChildId, which is then
                // advanced (7 is assigned and the counter becomes 8), so the child does not keep
                // an id issued by its old group.
                child.itemId = ((GroupItem) toGroup.first).nextChildId++;
            }
            toGroup.second.add(toChildPosition, child);
        }
    }

    /**
     * The drag start and finish hooks do no work; data changes happen only in onMoveGroupItem and
     * onMoveChildItem.
     */
    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
    }

    /**
     * Handles every click routed through itemClickListener, so parentView is the clicked view
     * itself and not necessarily the row root.
     */
    public void onItemClick(View parentView) {
        // Resolves the adapter position of the holder containing the clicked view; NO_POSITION, as
        // for a row being removed or not yet laid out, ends the click.
        int pos = RecyclerViewAdapterUtils.getParentRecyclerView(parentView).findContainingViewHolder(parentView).getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }

        // Unpacks the flat position into a group and a child; for a group row the child part is
        // RecyclerView.NO_POSITION, which the rl_expand case relies on.
        long expandablePosition = expandableHost.getExpandablePosition(pos);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        switch (parentView.getId()) {
            case R.id.rl_root:
                // The tag is the TempMenu set by onBindItemViewNormal when showCheckbox or
                // editMode is on; those are the only binds that attach this listener to rl_root.
                ImageView imgCheck = (ImageView) parentView.findViewById(R.id.img_check);
                TempMenu menu = (TempMenu) parentView.getTag();
                // Example: with hideOtherPost false, a checked menu becomes unchecked; with it
                // true, the result is always true.
                menu.mIsChecked = hideOtherPost || !menu.mIsChecked;
                imgCheck.setSelected(menu.mIsChecked);
                if (!menu.mIsChecked) {
                    // Unchecked
                    if (checkListener != null) {
                        checkListener.onMenuUnchecked(menu);
                    }
                } else {
                    // Checked
                    if (checkListener != null) {
                        checkListener.onMenuChecked(menu);
                    }
                }
                // シングルモード
                if (editMode) {
                    // Clears every group's menu, headers included, then restores the tapped one
                    // from its check image, leaving a single checked menu; other rows' images
                    // change only when those rows are rebound.
                    for (int i = 0; i < tree.size(); i++) {
                        GroupItem item = (GroupItem) tree.childAt(i);
                        item.menu.mIsChecked = false;
                    }
                    menu.mIsChecked = imgCheck.isSelected();
                }
                break;
            case R.id.img_more:
                TempMenu tempMenu = (TempMenu) parentView.getTag();
                // The popup's items depend on the menu's state; a state other than ACTIVE or
                // INACTIVE inflates none.
                PopupMenu popupMenu = new PopupMenu(context, parentView);
                //メニューの状態によって処理を変える
                if (TextUtils.equals(tempMenu.getState(), Menu2.Availability.ACTIVE.toString())) {
                    popupMenu.getMenuInflater().inflate(R.menu.menu_active, popupMenu.getMenu());
                } else if (TextUtils.equals(tempMenu.getState(), Menu2.Availability.INACTIVE.toString())) {
                    popupMenu.getMenuInflater().inflate(R.menu.menu_deactive, popupMenu.getMenu());
                }
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.menu_item_active) {
                    } else if (item.getItemId() == R.id.menu_item_deactive) {
                    } else if (item.getItemId() == R.id.menu_item_edit) {
                    }
                    return true;
                });
                popupMenu.show();

                break;
            case R.id.rl_expand:
                // Only group rows toggle, recognised by a child part of NO_POSITION.
                if (childPosition == RecyclerView.NO_POSITION) {
                    toggleGroup(groupPosition);
                }
                break;
            default:
                // do nothing
                break;
        }
    }


    /**
     * セクションヘッダのバインド: タイトルを表示する
     */
    private void onBindSectionHeaderViewNormal(ItemViewHolder holder, int groupPosition) {
        final GroupItem item = (GroupItem) tree.childAt(groupPosition);
        holder.titleText.setText(item.menu.mHeader);
    }

    /**
     * メニュー項目のバインド
     */
    private void onBindItemViewNormal(ItemViewHolder holder, int groupPosition) {
        final GroupItem item = (GroupItem) tree.childAt(groupPosition);
        final TempMenu menu = item.menu;
        CustomerKind menuType = menu.menuType;
        // Some item layouts lack the badge view, so it is optional here.
        if (holder.badgeText != null) {
            ViewUtils.setMenuTypeBadge(holder.badgeText, menuType);
        }

        // 保留中のIDと一致したら、グループの開閉を切り替える
        if (TextUtils.equals(menu.getObjectId(), pendingScrollId)) {
            // Clearing the id first makes the toggle happen once; posting it moves toggleGroup out
            // of the current bind call onto the calling thread's looper.
            pendingScrollId = null;
            new Handler().postDelayed(() -> toggleGroup(groupPosition), 1);
        }

        String price = AppUtils.formatCurrency(menu.mPrice);
        String duration = "";
        // A duration of zero or less leaves the text empty.
        if (menu.mTime > 0) {
            duration = String.format(SybetixApplication.getAppContext().getString(R.string.ixtetia_page_menu_duration), menu.mTime);
        }

        holder.titleText.setText(menu.mTitle);

        if (TextUtils.isEmpty(price)) {
            // 値段が設定されてない場合
            holder.priceText.setVisibility(View.GONE);
        } else {
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(price);
        }
        // 詳細が設定されている場合
        if (!TextUtils.isEmpty(menu.mDetail)) {
            // With a detail, the duration appears only in durationText inside the expand area,
            // which becomes a click target for onItemClick. Without one, it goes to
            // noExpandDurationText, and the expand area is hidden and detached from the listener.
            holder.noExpandDurationText.setVisibility(View.GONE);
            // 時間はExpandしたときにのみに表示します。
            holder.durationText.setText(duration);
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.expandLayout.setClickable(true);
            holder.expandLayout.setOnClickListener(itemClickListener);
            holder.expandLayout.setTag(holder);
            holder.indicator.setVisibility(View.VISIBLE);
            if (darkTheme) {
                holder.expandLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_white_no_ripper));
            } else {
                holder.expandLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_no_ripper));
            }
        } else {
            holder.noExpandDurationText.setText(duration);
            holder.noExpandDurationText.setVisibility(View.VISIBLE);
            holder.expandLayout.setVisibility(View.GONE);
            holder.expandLayout.setClickable(false);
            holder.expandLayout.setOnClickListener(null);
            holder.indicator.setVisibility(View.GONE);
            holder.expandLayout.setBackground(null);
        }

        if (showCheckbox) {
            holder.checkImage.setVisibility(View.VISIBLE);
            // No-off and option menus never show as selected here, whatever mIsChecked holds.
            if (menu.mIsNoOff || menu.mIsMenuOption) {
                holder.checkImage.setSelected(false);
            } else {
                holder.checkImage.setSelected(menu.mIsChecked);
            }
            holder.rootLayout.setClickable(true);
            holder.rootLayout.setTag(menu);
            if (darkTheme) {
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_white_no_ripper));
            } else {
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_no_ripper));
            }
            holder.rootLayout.setOnClickListener(itemClickListener);
        } else {
            holder.rootLayout.setClickable(false);
            holder.rootLayout.setOnClickListener(null);
            holder.rootLayout.setBackground(null);
            holder.checkImage.setVisibility(View.GONE);
        }

        // 編集モードでは、項目全体をクリックできるようにする
        if (editMode) {
            // Runs after the checkbox block, so in edit mode the row is clickable and tagged even
            // when showCheckbox is false.
            holder.rootLayout.setClickable(true);
            holder.rootLayout.setTag(menu);
            if (darkTheme) {
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_white_no_ripper));
            } else {
                holder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_no_ripper));
            }
            holder.rootLayout.setOnClickListener(itemClickListener);
            if (singleSelect) {
                // A row is highlighted only when its id equals selectedObjectId and it is checked;
                // other rows get the plain selector. A new MenuTouchListener is attached on every
                // bind.
                if (TextUtils.equals(selectedObjectId, menu.mObjectId) & menu.mIsChecked) {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.green_teal));
                } else {
                    holder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_no_ripper));
                }
                holder.rootLayout.setOnTouchListener(new MenuTouchListener(this, menu, holder));
            } else {
                // In multi-select edit mode the image follows mIsChecked even for no-off and
                // option menus.
                holder.checkImage.setSelected(menu.mIsChecked);
            }
        }

        // ドラッグ・展開状態に応じて背景とインジケータを更新する
        final int flags = holder.getDragStateFlags();
        // dragState holds the flags stored by setExpandStateFlags, so this block reads drag flags
        // from getDragStateFlags and expand flags from dragState.
        final int dragState = holder.dragState;

        // Nothing below runs unless the top bit is set in one of the two flag sets, and then the
        // backgrounds chosen above are kept; when the block runs, setBackgroundResource replaces
        // them.
        if (((flags & 0x80000000) != 0) || ((dragState & 0x80000000) != 0)) {
            int bgResId;
            final boolean isExpanded;
            final boolean animateIndicator = ((dragState & 8) != 0);

            // Flag bit 2 picks the active drag background, bits 1 and 4 together pick the dragging
            // one, and anything else picks the normal background for the theme.
            if ((flags & 2) != 0) {
                bgResId = R.drawable.bg_group_item_dragging_active_state;

            } else if (((flags & 1) != 0) && ((flags & 4) != 0)) {
                bgResId = R.drawable.bg_group_item_dragging_state;

            } else {
                if (darkTheme) {
                    bgResId = R.drawable.dark_bg_group_item_normal_state;
                } else {
                    bgResId = R.drawable.bg_group_item_normal_state;
                }

            }

            // Bit 4 of the expand flags sets the indicator's expanded state, and bit 8 sets
            // whether it animates.
            isExpanded = ((dragState & 4) != 0);

            // set background resource (target view ID: rl_root)
            holder.rootLayout.setBackgroundResource(bgResId);

            // set expanded state (target view ID: indicator)
            final ExpandableItemIndicator indicator = holder.indicator;

            indicator.mDelegate.update(isExpanded, animateIndicator, darkTheme);

        }

        // INACTIVE menus end up unclickable, with grey text and an unselected image, overriding
        // the choices made above.
        if (TextUtils.equals(menu.getState(), Menu2.Availability.INACTIVE.toString())) {
            holder.rootLayout.setClickable(false);
            holder.checkImage.setSelected(false);
            holder.priceText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            // Any other state makes the row clickable again, even if no listener was attached.
            holder.rootLayout.setClickable(true);
            // Single-select checkbox mode replaces the check image with a teal background and
            // white text for checked rows, and a white background with black text otherwise.
            if (showCheckbox && singleSelect) {
                if (menu.mIsChecked) {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.green_teal));
                    holder.titleText.setTextColor(Color.WHITE);
                    holder.priceText.setTextColor(Color.WHITE);
                } else {
                    holder.rootLayout.setBackgroundColor(Color.WHITE);
                    holder.titleText.setTextColor(Color.BLACK);
                    holder.priceText.setTextColor(Color.BLACK);
                }
                holder.checkImage.setVisibility(View.GONE);
            }
        }

        // 詳細表示モード
        if (showDetails) {
            // No-off menus hide the image, description and duration.
            if (menu.ismIsNoOff()) {
                if (holder.menuImage != null) holder.menuImage.setVisibility(View.GONE);
                if (holder.descriptionText != null)
                    holder.descriptionText.setVisibility(View.GONE);
                holder.durationText.setVisibility(View.GONE);
            } else {
                if (holder.descriptionText != null) holder.descriptionText.setVisibility(View.VISIBLE);
                if (holder.menuImage != null) {
                    if (showImages) {
                        holder.menuImage.setVisibility(View.VISIBLE);
                        AppUtils.loadImageWithFallbackRes(menu.getImage(), holder.menuImage, R.drawable.bg_menu_no_image);
                    } else {
                        holder.menuImage.setVisibility(View.GONE); // 画像を非表示
                    }
                }

                if (holder.descriptionText != null) {
                    if (!TextUtils.isEmpty(menu.mDetail)) {
                        holder.descriptionText.setText(menu.mDetail);
                        holder.descriptionText.setVisibility(View.VISIBLE);
                    } else {
                        holder.descriptionText.setVisibility(View.GONE);
                    }
                }
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setText(duration);
            }

            // バッジの大きさだけタイトルの先頭をずらす
            TextView textView = holder.titleText;
            // Detail layouts must contain tvMenuTypeBadge, because it is measured here without a
            // null check; a hidden badge counts as zero size and zero margin.
            View leadingView = holder.badgeText;
            leadingView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int measuredWidth;
            int measuredHeight;
            if (leadingView.getVisibility() == View.VISIBLE) {
                measuredWidth = leadingView.getMeasuredWidth();
                measuredHeight = leadingView.getMeasuredHeight();
            } else {
                measuredWidth = 0;
                measuredHeight = 0;
            }
            SpannableString title = new SpannableString(textView.getText());
            int spanEnd = title.length() - 1;
            if (spanEnd >= 0) {
                // The line count is badge height over font spacing, truncated: a 40 px badge with
                // 18 px spacing gives IndentSpan 2 lines, the badge width and the 8dp margin. An
                // empty title gives spanEnd -1 and is left unspanned.
                int lines = (int) (measuredHeight / textView.getPaint().getFontSpacing());
                int margin = leadingView.getVisibility() == View.VISIBLE
                        ? textView.getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp)
                        : 0;
                title.setSpan(new IndentSpan(lines, measuredWidth, margin, 0), 0, spanEnd,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(title);
            }

            // レイアウトスタイルに応じてデータバインディングを処理
            switch (layoutStyle) {
                // A checked row shows the discountPrice stored on the menu. An unchecked row
                // recomputes it from recommendPromotion and stores the binding's value back, so a
                // checked menu keeps the price from its last unchecked bind. Style 2 does the same
                // through setItemCount, and other styles bind no price.
                case 1:
                    DraggableImagePatternItemBinding pattern1Binding = DataBindingUtil.bind(holder.itemView);
                    if (pattern1Binding != null) {
                        if (menu.mIsChecked) {
                            // 選択されている場合は割引価格をそのまま表示
                            pattern1Binding.setCount(menu.discountPrice);
                        } else {
                            // 選択されていない場合はプロモーションを適用した価格を計算して表示
                            Number originalPrice = AppUtils.calculateDiscountedPrice(menu, recommendPromotion);
                            pattern1Binding.setCount(originalPrice);
                            menu.discountPrice = pattern1Binding.getCount();
                        }
                    }
                    break;
                case 2:
                    ListGroupItemDraggableDesignImagePatternCBinding patternCBinding = DataBindingUtil.bind(holder.itemView);
                    if (patternCBinding != null) {
                        if (menu.mIsChecked) {
                            // 選択されている場合は割引価格をそのまま表示
                            patternCBinding.setItemCount(menu.discountPrice);
                        } else {
                            // 選択されていない場合はプロモーションを適用した価格を計算して表示
                            Number originalPrice = AppUtils.calculateDiscountedPrice(menu, recommendPromotion);
                            patternCBinding.setItemCount(originalPrice);
                            menu.discountPrice = patternCBinding.getItemCount();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing before expandableHost has wrapped an adapter: isExpanded is then false and
     * expandGroup does nothing.
     */
    public final void toggleGroup(int groupPosition) {
        boolean isExpanded = expandableHost.isGroupExpanded(groupPosition);
        if (isExpanded) {
            expandableHost.collapseGroup(groupPosition, null);
        } else {
            expandableHost.expandGroup(groupPosition, null);
        }
    }

    /**
     * Stores the manager's expand flags in dragState; getExpandState wraps them in a new
     * ExpandableItemState on each call.
     */
    public static abstract class BaseViewHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        public int dragState;
        public TextView titleText;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Null when the inflated layout has no tv_title.
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void setExpandStateFlags(int state) {
            this.dragState = state;
        }

        @Override
        public int getExpandStateFlags() {
            return dragState;
        }

        @Override
        public ExpandableItemState getExpandState() {
            ExpandableItemState state = new ExpandableItemState();
            state.setFlags(dragState);
            return state;
        }

    }

    /**
     * Not static, so its constructor reads the adapter's hideOtherPost and showAddMenu; later
     * changes to them do not reach a footer that already exists.
     */
    public class FooterViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_add_menu)
        public LinearLayout tvAddMenu;
        @BindView(R.id.tvOtherPost)
        public TextView tvOtherPost;

        public FooterViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView, listener);
            // ButterKnife.bind wires tvAddMenu and tvOtherPost and their click handlers through
            // the matching ViewBinding class, which requires both ids in the footer layout.
            ButterKnife.bind(this, itemView);
            if (!hideOtherPost) {
                tvOtherPost.setVisibility(View.VISIBLE);
                tvOtherPost.setPaintFlags(tvOtherPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                tvOtherPost.setVisibility(View.GONE);
            }
            if (showAddMenu) {
                tvAddMenu.setVisibility(View.VISIBLE);
            } else {
                tvAddMenu.setVisibility(View.GONE);
            }

        }

        /**
         * Reached through the debounced tv_add_menu listener; addMenuListener must not be null.
         */
        public void onClick() {
            addMenuListener.onAddMenuClick();
        }

        /**
         * otherPostListener must be set before the link is tapped; the link is visible only when
         * hideOtherPost was false at construction.
         */
        public void onClickOtherPost() {
            otherPostListener.onOtherPostClick();
        }

    }

    /**
     * Section headers and footers share this class, so many of their fields stay null when their
     * layouts lack the ids.
     */
    public static class ItemViewHolder extends MenuAdapter.BaseViewHolder {
        public ViewGroup rootLayout;
        @Nullable
        public ImageView menuImage;
        @Nullable
        public TextView descriptionText;
        public TextView priceText;
        public TextView durationText;
        public TextView noExpandDurationText;
        public ImageView checkImage;
        public TextView badgeText;

        public ExpandableItemIndicator indicator;
        public RelativeLayout expandLayout;


        public ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);

            // rl_root is also the id that onItemClick checks to treat a tap as a check toggle.
            rootLayout = itemView.findViewById(R.id.rl_root);
            this.indicator = itemView.findViewById(R.id.indicator);
            this.priceText = itemView.findViewById(R.id.tv_price);
            this.durationText = itemView.findViewById(R.id.tv_duration);
            this.noExpandDurationText = itemView.findViewById(R.id.tv_duration_no_expand);
            this.checkImage = itemView.findViewById(R.id.img_check);
            this.expandLayout = itemView.findViewById(R.id.rl_expand);
            this.badgeText = itemView.findViewById(R.id.tvMenuTypeBadge);
            this.menuImage = itemView.findViewById(R.id.iv_menu_image);
            this.descriptionText = itemView.findViewById(R.id.tv_menu_description);
        }
    }

    /**
     * detailContainer is the only area from which onCheckChildCanStartDrag lets a child drag
     * start.
     */
    public static class DetailViewHolder extends BaseViewHolder {
        public ViewGroup detailContainer;

        public DetailViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            this.detailContainer = (ViewGroup) itemView.findViewById(R.id.container_detail);
        }
    }

    /**
     * Both methods receive the tapped menu after its mIsChecked has been updated.
     */
    public interface OnMenuCheckListener {
        void onMenuUnchecked(TempMenu menuAdd);

        void onMenuChecked(TempMenu menuAdd);

    }

    public interface OnAddMenuListener {
        void onAddMenuClick();
    }

    public interface OnOtherPostListener {
        void onOtherPostClick();
    }
}
