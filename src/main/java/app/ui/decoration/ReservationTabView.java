/*
 * A reservation tab that inflates its own layout and then looks up the badge count, title and
 * badge container views. setBadgeCount shows the badge for a positive count and hides it
 * otherwise. setTitleSelected switches the title's font and color between selected and unselected
 * states.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import jp.sybetix.app.android.R;

import app.util2.AppUtils;

public class ReservationTabView extends RelativeLayout {
    public Context context;
    public TextView titleView;
    public LinearLayout badgeLayout;
    public TextView badgeNumber;

    public ReservationTabView(Context context) {
        super(context);
        this.context = context;

        // Inflate XML
        LayoutInflater.from(context).inflate(R.layout.reservation_custom_tab_layout, this);

        badgeNumber = findViewById(R.id.tv_setting_badge_number);
        titleView = findViewById(R.id.tv_text);
        badgeLayout = findViewById(R.id.ln_badge);
    }

    /**
     * Set tab button notification badge count
     * @param notificationCount int
     */
    public void setBadgeCount(int notificationCount) {
        // A count of zero or less hides the badge with GONE; the previous number text is not
        // cleared.
        if (notificationCount > 0) {
            badgeLayout.setVisibility(VISIBLE);
            badgeNumber.setText(String.valueOf(notificationCount));
        } else {
            badgeLayout.setVisibility(GONE);
        }
    }

    /**
     * Set tab button state
     * @param isSelected boolean
     */
    public void setTitleSelected(boolean isSelected) {
        if (isSelected) {
            // An English locale gets the medium font asset when selected; other locales fall back
            // to the system bold style.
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
                // setTypeface(null) restores the default typeface when the tab is unselected
                // outside an English locale.
                titleView.setTypeface(null);
            }

            titleView.setTextColor(getResources().getColor(R.color.pinkish_grey));
        }
    }
}
