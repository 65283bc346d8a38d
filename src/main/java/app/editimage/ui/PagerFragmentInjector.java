package app.editimage.ui;

/**
 * Hilt fragment-component injector for EditImagePagerFragment.
 */
public interface PagerFragmentInjector {
    void inject(EditImagePagerFragment editImagePagerFragment);
}
