/*
 * A notification tab that inflates its layout into itself, then looks up the title, badge
 * container, badge count and dot views. Callers set its look through the setters. A positive count
 * shows the badge or dot, and zero or less hides it. The title switches between selected and
 * unselected fonts and colors.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import jp.sybetix.app.android.R;

import app.util2.AppUtils;

public class NotificationTabView extends RelativeLayout {
    public Context context;
    public TextView titleView;
    public LinearLayout badgeLayout;
    public TextView badgeNumber;
    public View dotView;

    public NotificationTabView(Context context) {
        super(context);
        this.context = context;

        // Inflate XML
        LayoutInflater.from(context).inflate(R.layout.tab_custom_notification_layout, this);

        titleView = findViewById(R.id.tv_title);
        badgeLayout = findViewById(R.id.ln_badge);
        badgeNumber = findViewById(R.id.tv_setting_badge_number);
        dotView = findViewById(R.id.view_dot);
    }

    /**
     * Set tab button notification badge count
     * @param notificationCount int
     */
    public void setBadgeCount(int notificationCount) {
        // A non-positive count hides the badge with GONE, so it takes no space; the old number
        // text is left as it was.
        if (notificationCount > 0) {
            badgeLayout.setVisibility(VISIBLE);
            badgeNumber.setText(String.valueOf(notificationCount));
        } else {
            badgeLayout.setVisibility(GONE);
        }
    }

    /**
     * Set tab button notification dot
     * @param notificationCount int
     */
    public void setDotVisible(int notificationCount) {
        // The dot is shown for any positive count; the count itself is not displayed.
        if (notificationCount > 0) {
            dotView.setVisibility(VISIBLE);
        } else {
            dotView.setVisibility(GONE);
        }
    }

    /**
     * Set tab button state
     * @param isSelected boolean
     */
    public void setTitleSelected(boolean isSelected) {
        if (isSelected) {
            // In an English locale the selected title loads the medium font asset through
            // Calligraphy; otherwise the system bold style is used.
            if (AppUtils.isEnglishLocale()) {
                titleView.setTypeface(TypefaceUtils.load(getContext().getAssets(),
                        getResources().getString(R.string.font_medium)));
            } else {
                titleView.setTypeface(null, Typeface.BOLD);
            }

            titleView.setTextColor(getResources().getColor(R.color.black));
        } else {
            if (AppUtils.isEnglishLocale()) {
                titleView.setTypeface(TypefaceUtils.load(getContext().getAssets(),
                        getResources().getString(R.string.font_regular)));
            } else {
                // Passing null resets the title to the default typeface for non-English locales.
                titleView.setTypeface(null);
            }

            titleView.setTextColor(getResources().getColor(R.color.pinkish_grey));
        }
    }

    /**
     * Set tab button state
     * @param isSelected boolean
     */
    public void applyTitleStyle(boolean isSelected) {
        // Unlike setTitleSelected, this always loads the medium or regular font asset, whatever
        // the locale.
        if (isSelected) {
            titleView.setTypeface(TypefaceUtils.load(getContext().getAssets(), getResources().getString(R.string.font_medium)));
            titleView.setTextColor(getResources().getColor(R.color.black));
        } else {
            titleView.setTypeface(TypefaceUtils.load(getContext().getAssets(), getResources().getString(R.string.font_regular)));
            titleView.setTextColor(getResources().getColor(R.color.pinkish_grey));
        }
    }
}
