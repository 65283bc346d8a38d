/*
 * Shows a list of available start times, with each item's first string formatted as a time in one
 * text view. The layout is picked from viewType when a holder is created. selectedPosition decides
 * which row is drawn selected in white; every other row uses brownish grey. The item position is
 * stored as the label's tag, so one shared clickListener can tell which row was tapped.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import app.booking.data.SerializableTwoStrings;
import app.util2.AppUtils;
import app.ui.list.BaseListAdapter;

public class AvailableTimeAdapter extends BaseListAdapter<SerializableTwoStrings> {

    public enum ViewType {
        DEFAULT_TYPE,
        CHANGE_TYPE
    }
    /**
     * -1 means no row is selected. bindItem only compares this value with the position, so rows
     * must be rebound after it changes.
     */
    public int selectedPosition = -1;

    /**
     * Read only when holders are created, so changing it affects only rows inflated afterwards.
     */
    public ViewType viewType = ViewType.DEFAULT_TYPE;

    public View.OnClickListener clickListener;

    public AvailableTimeAdapter(Context context, ArrayList<SerializableTwoStrings> objects, RecyclerView.LayoutManager layoutManager) {
        super(context, objects, layoutManager);
        // Load-more is turned off for this list.
        setLoadMoreEnabled(false);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        if (viewType == ViewType.DEFAULT_TYPE) {
            View view = inflater.inflate(R.layout.available_time_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.available_change_time_item, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // value1 holds the start time; value2 is not read here.
        String startTime = items.get(position).value1;
        String timeText = AppUtils.formatTime(startTime);
        viewHolder.tvAvailableTime.setText(timeText);
        viewHolder.tvAvailableTime.setTag(position);
        if (position == selectedPosition) {
            viewHolder.tvAvailableTime.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvAvailableTime.setSelected(true);
        } else {
            viewHolder.tvAvailableTime.setTextColor(context.getResources().getColor(R.color.brownishGrey));
            viewHolder.tvAvailableTime.setSelected(false);
        }
        if (clickListener != null) {
            viewHolder.tvAvailableTime.setOnClickListener(clickListener);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAvailableTime)
        public AppCompatTextView tvAvailableTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
