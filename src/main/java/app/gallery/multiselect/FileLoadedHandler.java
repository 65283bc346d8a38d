/*
 * Runs once cropAndSave has finished for a tapped photo and updates the multi-select state; the
 * file it receives is not used. It handles three cases. An unselected photo below the limit
 * becomes the current, reviewed and checked photo and is added to the processor. A selected photo
 * that is not the current one only becomes current. The current selected photo is removed, and the
 * first photo still selected takes its place, or the crop view is cleared when none is left.
 */
package app.gallery.multiselect;

import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.booking.data.PhotoItem;
import app.ui.binding2.GalleryMultiSelectFragmentBinding;

/**
 * Callback for when a multi-select photo is loaded and cropped.
 * <p>
 * Manages selection, review, and UI transitions after a photo is cropped.
 * </p>
 */
public final class FileLoadedHandler extends Lambda implements Function1 {
   public final PhotoItem item;
   public final GalleryMultiSelectFragment fromFragment;

   public FileLoadedHandler(PhotoItem item, GalleryMultiSelectFragment fragment) {
      super(1);
      this.item = item;
      fromFragment = fragment;
   }

   @Override
   public Object invoke(Object file) {
      // The item's selected flag is read as it stood when the tap happened, before this handler
      // changes it.
      if (!item.selected) {
         // Adding is allowed only below the selection limit; at the limit the tap only ends the
         // saving state.
         if (!this.fromFragment.getProcessor().isSelectionComplete()) {
            // Show loading and make this photo the current, reviewed selection
            ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.VISIBLE);
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            // Deselects the previous current photo before switching, so only one item is shown as
            // current.
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.getCurrentItem(), false);
            galleryMultiSelectFragment.setCurrentItem(item);
            PhotoItem currentItem = galleryMultiSelectFragment.getCurrentItem();
            Uri uri = currentItem != null ? currentItem.uri : null;
            // Loads the photo with its stored crop state, so a photo that was cropped before
            // reopens with that crop.
            galleryMultiSelectFragment.loadPhoto(uri, galleryMultiSelectFragment.getCurrentItem() != null ? galleryMultiSelectFragment.getCurrentItem().cropState : null, null);

            galleryMultiSelectFragment.getViewModel().setItemEnabled(galleryMultiSelectFragment.getCurrentItem(), true);
            galleryMultiSelectFragment.getViewModel().setItemChecked(galleryMultiSelectFragment.getCurrentItem(), true);

            PhotoItem curr = galleryMultiSelectFragment.getCurrentItem();
            if (curr != null) {
               curr.isReviewing = true;
            }
            curr = galleryMultiSelectFragment.getCurrentItem();
            if (curr != null) {
               curr.selected = true;
            }

            // Registers the photo with the processor only after its flags are set, so it joins the
            // selection already marked reviewing and selected.
            galleryMultiSelectFragment.getProcessor().addPhoto(galleryMultiSelectFragment.getCurrentItem());
         } else {
            // Selection limit reached: stop saving and hide loading
            this.fromFragment.setSaving(false);
            ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.GONE);
         }
      } else {
         ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.VISIBLE);
         //check if removing current photo.
         PhotoItem current = this.fromFragment.getCurrentItem();
         // Photos are compared by photoId and not by reference, so an equal item from a fresh list
         // still counts as current.
         boolean isCurrentPhoto = current != null && this.item.photoId == current.photoId;
         if (!isCurrentPhoto) {
            //change current photo
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.getCurrentItem(), false);
            galleryMultiSelectFragment.setCurrentItem(this.item);
            // Relies on getCurrentItem returning the item that was just set; there is no null
            // check on this path.
            galleryMultiSelectFragment.getCurrentItem().isReviewing = true;
            galleryMultiSelectFragment.getViewModel().setItemChecked(galleryMultiSelectFragment.getCurrentItem(), true);
            galleryMultiSelectFragment.refreshItem(galleryMultiSelectFragment.getCurrentItem());
            PhotoItem currentItem = galleryMultiSelectFragment.getCurrentItem();
            // The crop state comes from the tapped item itself, which is now the current one.
            galleryMultiSelectFragment.loadPhoto(currentItem != null ? currentItem.uri : null, this.item.cropState, null);
         } else {
            // remove current
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.getCurrentItem(), false);
            // The removed photo is disabled in the view model as well as deselected, and is then
            // taken out of the processor.
            galleryMultiSelectFragment.getViewModel().setItemEnabled(galleryMultiSelectFragment.getCurrentItem(), false);

            galleryMultiSelectFragment.getProcessor().removePhoto(galleryMultiSelectFragment.getCurrentItem());
            galleryMultiSelectFragment.getViewModel().setItemFolder(galleryMultiSelectFragment.getCurrentItem(), null, null);
            // After removal, the first photo still in the processor's selection becomes current,
            // for example the earliest remaining of those added.
            PhotoItem firstItem = CollectionsKt.firstOrNull(galleryMultiSelectFragment.getProcessor().getSelectedPhotos());
            boolean shown = false;
            if (firstItem != null) {
               galleryMultiSelectFragment.setCurrentItem(firstItem);
               galleryMultiSelectFragment.getCurrentItem().isReviewing = true;
               galleryMultiSelectFragment.getViewModel().setItemChecked(galleryMultiSelectFragment.getCurrentItem(), true);
               galleryMultiSelectFragment.refreshItem(galleryMultiSelectFragment.getCurrentItem());
               PhotoItem currentItem = galleryMultiSelectFragment.getCurrentItem();
               Uri uri = currentItem != null ? currentItem.uri : null;
               galleryMultiSelectFragment.loadPhoto(uri, firstItem.cropState, null);
               shown = true;
            }

            // Saving is reset and loading is hidden here only when no photo was loaded.
            if (!shown) {
               // No selected photo left: clear the crop view and hide loading
               ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).cropView.clearImage();
               this.fromFragment.setSaving(false);
               ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.GONE);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
