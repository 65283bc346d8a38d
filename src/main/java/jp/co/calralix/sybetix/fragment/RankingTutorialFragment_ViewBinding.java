/*
 * Binds the ranking tutorial fragment's views after its layout is inflated, and releases them on
 * unbind. The constructor looks up four text views and stores them in the fragment's fields. It
 * checks four more views only for presence, and wires the OK view so that a tap acts like the Back
 * key on the main activity. unbind may run only once, after the constructor, and it clears the
 * stored fields and the click listener.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class RankingTutorialFragment_ViewBinding implements Unbinder {
  public RankingTutorialFragment target;

  public View okView;

  @UiThread
  public RankingTutorialFragment_ViewBinding(final RankingTutorialFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ranking_tutorial_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_ranking_tutorial_content, "field 'tvContent'", TextView.class);
    target.tvPointRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking_tutorial_point_ranking, "field 'tvPointRanking'", TextView.class);
    // These four lookups keep no reference. They only make binding fail if the layout lacks these
    // views or holds them with another type.
    Utils.findRequiredViewAsType(source, R.id.bg_line_shape, "field 'bgLineShape'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.tv_like_temp, "field 'tvLikeTemp'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.black_view, "field 'blackView'", RelativeLayout.class);
    target.tvRankingTutorialLike = Utils.findRequiredViewAsType(source, R.id.tv_ranking_tutorial_like, "field 'tvRankingTutorialLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOkClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tap goes through the main activity's Back handling rather than closing anything
        // directly. The listener is debounced, so a quick second tap does not press Back twice.
        target.getMainActivity().onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTutorialFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvPointRanking = null;
    target.tvRankingTutorialLike = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
