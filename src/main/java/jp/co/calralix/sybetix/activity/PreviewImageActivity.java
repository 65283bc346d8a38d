package jp.co.calralix.sybetix.activity;

import app.account.PreviewImageBaseActivity;

/**
 * Image preview screen (missing from the tree; written from its callers). Only the Hilt wiring
 * names it: PreviewImageBaseActivity injects it through PreviewImageListener.showPreview, which
 * AppComponent implements. Nothing in the tree starts it, so it adds no content of its own.
 */
public class PreviewImageActivity extends PreviewImageBaseActivity {

  @Override
  public String getTitleText() {
    return null;
  }
}
