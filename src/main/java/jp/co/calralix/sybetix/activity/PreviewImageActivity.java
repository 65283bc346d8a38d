package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.account.PreviewImageBaseActivity;
import app.editimage.ui.EditImagesFragment;
import jp.sybetix.app.android.R;

/**
 * Image preview screen. Only the Hilt wiring
 * names it: PreviewImageBaseActivity injects it through PreviewImageListener.showPreview, which
 * AppComponent implements. Nothing in the tree starts it, so it adds no content of its own.
 */
public class PreviewImageActivity extends PreviewImageBaseActivity {

  @Override
  public String getTitleText() {
    return null;
  }

  /**
   * Hosts the image editor (EditImagesFragment) for the post form (PostCreateFragment's "edit
   * image"): the intent's extras ("extra_file_list", "extra_image_ratio") are its arguments, and
   * it returns the edited files under "extra_file_list" with RESULT_OK. The editor's
   * EditImageProcessor is scoped to this activity.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      EditImagesFragment editImagesFragment = new EditImagesFragment();
      editImagesFragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().add(R.id.create_post_fl_content, editImagesFragment, null).commitAllowingStateLoss();
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_create_post;
  }
}
