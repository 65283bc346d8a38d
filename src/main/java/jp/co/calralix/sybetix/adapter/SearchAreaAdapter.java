/*
 * Lists areas as checkable rows in a RecyclerView, where index 0 acts as a select-all toggle kept
 * in step with the other rows. The constructor and every click on a later row recompute index 0
 * from the rest. A click on index 0 pushes its new state to every row. Each click redraws the
 * whole list and then notifies the optional listener, and getCheckedAreas later collects the
 * checked entries.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.sybetix.app.android.R;

import app.booking.data.CheckableItem;
import app.ui.list.BaseListAdapter;

public class SearchAreaAdapter extends BaseListAdapter<Area> {
    public OnAreaSelectedListener listener;

    public SearchAreaAdapter(Context context, ArrayList<Area> items, RecyclerView.LayoutManager layoutManager) {
        super(context, items, layoutManager);
        // The first item is the "select all" entry: it is checked only when every other item is checked
        boolean isSelectAll = true;
        // Index 0 is skipped, so with only one item, or none, isSelectAll stays true; the isEmpty
        // checks below keep get(0) from failing on an empty list. Example: [all, A checked, B
        // unchecked] stops at B and leaves index 0 unchecked.
        for (int i = 0; i < this.items.size(); i++) {
            if (i > 0) {
                if (!this.items.get(i).isCheck()) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        if (isSelectAll) {
            if (!this.items.isEmpty()) {
                this.items.get(0).setCheck(true);
            }
        } else {
            if (!this.items.isEmpty()) {
                this.items.get(0).setCheck(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_area_item,parent,false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position) {
        final Area item = items.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvArea.setText(item.getWards());


        // position is captured when the row is bound; notifyDataSetChanged after each click
        // rebinds every row, so each row's listener is recreated with its current position.
        holder.mLnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position == 0) {
                    if (item.isCheck()) {
                        item.setCheck(false);
                        // The loop also covers index 0 itself, so every row, including the
                        // select-all entry, ends with the same state.
                        for (Area i : items) {
                            i.setCheck(false);
                        }
                    } else {
                        item.setCheck(true);
                        for (Area i : items) {
                            i.setCheck(true);
                        }
                    }
                    notifyDataSetChanged();
                } else {
                    if (item.isCheck()) {
                        item.setCheck(false);
                    } else {
                        item.setCheck(true);
                    }
                    // Same rule as in the constructor; this branch runs only for a position above
                    // 0, so the list is never empty when items.get(0) is reached.
                    boolean isSelectAll = true;
                    for (int i = 0; i < items.size(); i++) {
                        if (i > 0) {
                            if (!items.get(i).isCheck()) {
                                isSelectAll = false;
                                break;
                            }
                        }
                    }
                    if (isSelectAll) {
                        items.get(0).setCheck(true);
                    } else {
                        items.get(0).setCheck(false);
                    }
                    notifyDataSetChanged();
                }
                // Runs on every click, after the redraw is requested, whether or not anything
                // ended up checked.
                if (listener != null){
                    listener.onSelected();
                }

            }
        });

        // The checkbox is set on every bind because RecyclerView reuses holders for other
        // positions.
        if (item.isCheck()) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        public TextView mTvArea;
        @BindView(R.id.root)
        public LinearLayout mLnRoot;
        @BindView(jp.sybetix.app.android.R.id.checkbox)
        public CheckBox mCheckbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public ArrayList<Area> getCheckedAreas() {
        ArrayList<Area> checkedList = new ArrayList<>();

        // The select-all entry is an ordinary list item, so it is included when checked; each
        // entry is cast back to Area.
        for (CheckableItem item : items) {
            if (item.isCheck()) {
                checkedList.add((Area) item);
            }
        }

        return checkedList;
    }

    public interface OnAreaSelectedListener{
        public void onSelected();
    }

}
