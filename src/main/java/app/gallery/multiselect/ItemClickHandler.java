/*
 * Turns a tap on a photo into a selection change. In multi-select mode it starts a crop-and-save,
 * and FileLoadedHandler then adds, switches or removes the photo. In single-select mode it swaps
 * the processor's one photo for the tapped one and loads it uncropped.
 */
package app.gallery.multiselect;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.booking.data.PhotoItem;
import app.ui.binding2.GalleryMultiSelectFragmentBinding;

/**
 * Click handler for photo items in the multi-select view.
 */
public final class ItemClickHandler extends Lambda implements Function1 {
   public final GalleryMultiSelectFragment fromFragment;

   public ItemClickHandler(GalleryMultiSelectFragment fragment) {
      super(1);
      fromFragment = fragment;
   }

   // In multi-select mode the photo is cropped and saved first; otherwise the tapped photo replaces the current one
   @Override
   public Object invoke(Object value) {
      PhotoItem item = (PhotoItem) value;
      if (this.fromFragment.getProcessor().getMultiSelectEnabled()) {
         //isSelectionMode
         if (!this.fromFragment.isSaving()) {
            // A selected photo can always be tapped, even at the limit, because the tap may remove
            // it; an unselected one needs free room.
            if (item.selected || !this.fromFragment.getProcessor().isSelectionComplete()) {
               this.fromFragment.setSaving(true);
               View loading = ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading;
               loading.setVisibility(View.VISIBLE);
               this.fromFragment.cropAndSave(new FileLoadedHandler(item, fromFragment));
            }
         }
      } else {
         //single selection mode
         if (!item.isReviewing) {
            this.fromFragment.resetZoom();
            boolean isCurrentPhoto = this.fromFragment.getCurrentItem() != null && this.fromFragment.getCurrentItem().photoId == item.photoId;
            if (!isCurrentPhoto) {
               // The old photo is deselected, disabled and removed before the new one is added, so
               // the processor holds one photo at a time.
               this.fromFragment.setItemSelected(this.fromFragment.getCurrentItem(), false);
               this.fromFragment.getViewModel().setItemEnabled(this.fromFragment.getCurrentItem(), false);
               this.fromFragment.getProcessor().removePhoto(this.fromFragment.getCurrentItem());
               this.fromFragment.setCurrentItem(item);
               this.fromFragment.getProcessor().addPhoto(this.fromFragment.getCurrentItem());
               this.fromFragment.setItemSelected(this.fromFragment.getCurrentItem(), true);
               this.fromFragment.getViewModel().setItemEnabled(this.fromFragment.getCurrentItem(), true);
               // No crop state is passed, so the newly chosen photo opens uncropped.
               this.fromFragment.loadPhoto(this.fromFragment.getCurrentItem() != null ? this.fromFragment.getCurrentItem().uri : null, null, null);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
