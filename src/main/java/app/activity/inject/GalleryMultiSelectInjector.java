package app.activity.inject;

import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;

/**
 * Hilt activity-component injector for GalleryMultiSelectActivity.
 */
public interface GalleryMultiSelectInjector {
    void inject(GalleryMultiSelectActivity galleryMultiSelectActivity);
}
