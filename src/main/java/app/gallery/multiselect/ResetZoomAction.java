/*
 * Sets the crop view back to an unzoomed view by moving both its minimum zoom and its current zoom
 * to 1.
 */
package app.gallery.multiselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.GalleryMultiSelectFragmentBinding;

/**
 * Resets the zoom level of the crop view.
 */
public final class ResetZoomAction extends Lambda implements Function0 {
   public final GalleryMultiSelectFragment fromFragment;

   public ResetZoomAction(GalleryMultiSelectFragment fragment) {
      super(0);
      fromFragment = fragment;
   }

   @Override
   public Object invoke() {
      GalleryMultiSelectFragmentBinding binding = ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding);
      // The minimum is lowered first, so the zoom of 1 that follows is not below the allowed
      // range.
      binding.cropView.setMinZoom(1f);
      binding.cropView.setZoom(1f);
      return Unit.INSTANCE;
   }
}
