/*
 * A tab with an icon, title, badge and dot, built by inflating its layout into itself and looking
 * up each child view. setTitleSelected changes only the title color. setBadgeCount shows or hides
 * the count badge. setDotVisible shows or hides the dot and adjusts the title's top margin to
 * match.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.sybetix.app.android.R;

public class TabView extends RelativeLayout {
    public Context context;
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout badgeLayout;
    public TextView badgeNumber;
    public View dotView;

    public TabView(Context context) {
        super(context);
        this.context = context;

        // Inflate XML
        LayoutInflater.from(context).inflate(R.layout.tab_custom_layout, this);

        iconView = findViewById(R.id.img_tab_icon);
        badgeLayout = findViewById(R.id.ln_badge);
        badgeNumber = findViewById(R.id.tv_setting_badge_number);
        titleView = findViewById(R.id.tv_tab_title);
        dotView =  findViewById(R.id.view_dot);
    }

    /**
     * Set tab button state
     * @param isSelected boolean
     */
    public void setTitleSelected(boolean isSelected) {
        // A selected title uses the framework black constant; an unselected one reads its color
        // from resources.
        int color;
        if (isSelected) {
            color = Color.BLACK;
        } else {
            color = getResources().getColor(R.color.pinkish_grey);
        }

        titleView.setTextColor(color);
    }

    /**
     * Set tab button notification badge count
     * @param notificationCount int
     */
    public void setBadgeCount(int notificationCount) {
        // A count of zero or less hides the badge with GONE; its old text is left in place.
        if (notificationCount > 0) {
            badgeLayout.setVisibility(VISIBLE);
            badgeNumber.setText(String.valueOf(notificationCount));
        } else {
            badgeLayout.setVisibility(GONE);
        }
    }

    /**
     * Set tab button notification dot
     * @param notificationCount boolean
     */
    public void setDotVisible(boolean notificationCount) {
        // Each call replaces the title's layout params with fresh wrap-content LinearLayout
        // params. With the dot shown, all title margins are zero.
        if (notificationCount) {
            dotView.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0,0,0);
            titleView.setLayoutParams(params);


        } else {
            dotView.setVisibility(GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // With the dot hidden, the title gets a top margin from the tab_title_margin_4dp
            // dimension, converted from float to int by truncation.
            int margin = (int) getResources().getDimension(R.dimen.tab_title_margin_4dp);
            params.setMargins(0,margin,0,0);
            titleView.setLayoutParams(params);


        }
    }
}
