package app.editimage.ui;

/**
 * Hilt fragment-component injector for EditImagesFragment.
 */
public interface EditImageFragmentInjector {
    void inject(EditImagesFragment editImagesFragment);
}
