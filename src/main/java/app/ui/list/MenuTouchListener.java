/*
 * Highlights a MenuAdapter row while it is pressed. DOWN, MOVE and POINTER_DOWN paint rootLayout
 * green_teal, and CANCEL does the same when the menu is checked. Every other action, such as UP,
 * restores the selector_no_ripper background.
 */
package app.ui.list;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public class MenuTouchListener implements View.OnTouchListener {

    public final MenuAdapter adapter;
    public final TempMenu menu;
    public final MenuAdapter.ItemViewHolder holder;

    public MenuTouchListener(MenuAdapter adapter, TempMenu data, MenuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.menu = data;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_POINTER_DOWN ||
                (event.getAction() == MotionEvent.ACTION_CANCEL && menu.mIsChecked)) {
            holder.rootLayout.setBackgroundColor(adapter.context.getResources().getColor(R.color.green_teal));
        } else {
            holder.rootLayout.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.selector_no_ripper));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
