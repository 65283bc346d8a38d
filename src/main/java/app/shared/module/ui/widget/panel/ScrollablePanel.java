package app.shared.module.ui.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import app.touch.scroll.ScrollSyncListener;
import app.touch.scroll.panel.BookingScheduleType;
import jp.co.calralix.sybetix.customview.schedule.CellRecyclerView;
import jp.co.calralix.sybetix.customview.schedule.HeaderLayoutManager;
import jp.co.calralix.sybetix.customview.schedule.ParentRecyclerView;

/**
 * Two-way scrolling table of the schedule screens (MyScrollablePanel,
 * ScheduleFragment, BookingCalendarFragment, ScheduleAdapter). Rows (days) run side by side in
 * recyclerView, each a header cell (column 0) over a vertical list of its cells. Row 0, the column
 * headers, stays on the left in headerRecyclerView under the corner cell (0, 0). Vertical scrolling
 * is mirrored across all the vertical lists by ScrollSyncListener.
 */
public class ScrollablePanel extends FrameLayout {

    /** Called with the first visible row position when the row list comes to rest. */
    public interface SnapListener {
        void onSnapped(int position);
    }

    public final CellRecyclerView headerRecyclerView;
    public final ParentRecyclerView recyclerView;
    public final FrameLayout firstItemView;
    public PanelAdapter panelAdapter;
    public BookingScheduleType scheduleType = BookingScheduleType.SCHEDULE_TYPE;
    public SnapListener snapListener;

    protected final HashSet<RecyclerView> verticalLists = new HashSet<>();
    protected final ScrollSyncListener scrollSync = new ScrollSyncListener(verticalLists);
    protected final RowsAdapter rowsAdapter = new RowsAdapter();
    protected final CellsAdapter headerAdapter = new CellsAdapter(0);

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstItemView = new FrameLayout(context);
        headerRecyclerView = new CellRecyclerView(context, null);
        headerRecyclerView.setLayoutManager(new HeaderLayoutManager(context, RecyclerView.VERTICAL, false));
        followVertical(headerRecyclerView);
        LinearLayout headerColumn = new LinearLayout(context);
        headerColumn.setOrientation(LinearLayout.VERTICAL);
        headerColumn.addView(firstItemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerColumn.addView(headerRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));

        recyclerView = new ParentRecyclerView(context, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapListener != null) {
                    int position = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) snapListener.onSnapped(position);
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(headerColumn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(recyclerView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTypeScrollablePanel(BookingScheduleType type) {
        this.scheduleType = type;
    }

    public void setSnapListener(SnapListener listener) {
        this.snapListener = listener;
    }

    public void setupPanelAdapter(PanelAdapter adapter) {
        this.panelAdapter = adapter;
        headerRecyclerView.setAdapter(headerAdapter);
        recyclerView.setAdapter(rowsAdapter);
        notifyDataChanged();
    }

    /** Rebinds every cell from the adapter. */
    public void notifyDataChanged() {
        if (panelAdapter == null) return;
        bindHeaderCell(firstItemView, 0);
        headerAdapter.notifyDataSetChanged();
        rowsAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataChanged();
    }

    /** Back to the first row and the top of every list. */
    public void reset() {
        recyclerView.scrollToPosition(0);
        for (RecyclerView list : verticalLists) {
            list.scrollToPosition(0);
        }
    }

    /** Shows row position index (row index + 1) first. */
    public void scrollTo(int index) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }

    public void scrollToDay(int index) {
        scrollTo(index);
    }

    protected void followVertical(RecyclerView list) {
        if (verticalLists.add(list)) {
            list.addOnItemTouchListener(scrollSync);
        }
    }

    /** Puts a new row list at the same vertical position as the header list. */
    protected void alignWithHeader(RecyclerView list) {
        LinearLayoutManager header = (LinearLayoutManager) headerRecyclerView.getLayoutManager();
        int position = header.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) return;
        View first = header.findViewByPosition(position);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, first == null ? 0 : first.getTop());
    }

    /** Binds cell (0, row) into a fixed container, reusing its holder while the view type matches. */
    protected void bindHeaderCell(FrameLayout container, int row) {
        int viewType = panelAdapter.getItemViewType(0, row);
        Object[] cell = (Object[]) container.getTag();
        if (cell == null || (Integer) cell[1] != viewType) {
            RecyclerView.ViewHolder created = panelAdapter.onCreateViewHolder(container, viewType);
            container.removeAllViews();
            container.addView(created.itemView);
            cell = new Object[]{created, viewType};
            container.setTag(cell);
        }
        panelAdapter.onBindViewHolder((RecyclerView.ViewHolder) cell[0], 0, row);
    }

    /** Cells of one row, columns 1.. of the adapter. */
    protected class CellsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int row;

        public CellsAdapter(int row) {
            this.row = row;
        }

        @Override
        public int getItemCount() {
            return panelAdapter == null ? 0 : Math.max(panelAdapter.getColumnCount() - 1, 0);
        }

        @Override
        public int getItemViewType(int position) {
            return panelAdapter.getItemViewType(position + 1, row);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return panelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            panelAdapter.onBindViewHolder(holder, position + 1, row);
        }
    }

    protected static class RowViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout headerCell;
        public final CellRecyclerView cellList;
        public final CellsAdapter cellsAdapter;

        public RowViewHolder(LinearLayout itemView, FrameLayout headerCell, CellRecyclerView cellList, CellsAdapter cellsAdapter) {
            super(itemView);
            this.headerCell = headerCell;
            this.cellList = cellList;
            this.cellsAdapter = cellsAdapter;
        }
    }

    /** Rows 1.. of the adapter, one per item. */
    protected class RowsAdapter extends RecyclerView.Adapter<RowViewHolder> {
        @Override
        public int getItemCount() {
            return panelAdapter == null ? 0 : Math.max(panelAdapter.getRowCount() - 1, 0);
        }

        @NonNull
        @Override
        public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout headerCell = new FrameLayout(context);
            CellRecyclerView cellList = new CellRecyclerView(context, null);
            cellList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            CellsAdapter cellsAdapter = new CellsAdapter(1);
            cellList.setAdapter(cellsAdapter);
            column.addView(headerCell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(cellList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            return new RowViewHolder(column, headerCell, cellList, cellsAdapter);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RowViewHolder holder) {
            followVertical(holder.cellList);
            alignWithHeader(holder.cellList);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RowViewHolder holder) {
            if (verticalLists.remove(holder.cellList)) {
                holder.cellList.removeOnItemTouchListener(scrollSync);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
            int row = position + 1;
            bindHeaderCell(holder.headerCell, row);
            holder.cellsAdapter.row = row;
            holder.cellsAdapter.notifyDataSetChanged();
            alignWithHeader(holder.cellList);
        }
    }
}
