package app.shared.module.ui.widget.panel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cells of a ScrollablePanel. Row 0 holds the column headers and column 0 the row headers; cell
 * (0, 0) is the corner.
 */
public abstract class PanelAdapter {
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public int getItemViewType(int column, int row) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int column, int row);
}
