/*
 * Shows a summary of the menu just added in the tutorial and closes when OK is tapped. The menu
 * arrives as a parcelable under extra_menu in the arguments and is read in onCreate. onViewCreated
 * fills the image, category, title, duration, price and description from it, passing null values
 * through, and uses a placeholder image, when the menu is absent. Views come from findView, which
 * caches them by id until the view is destroyed.
 */
package app.ui.booking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

import app.event.CalendarEventBus;
import app.parse.model.Menu2;
import app.util2.AppUtils;
import app.databinding.ViewIds;

import org.greenrobot.eventbus.EventBus;

public final class TutorialMenuFinishFragment2 extends BaseFragment {
    public Menu2 menu;

    public View rootView;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Finishes the host activity and disables its closing animation, then posts the calendar event
     * one millisecond later on a Handler bound to the calling thread's looper, so the post runs
     * after the current click handling returns.
     */
    public static final void onOkClicked(TutorialMenuFinishFragment2 fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }

        (new Handler()).postDelayed(TutorialMenuFinishFragment2::postFinishEvent, 1L);
    }



    public static final void postFinishEvent() {
        EventBus.getDefault().post(new CalendarEventBus());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Arguments must be set before onCreate or this throws; the menu inside them may still be
        // null.
        Intrinsics.checkNotNull(arguments);
        this.menu = arguments.getParcelable("extra_menu");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tutorial_add_menu_finish, container, false);
        this.rootView = view;
        Intrinsics.checkNotNull(view);
        ButterKnife.bind(this, view);
        return this.rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed layout so that findView searches the new one next time.
        this.viewCache.clear();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Menu2 imageMenu = this.menu;
        // The URL is used only when the menu, its image and the image data are all present;
        // otherwise null is passed along with the fallback drawable bg_menu_no_image.
        AppUtils.loadImageWithFallbackRes(imageMenu != null && imageMenu.getImage() != null && imageMenu.getImage().getData() != null ? imageMenu.getImage().getData().getUrl() : null, (ImageView) this.findView(ViewIds.ivMenuImage), R.drawable.bg_menu_no_image);
        // When AppUtils.isJapanese() is true the Japanese category text is shown; otherwise the
        // default category is used.
        if (AppUtils.isJapanese()) {
            TextView categoryView = (TextView) this.findView(ViewIds.tvMenuCategory);
            Menu2 categoryMenu = this.menu;
            categoryView.setText(categoryMenu == null ? null : categoryMenu.getCategoryJA());
        } else {
            TextView categoryView = (TextView) this.findView(ViewIds.tvMenuCategory);
            Menu2 categoryMenu = this.menu;
            categoryView.setText(categoryMenu == null ? null : categoryMenu.getCategory());
        }
        TextView titleView = (TextView) this.findView(ViewIds.tvTitle);
        Menu2 titleMenu = this.menu;
        titleView.setText(titleMenu == null ? null : titleMenu.getTitle());
        TextView durationView = (TextView) this.findView(ViewIds.tvDuration);
        String durationFormat = SybetixApplication.getAppContext().getString(R.string.ixtetia_page_menu_duration);
        Intrinsics.checkNotNullExpressionValue(durationFormat, "getAppContext().getStrin\u2026ilist_page_menu_duration)");
        Object[] formatArgs = new Object[1];
        Menu2 durationMenu = this.menu;
        // A null menu leaves the single format argument null; a menu time of 60 is boxed and
        // substituted into the duration format.
        formatArgs[0] = durationMenu == null ? null : Integer.valueOf(durationMenu.getTime());
        String durationText = String.format(durationFormat, Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(durationText, "format(format, *args)");
        durationView.setText(durationText);
        TextView priceView = (TextView) this.findView(ViewIds.tvPrice);
        Menu2 priceMenu = this.menu;
        priceView.setText(AppUtils.formatPrice(priceMenu == null ? null : priceMenu.getPrice()));
        TextView descriptionView = (TextView) this.findView(ViewIds.tvMenuDescription);
        Menu2 descriptionMenu = this.menu;
        descriptionView.setText(descriptionMenu != null ? descriptionMenu.getDetail() : null);
        ((TextView) this.findView(ViewIds.tvOk)).setOnClickListener(v -> onOkClicked(this, v));
    }

    /**
     * Returns the cached view for resId, or finds it in the fragment's root view and caches it. A
     * miss, or a call made while there is no root view, returns null and caches nothing, so a
     * later call tries again. For example, the first findView(ViewIds.tvTitle) searches the layout
     * and the second returns the stored view.
     */
    public View findView(int resId) {
        Map<Integer, View> cache = this.viewCache;
        View cachedView = cache.get(resId);
        if (cachedView == null) {
            View root = this.getView();
            if (root != null) {
                cachedView = root.findViewById(resId);
                if (cachedView != null) {
                    cache.put(resId, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }

        return cachedView;
    }
}
