package app.account;

import jp.co.calralix.sybetix.activity.PreviewImageActivity;

/**
 * PreviewImageBaseActivity casts the Hilt activity component to this type to inject itself.
 */
public interface PreviewImageListener {
    void showPreview(PreviewImageActivity previewImageActivity);
}
