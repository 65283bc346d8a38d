/*
 * Dialog helpers: one pins a dialog at a given top-left offset and sizes it to the usable screen,
 * the other shows a search option picker and routes the chosen option to a listener. currentDialog
 * keeps the last picker shown.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import jp.sybetix.app.android.R;

public class DialogUtils {
    /**
     * Replaced on each showSearchPicker call, so only the most recent picker is held.
     */
    public static Dialog currentDialog;

    /**
     * Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when no
     * such resource exists, and the method then returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Pins the dialog at (x, y) from the top-left corner and sizes it to the usable screen minus
     * the offsets and margins. A dialog without a window is returned untouched, and
     * backgroundResId -1 keeps the current background. An empty full-size RelativeLayout becomes
     * the content view.
     */
    public static Dialog setupDialogWindow(Dialog dialog, int backgroundResId, int x, int y, int rightMargin, int bottomMargin) {
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        Context context = dialog.getContext();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The feature has to be requested before setContentView, or the platform
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        if (backgroundResId != -1) {
            window.setBackgroundDrawable(context.getResources().getDrawable(backgroundResId));
        }
        // attributes.x and attributes.y then act as offsets from the top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = x;
        attributes.y = y;
        window.setAttributes(attributes);
        // getMetrics gives the usable display size and getRealMetrics the full one; the height
        // difference between them shows which system bars the usable height already leaves out.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        defaultDisplay.getRealMetrics(displayMetrics);
        int realHeight = displayMetrics.heightPixels;
        int statusBarHeight = getStatusBarHeight(context);
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        // For example, real height 2400 and usable height 2274 with a 126 px navigation bar differ
        // by exactly the navigation bar, so the status bar height is subtracted as well.
        int heightDifference = realHeight - screenHeight;
        // the status bar is left out when only the navigation bar (or nothing) is missing from the usable height
        if (heightDifference == 0 || heightDifference == dimensionPixelSize) {
            screenHeight -= statusBarHeight;
        }
        // Each side is the usable size minus the offset and the margin, so a width of 1080 with x
        // 40 and right margin 40 gives 1000.
        window.setLayout((new Point(screenWidth, screenHeight)).x - x - rightMargin, (new Point(screenWidth, screenHeight)).y - y - bottomMargin);
        return dialog;
    }

    public interface SearchOptionListener {
        void onRankingSelected();

        void onRecommendSelected();

        void onUpcomingSelected();
    }

    /**
     * Shows a cancelable list built from the searchPicker_new array and compares the tapped label
     * with the three option strings; a label that matches none of them does nothing.
     */
    public static void showSearchPicker(Context context, final SearchOptionListener searchOptionListener) {
        final String[] stringArray = context.getResources().getStringArray(R.array.searchPicker_new);
        currentDialog = new AlertDialog.Builder(context).setCancelable(true).setItems(stringArray, (dialogInterface, i) -> {
            String label = stringArray[i];
            String recommendLabel = context.getString(R.string.search_option_recommend);
            String upcomingLabel = context.getString(R.string.search_option_upcoming);
            String rankingLabel = context.getString(R.string.search_option_ranking);
            if (TextUtils.equals(label, recommendLabel)) {
                searchOptionListener.onRecommendSelected();
            } else if (TextUtils.equals(label, upcomingLabel)) {
                searchOptionListener.onUpcomingSelected();
            } else if (TextUtils.equals(label, rankingLabel)) {
                searchOptionListener.onRankingSelected();
            }
        }).create();
        currentDialog.show();
    }
}
