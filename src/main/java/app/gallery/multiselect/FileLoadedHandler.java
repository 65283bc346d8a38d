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
      // Branches on whether the photo was already selected when it was tapped.
      if (!item.selected) {
         // At the limit nothing is added; isSaving is cleared so the next tap is accepted.
         if (!GalleryMultiSelectFragment.processorOf(this.fromFragment).isSelectionComplete()) {
            // Show loading and make this photo the current, reviewed selection
            ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.VISIBLE);
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            // The previous current photo is unselected before the tapped one takes its place.
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.currentItem, false);
            galleryMultiSelectFragment.currentItem = item;
            PhotoItem currentItem = galleryMultiSelectFragment.currentItem;
            Uri uri = currentItem != null ? currentItem.uri : null;
            galleryMultiSelectFragment.loadImage(uri, galleryMultiSelectFragment.currentItem != null ? galleryMultiSelectFragment.currentItem.cropState : null, null);

            // View model flags are set before the item's own flags and before the processor adds
            // it.
            galleryMultiSelectFragment.getViewModel().setItemChecked(galleryMultiSelectFragment.currentItem, true);
            galleryMultiSelectFragment.getViewModel().setItemReviewing(galleryMultiSelectFragment.currentItem, true);

            PhotoItem curr = galleryMultiSelectFragment.currentItem;
            if (curr != null) {
               curr.reviewing = true;
            }
            curr = galleryMultiSelectFragment.currentItem;
            if (curr != null) {
               curr.selected = true;
            }

            // On this path isSaving and the loading indicator are left as they are.
            galleryMultiSelectFragment.getProcessor().addPhoto(galleryMultiSelectFragment.currentItem);
         } else {
            // Selection limit reached: stop saving and hide loading
            this.fromFragment.isSaving = false;
            ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.GONE);
         }
      } else {
         ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.VISIBLE);
         //check if removing current photo.
         PhotoItem current = this.fromFragment.currentItem;
         // Photos are matched by photoId, not by reference.
         boolean isCurrentPhoto = current != null && this.item.photoId == current.photoId;
         if (!isCurrentPhoto) {
            //change current photo
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            // A selected photo that is not current only becomes the reviewed one; it stays in the
            // processor.
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.currentItem, false);
            galleryMultiSelectFragment.currentItem = this.item;
            galleryMultiSelectFragment.currentItem.reviewing = true;
            galleryMultiSelectFragment.getViewModel().setItemReviewing(galleryMultiSelectFragment.currentItem, true);
            galleryMultiSelectFragment.refreshItem(galleryMultiSelectFragment.currentItem);
            PhotoItem currentItem = galleryMultiSelectFragment.currentItem;
            // Its own cropState is passed so the earlier crop is restored.
            galleryMultiSelectFragment.loadImage(currentItem != null ? currentItem.uri : null, this.item.cropState, null);
         } else {
            // remove current
            final GalleryMultiSelectFragment galleryMultiSelectFragment = this.fromFragment;
            galleryMultiSelectFragment.setItemSelected(galleryMultiSelectFragment.currentItem, false);
            galleryMultiSelectFragment.getViewModel().setItemChecked(galleryMultiSelectFragment.currentItem, false);

            // Removed from the processor before firstOrNull, so the removed photo cannot be picked
            // again.
            galleryMultiSelectFragment.getProcessor().removePhoto(galleryMultiSelectFragment.currentItem);
            galleryMultiSelectFragment.getViewModel().updateItem(galleryMultiSelectFragment.currentItem, null, null);
            // The first remaining selected photo, if any, becomes the new current one.
            PhotoItem firstItem = CollectionsKt.firstOrNull(galleryMultiSelectFragment.getProcessor().selectedPhotos);
            boolean shown = false;
            if (firstItem != null) {
               galleryMultiSelectFragment.currentItem = firstItem;
               galleryMultiSelectFragment.currentItem.reviewing = true;
               galleryMultiSelectFragment.getViewModel().setItemReviewing(galleryMultiSelectFragment.currentItem, true);
               galleryMultiSelectFragment.refreshItem(galleryMultiSelectFragment.currentItem);
               PhotoItem currentItem = galleryMultiSelectFragment.currentItem;
               Uri uri = currentItem != null ? currentItem.uri : null;
               galleryMultiSelectFragment.loadImage(uri, firstItem.cropState, null);
               shown = true;
            }

            // With nothing left to load, the crop view is cleared and isSaving is reset here.
            if (!shown) {
               // No selected photo left: clear the crop view and hide loading
               ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).cropView.clearImage();
               this.fromFragment.isSaving = false;
               ((GalleryMultiSelectFragmentBinding) this.fromFragment.binding).pbLoading.setVisibility(View.GONE);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
