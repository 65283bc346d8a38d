/*
 * Shows a static ranking tutorial page. After the view is bound, the body text is parsed from an
 * HTML string resource. The title and point-ranking labels are set to bold and the like label to
 * normal weight.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class RankingTutorialFragment extends BaseFragment {

  public Unbinder unbinder;
  @BindView(R.id.tv_content)
  public TextView tvContent;
  @BindView(R.id.tv_point_ranking)
  public TextView tvPointRanking;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_ranking_tutorial_like)
  public TextView tvRankingTutorialLike;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ranking_tutorial, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound TextViews after the view is destroyed.
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    tvContent.setText(Html.fromHtml(getString(R.string.label_ranking_tutorial_content)));
    // On API 24 and above, the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
    // versions only have the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tvContent.setText(Html.fromHtml(getString(R.string.label_ranking_tutorial_content), Html.FROM_HTML_MODE_LEGACY));
    } else {
      tvContent.setText(Html.fromHtml(getString(R.string.label_ranking_tutorial_content)));
    }
    // Passing null keeps the view's default font family and applies only the style, so these
    // labels get bold or normal weight whatever the layout sets.
    tvTitle.setTypeface(null, Typeface.BOLD);
    tvPointRanking.setTypeface(null, Typeface.BOLD);
    tvRankingTutorialLike.setTypeface(null, Typeface.NORMAL);
  }
}
