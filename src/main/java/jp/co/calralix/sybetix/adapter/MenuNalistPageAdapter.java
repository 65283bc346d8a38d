/*
 * Drives a RecyclerView of MenuRow entries read from menuList: section headers, a recommend row
 * and menu rows. getItemViewType maps each row to type 0, 1 or 2, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it. The DraggableItemAdapter callbacks let menu rows
 * be dragged only within their own section. Taps on the more icon and on the recommend row come
 * back to onClick.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.collections.Sequence;
import app.ui.binding2.MenuIxtetiaPageItemBinding;
import app.ui.binding2.MenuIxtetiaPageItemPatternBinding;
import app.ui.binding2.MenuIxtetiaPatternBinding;
import app.booking.data.MenuItemAdapter;
import app.booking.data.MenuItemAdapter.MenuRow;
import app.parse.model.Menu2.Availability;
import app.util2.AppUtils;
import app.text.span.IndentSpan;

import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.viewholder.MenuViewHolder;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import app.util.BindingAdapters;

public class MenuNalistPageAdapter extends RecyclerView.Adapter implements View.OnClickListener, DraggableItemAdapter {
    /**
     * Passed to AppUtils.calculateDiscountedPrice for the prices shown in layout modes 1 and 2; it
     * may be null.
     */
    @Nullable
    public RecommendPromotion promotion;
    /**
     * onMoveItem also requires this to be a MenuItemAdapter, whose items list it reorders.
     */
    public Sequence menuList;
    public Context context;
    public MenuItemClickListener menuClickListener;
    public RecommendAddListener addRecommendListener;
    public MenuActionListener menuActionListener;
    public ItemMoveListener moveListener;
    public boolean showMenuInfo = true;
    /**
     * Turns on the more icon with its action popup, and must also be on before any menu row can
     * start a drag.
     */
    public boolean showMore = false;
    public boolean showBadge = true;
    /**
     * Chooses the menu row layout at inflation. Modes 1 and 2 cast holders to that mode's binding,
     * so the mode must not change once menu rows exist.
     */
    public int layoutMode = 0;

    public static class HeaderViewHolder extends AbstractDraggableItemViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class RecommendViewHolder extends AbstractDraggableItemViewHolder {
        @BindView(R.id.tv_add_recommend_menu)
        public TextView tvAddRecommend;

        public RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    public interface MenuActionListener {
        void onActivateMenu(TempMenu tempMenu);

        void onChange();

        void onDeactivateMenu(TempMenu tempMenu);

        void onDeleteMenu(TempMenu tempMenu);

        void onEditMenu(TempMenu tempMenu);
    }

    public interface MenuItemClickListener {
        void onItemMenuClick(View view, TempMenu tempMenu);
    }

    public interface RecommendAddListener {
        void onAddRecommendClick();
    }

    public MenuNalistPageAdapter(Context context, Sequence list, int mode, @Nullable RecommendPromotion promotion) {
        this.context = context;
        this.menuList = list;
        // Stable ids come from MenuRow.id, so each row needs a distinct id that stays with it when
        // rows move. RecyclerView accepts this call only before an observer is registered.
        this.setHasStableIds(true);
        this.layoutMode = mode;
        this.promotion = promotion;
    }

    @Override
    public int getItemCount() {
        return this.menuList.size();
    }

    @Override
    public long getItemId(int position) {
        return ((MenuRow) this.menuList.get(position)).id;
    }

    @Override
    public boolean onCheckCanDrop(int fromPosition, int toPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    /**
     * Reorders the backing list itself. For rows [A, B, C, D], moving 1 to 3 removes B, leaving
     * [A, C, D], then inserts it at index 3, giving [A, C, D, B].
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        MenuItemAdapter items = (MenuItemAdapter) this.menuList;
        if (fromPosition != toPosition) {
            MenuRow row = items.items.remove(fromPosition);
            items.items.add(toPosition, row);
        }
        // The listener hears every call, including one where both positions match and the list is
        // left unchanged.
        if (this.moveListener != null) {
            this.moveListener.onItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Returns the first and last rows of the section that holds position. The backward loop stops
     * at index 0 or just after the nearest header. The forward loop advances position until the
     * next row is a header or the list ends. For rows [H, a, b, H, c, d], position 4 gives 4 to 5
     * and position 1 gives 1 to 2.
     */
    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // the item may only be dragged between the headers that bound its section
        if (((MenuRow) this.menuList.get(position)).menu.isHeader()) {
            throw new IllegalStateException("section item is expected");
        } else {
            int i;
            for (i = position; i > 0; --i) {
                if (((MenuRow) this.menuList.get(i - 1)).menu.isHeader()) {
                    break;
                }
            }

            if (((MenuRow) this.menuList.get(position)).menu.isHeader()) {
                throw new IllegalStateException("section item is expected");
            } else {
                int j;
                for (j = this.getItemCount() - 1; position < j; ++position) {
                    if (((MenuRow) this.menuList.get(position + 1)).menu.isHeader()) {
                        break;
                    }
                }

                return new ItemDraggableRange(i, position);
            }
        }
    }

    /**
     * Allows a drag only for menu rows, only while showMore is on, and only when the touch lands
     * inside the row's container view.
     */
    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        if (holder.getItemViewType() != 2) {
            return false;
        } else if (!this.showMore) {
            return false;
        } else {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            View container = viewHolder.mContainer;
            // Converts the touch point into the container's own coordinates. With x at 120, a left
            // edge of 20 and a translation of 9.6, the rounded offset is 30, so x becomes 90.
            x -= container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5F);
            y -= container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5F);
            return BindingAdapters.hitTest(container, x, y);
        }
    }

    /**
     * Type 0 is a header, type 1 a row whose menu title equals NORECOMMEND, and type 2 any other
     * row; onCreateViewHolder and onBindViewHolder switch on the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return ((MenuRow) this.menuList.get(position)).menu.isHeader() ? 0 : (TextUtils.equals(((MenuRow) this.menuList.get(position)).menu.mTitle, "NORECOMMEND") ? 1 : 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                final MenuItemAdapter.MenuRow menuRow = (MenuRow) this.menuList.get(position);
                headerHolder.tvTitle.setText(menuRow.menu.mHeader);
                // This cast needs tv_title's parent in list_section_header to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerHolder.tvTitle.getLayoutParams();
                // Every header except the one at position 0 gets the 16dp top margin; both
                // branches set it because holders are reused.
                if (position > 0) {
                    layoutParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.activity_margin_16dp);
                } else {
                    layoutParams.topMargin = 0;
                }

                headerHolder.tvTitle.setLayoutParams(layoutParams);
                return;
            case 1:
                RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
                // Taps reach onClick, which calls addRecommendListener, so that listener must be
                // set whenever this row can appear.
                recommendViewHolder.tvAddRecommend.setOnClickListener(this);
                return;
            case 2:
                MenuViewHolder header = (MenuViewHolder) holder;
                final MenuItemAdapter.MenuRow item = (MenuRow) this.menuList.get(position);
                // A recycled holder still carries the previous row's texts and visibilities, so
                // these are reset before bind fills them again.
                header.tvTitle.setText("");
                header.tvDuration.setText("");
                header.tvPrice.setText("");
                header.tvMenuDescription.setText("");
                header.tvMenuDescription.setVisibility(View.VISIBLE);
                header.divider.setVisibility(View.VISIBLE);
                TempMenu menu = item.menu;
                header.bind(menu, showMenuInfo, showBadge, menuClickListener);
                header.bindMenuType(menu.menuType);
                if (showMore) {
                    header.imgMore.setTag(item);
                    header.imgMore.setVisibility(View.VISIBLE);
                    header.imgMore.setOnClickListener(this);
                }

                // Hides the divider under the last row of a section; the final row of the whole
                // list has no next row and keeps its divider.
                if (position + 1 < menuList.size() && (((MenuRow) menuList.get(position + 1)).menu.isHeader())) {
                    header.divider.setVisibility(View.GONE);
                }

                this.adjustSpacingIfNeeded(header.tvTitle, header.tvMenuTypeBadge);
                // pricingPlan holds layoutMode. Mode 0 shows no discounted price here, while modes
                // 1 and 2 push it into the data binding that onCreateViewHolder inflated for that
                // mode.
                int pricingPlan = this.layoutMode;
                if (pricingPlan != 1) {
                    if (pricingPlan == 2) {
                        ((MenuIxtetiaPatternBinding) DataBindingUtil.bind(header.itemView)).itemBinding.setRatingValue(AppUtils.calculateDiscountedPrice(menu, this.promotion));
                    }
                } else {
                    ((MenuIxtetiaPageItemPatternBinding) DataBindingUtil.bind(header.itemView)).includedItem.setAmount(AppUtils.calculateDiscountedPrice(menu, this.promotion));
                }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section_header, parent, false));
            case 1:
                return new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_menu_item, parent, false));
            case 2:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Mode 0 and any unknown mode use the plain page item layout; every branch
                // returns, so nothing falls through to the default.
                switch (this.layoutMode) {
                    case 0:
                    default:
                        return new MenuViewHolder(MenuIxtetiaPageItemBinding.inflate(inflater, parent, false).getRoot());
                    case 1:
                        return new MenuViewHolder(MenuIxtetiaPageItemPatternBinding.inflate(inflater, parent, false).getRoot());
                    case 2:
                        return new MenuViewHolder(MenuIxtetiaPatternBinding.inflate(inflater, parent, false).getRoot());
                }
            default:
                throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
        }
    }

    // indents the title so that it flows around the menu type badge
    private void adjustSpacingIfNeeded(TextView tv_item_title, View leadingView) {
        if (tv_item_title != null && leadingView != null) {
            leadingView.measure(-2, -2);
            int leadingViewWidth = 0;
            int leadingViewHeight = 0;
            // A badge that isn't visible counts as zero size and adds no right margin, so the
            // title gets no indent.
            if (leadingView.getVisibility() == View.VISIBLE) {
                leadingViewWidth = leadingView.getMeasuredWidth();
                leadingViewHeight = leadingView.getMeasuredHeight();
            }

            SpannableString newStr = new SpannableString(tv_item_title.getText());
            int lastCharPos = newStr.length() - 1;
            if (lastCharPos >= 0) {
                float fontSpacing = tv_item_title.getPaint().getFontSpacing();
                // Counts the title lines beside the badge, truncated: a 40-pixel badge with
                // 18-pixel font spacing indents 2 lines.
                int linesIndented = (int) (leadingViewHeight / fontSpacing);
                int rightMarginWidth = 0;
                if (leadingView.getVisibility() == View.VISIBLE) {
                    rightMarginWidth = tv_item_title.getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp);
                }

                int indentScale = 0;
                IndentSpan span = new IndentSpan(linesIndented, leadingViewWidth, rightMarginWidth, indentScale);
                // The span covers index 0 up to, but not including, the last character, and the
                // spanned text replaces the title.
                newStr.setSpan(span, 0, lastCharPos, 33);
                tv_item_title.setText(newStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_more:
                final TempMenu menu = ((MenuRow) v.getTag()).menu;
                PopupMenu popup = new PopupMenu(this.context, v);
                // Recommend-category menus get menu_change; other menus get menu_deactive when
                // INACTIVE or menu_active when ACTIVE. Any other state leaves the popup with no
                // items.
                if (TextUtils.equals(menu.mParentCategory, "RECOMMEND")) {
                    popup.getMenuInflater().inflate(R.menu.menu_change, popup.getMenu());
                } else if (TextUtils.equals(menu.getState(), Availability.INACTIVE.toString())) {
                    popup.getMenuInflater().inflate(R.menu.menu_deactive, popup.getMenu());
                } else if (TextUtils.equals(menu.getState(), Availability.ACTIVE.toString())) {
                    popup.getMenuInflater().inflate(R.menu.menu_active, popup.getMenu());
                }

                // The fully qualified name selects the app.ui.list class rather than this
                // adapter's inner MenuItemClickListener interface.
                popup.setOnMenuItemClickListener(new app.ui.list.MenuItemClickListener(this, menu));
                popup.show();
                break;
            case R.id.tv_add_recommend_menu:
                this.addRecommendListener.onAddRecommendClick();
        }

    }
}
