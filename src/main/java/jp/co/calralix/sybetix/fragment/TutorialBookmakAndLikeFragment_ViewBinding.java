/*
 * Binds the tutorial's layout and text fields, and turns a tap anywhere on the root layout into
 * dismissing the tutorial. When a Parse user is signed in, the tap sets the preference flag for
 * that user's role to false, then finishes the activity with no transition animation. Without a
 * current user the tap does nothing, so the tutorial stays open. unbind clears both fields and the
 * listener, and may run only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.util2.AppPreferences;
import app.util2.AppUtils;

public class TutorialBookmakAndLikeFragment_ViewBinding implements Unbinder {
  public TutorialBookmakAndLikeFragment target;

  public View rootClickView;

  @UiThread
  public TutorialBookmakAndLikeFragment_ViewBinding(final TutorialBookmakAndLikeFragment target, View source) {
    this.target = target;

    View view;
    target.mLnTutorialLike = Utils.findRequiredViewAsType(source, R.id.ln_tutorial_like, "field 'mLnTutorialLike'", LinearLayout.class);
    target.mTvLikeTutorial = Utils.findRequiredViewAsType(source, R.id.tv_like_tutorial, "field 'mTvLikeTutorial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_root, "method 'onClickLnRoot'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(ParseUser.getCurrentUser() != null) {
          AccountType accountType = AppUtils.getUserRole(ParseUser.getCurrentUser());
          // Only Customer writes the customer key. Every other role, including a null role, turns
          // off the ixtetia tutorial.
          if(accountType == AccountType.Customer) {
            // The customer and ixtetia keys are separate flags, so each one changes independently
            // of the other.
            AppPreferences.putBoolean2("setting_show_tutorial_bookmark_and_like_for_customer", false);
          } else {
            AppPreferences.putBoolean2("setting_show_tutorial_bookmark_and_like_for_ixtetia", false);
          }
          target.getActivity().finish();
          // Zero for both animations removes the exit transition, so the activity disappears at
          // once. The call follows finish so that it applies to this close.
          target.getActivity().overridePendingTransition(0, 0);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialBookmakAndLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnTutorialLike = null;
    target.mTvLikeTutorial = null;

    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
