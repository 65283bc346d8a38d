package app.editimage.ui;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base of the image-editor fragments (EditImagesFragment and, through InjectableBindingFragment,
 * EditImagePagerFragment): app.ui.booking.InjectableFragment's component, context wrapping and
 * attach handling, injecting once through the matching injector.
 */
public abstract class InjectableFragment<T extends ViewBinding> extends app.ui.booking.InjectableFragment<T> {
    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            if (this instanceof EditImagesFragment) {
                ((EditImageFragmentInjector) component).inject((EditImagesFragment) this);
            } else {
                ((PagerFragmentInjector) component).inject((EditImagePagerFragment) this);
            }
        }
    }
}
