/*
 * Shows areas as checkbox rows and tracks one chosen area by object id. The constructor marks the
 * initially selected area; after that, every checkbox change or row click goes through selectArea.
 * selectArea pushes the choice to the edit-area fragment when a listener is set. It then rewrites
 * every area's enabled flag and redraws all rows. Rows are bound from those enabled flags on the
 * shared ParseArea objects.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calralix.sybetix.fragment.EditAreaFragment;
import jp.sybetix.app.android.R;

import app.booking.data.ParseArea;
import app.ui.booking.EditAreaController;

public class AreaAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ParseArea> areas;
    public ParseArea selected;
    public OnAreaSelectedListener listener;

    public AreaAdapter(Context context, List<ParseArea> areas, ParseArea selected) {
        this.context = context;
        this.areas = areas;
        this.selected = selected;

        // The listener is still null during construction, so this loop only sets enabled flags and
        // does not touch the fragment; with a null selected nothing is marked.
        for (ParseArea area : areas) {
            if (selected != null && TextUtils.equals(area.getObjectId(), selected.getObjectId())) {
                area.enabled = true;
                selectArea(area);
            }
        }
    }

    /**
     * Assumes any listener is an EditAreaController.AreaSelectedListener; another implementation
     * throws ClassCastException on the cast. A null area disables the fragment's OK button, and a
     * non-null one enables it.
     */
    public final void selectArea(ParseArea area) {
        if (listener != null) {
            EditAreaFragment fragment = ((EditAreaController.AreaSelectedListener) listener).callback.fragment;
            fragment.currentArea = area;
            if (area != null) {
                fragment.mTvOk.setEnabled(true);
            } else {
                fragment.mTvOk.setEnabled(false);
            }
        }

        // Flags are derived from object ids alone. For ids A, B, C with B chosen, they become
        // false, true, false. TextUtils.equals also treats two null ids as equal.
        for (ParseArea parseArea : areas) {
            if (TextUtils.equals(area.getObjectId(), parseArea.getObjectId())) {
                parseArea.enabled = true;
            } else {
                parseArea.enabled = false;
            }
        }
        // Any row's checkbox may have changed, so the whole list is rebound rather than a single
        // item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AreaViewHolder holder = (AreaViewHolder) viewHolder;
        final ParseArea area = areas.get(position);
        holder.nameText.setText(area.getWards());
        // A recycled row still holds the previous item's listener, so it is cleared first;
        // otherwise setChecked would fire it and reselect the old area.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(area.enabled);
        // The position is fixed at bind time and is used to index into adapter.areas when the box
        // changes.
        holder.checkBox.setOnCheckedChangeListener(new AreaCheckedListener(this, position, area));
        holder.root.setOnClickListener(new AreaClickListener(this, holder, area));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AreaViewHolder(LayoutInflater.from(context).inflate(R.layout.search_ixtetia_by_area_item, viewGroup, false));
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public CheckBox checkBox;
        public View root;

        public AreaViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_area);
            checkBox = itemView.findViewById(R.id.checkbox);
            root = itemView.findViewById(R.id.root);
        }
    }

    public interface OnAreaSelectedListener {
    }
}
