/*
 * Injection entry point that the Hilt component is cast to when the fragment is injected.
 */
package app.gallery.multiselect;

public interface FragmentInjector {
    void injectFragment(GalleryMultiSelectFragment fragment);
}
