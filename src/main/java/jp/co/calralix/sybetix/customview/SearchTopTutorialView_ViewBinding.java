/*
 * Binds SearchTopTutorialView's child views and runs its two-step click flow. The constructor
 * looks up each required child in source, stores it in the target's fields, and sets a click
 * listener on the root view. The first accepted click expands the search bar, shows the map image
 * and the second text, and hides both first-text views. The next accepted click hides the overlay,
 * restores a white status bar, saves a preference flag, and notifies the dismiss listener. unbind
 * clears the fields and the listener; it works only once per binding.
 */
package jp.co.calralix.sybetix.customview;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

import app.util2.AppPreferences;
import app.util2.AppUtils;

public class SearchTopTutorialView_ViewBinding implements Unbinder {
  public SearchTopTutorialView target;

  /**
   * The root is not stored on the target, so it is kept here so that unbind can remove its
   * listener.
   */
  public View rootClickView;

  /**
   * Must run on the UI thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public SearchTopTutorialView_ViewBinding(final SearchTopTutorialView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails, reporting the quoted description, if the id is missing from
    // source.
    target.searchBarLayout = Utils.findRequiredView(source, R.id.search_bar_layout, "field 'searchBarLayout'");
    target.tutorialSearchBarTxt2 = Utils.findRequiredViewAsType(source, R.id.tutorial_search_bar_txt_2, "field 'tutorialSearchBarTxt2'", TextView.class);
    target.tutorialSearchBarTxt1 = Utils.findRequiredViewAsType(source, R.id.tutorial_search_bar_txt_1, "field 'tutorialSearchBarTxt1'", TextView.class);
    target.tutorialSearchBarTxt1NewVersion = Utils.findRequiredViewAsType(source, R.id.tutorial_search_bar_txt_1_new_version, "field 'tutorialSearchBarTxt1NewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    // Only checks that the root is a ConstraintLayout; the listener is set on the plain View.
    Utils.castView(view, R.id.root, "field 'root'", ConstraintLayout.class);
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Ignores clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - target.lastClickTime > 500L) {
          if (target.tutorialStep == 0) {
            // First click: widen the layout to show the map hint and the second text
            LayoutTransition layoutTransition = ((ViewGroup) target.searchBarLayout.getParent()).getLayoutTransition();
            layoutTransition.setDuration(200L);
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            // A width of 0 plus requestLayout makes the parent measure the bar again; the CHANGING
            // transition animates the resize over 200 ms.
            target.searchBarLayout.getLayoutParams().width = 0;
            target.searchBarLayout.requestLayout();
            target.mapImageView.setVisibility(View.VISIBLE);
            target.tutorialSearchBarTxt2.setVisibility(View.VISIBLE);
            target.tutorialSearchBarTxt1NewVersion.setVisibility(View.GONE);
            target.tutorialSearchBarTxt1.setVisibility(View.GONE);
            // tutorialStep becomes 1, so every later accepted click takes the closing branch.
            target.tutorialStep++;
          } else {
            target.setVisibility(View.GONE);
            if (AppUtils.getActivity(target.getContext()) != null) {
              AppUtils.getActivity(target.getContext()).getWindow().setStatusBarColor(ContextCompat.getColor(target.getContext(), R.color.white));
            }
            // Stores true under this key when the tutorial is closed by a click.
            AppPreferences.putBoolean2("setting_show_tutorial_search_bar_new", true);
            SearchTopTutorialView.OnSearchTutorialDismissListener listener = target.dismissListener;
            if (listener != null) {
              // Passes true to mark that the dismissal came from a click.
              listener.onDismiss(true);
            }
          }
          // Example: a click at 1000 ms is accepted; one at 1400 is ignored (400 is not more than
          // 500) and leaves the time at 1000; one at 1600 is accepted.
          target.lastClickTime = System.currentTimeMillis();
        }
      }
    });
    // Looked up after the listener is set; this is safe because the listener reads mapImageView
    // only when a click happens.
    target.mapImageView = Utils.findRequiredView(source, R.id.map_imageview, "field 'mapImageView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopTutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.searchBarLayout = null;
    target.tutorialSearchBarTxt2 = null;
    target.tutorialSearchBarTxt1 = null;
    target.tutorialSearchBarTxt1NewVersion = null;
    target.mapImageView = null;

    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
