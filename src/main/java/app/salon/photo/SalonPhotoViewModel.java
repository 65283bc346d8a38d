/*
 * Drives the salon photo pager dialog. The click listeners read the pager position fields and
 * publish single-shot events: select and confirm emit the current position, while next and
 * previous emit a neighbouring position. backEnabled and forwardEnabled carry View visibility
 * constants for the arrow controls. toPhotoInfos turns a URL list into list items.
 */
package app.salon.photo;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.livedata.SingleEventLiveData;

import kotlin.collections.CollectionsKt;

public final class SalonPhotoViewModel extends ViewModel {

    /**
     * Set by the dialog's page callback on each page selection; both stay 0 until then.
     */
    public int pageCount, currentPosition;

    /**
     * Each listener hands this view model to a static helper, and the helpers ignore the view
     * argument.
     */
    public final View.OnClickListener onPrevClick =
            view -> movePrevious(SalonPhotoViewModel.this, view);
    public final View.OnClickListener onNextClick =
            view -> moveNext(SalonPhotoViewModel.this, view);
    public final View.OnClickListener onSelectClick =
            view -> selectPosition(SalonPhotoViewModel.this, view);

    public final SingleEventLiveData<Integer> selectEvent = new SingleEventLiveData<>();
    /**
     * Exposes the same object as selectEvent under the read-only LiveData type, so observers
     * cannot set values. The same pairing repeats for each event below.
     */
    public final LiveData<Integer> selectedPosition = selectEvent;

    public final View.OnClickListener onConfirmClick =
            view -> confirmSelection(SalonPhotoViewModel.this, view);

    public final SingleEventLiveData<Integer> confirmEvent = new SingleEventLiveData<>();
    public final LiveData<Integer> confirmedPosition = confirmEvent;


    public final SingleEventLiveData<Integer> nextEvent = new SingleEventLiveData<>();

    public final LiveData<Integer> nextPosition = nextEvent;

    public final SingleEventLiveData<Integer> prevEvent = new SingleEventLiveData<>();

    public final LiveData<Integer> prevPosition = prevEvent;

    /**
     * Holds View.GONE or View.VISIBLE rather than a boolean.
     */
    public final SingleEventLiveData<Integer> backEnabled = new SingleEventLiveData<>();

    public final LiveData<Integer> backEnabledLive = backEnabled;

    public final SingleEventLiveData<Integer> forwardEnabled =
            new SingleEventLiveData<>();

    public final LiveData<Integer> forwardEnabledLive = forwardEnabled;

    // Pairs each URL with its index in the source list, then drops entries without a URL.
    public final List<SalonPhotoInfo> toPhotoInfos(List<String> imageUrls) {
        List<SalonPhotoInfo> items = null;

        // A null list yields an empty result instead of an exception.
        if (imageUrls != null) {
            // Because the input is a List, and so a Collection, collectionSizeOrDefault uses its
            // size as the capacity.
            List<SalonPhotoInfo> photosWithPositions = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(imageUrls, 10));

            int index = 0;
            Iterator<String> iterator = imageUrls.iterator();

            while (iterator.hasNext()) {
                String imageUrl = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative after wrapping past Integer.MAX_VALUE, at which point
                // throwIndexOverflow throws. The throw null after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                photosWithPositions.add(new SalonPhotoInfo(imageUrl, index));
                index = nextIndex;
            }

            items = photosWithPositions;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        List<SalonPhotoInfo> actualPhotos = new ArrayList<>();

        // Filtering after numbering keeps the original indices, so realPosition can have gaps.
        // Example: [a, null, c] becomes (a,0) and (c,2).
        for (SalonPhotoInfo photo : items) {
            if (photo.imageUrl != null) {
                actualPhotos.add(photo);
            }
        }

        return actualPhotos;
    }

    public static void confirmSelection
            (SalonPhotoViewModel viewModel, View view) {
        int position = viewModel.currentPosition;
        // A position equal to pageCount is rejected. In the initial 0/0 state nothing is emitted
        // until a page has been selected.
        if (position >= 0 && position != viewModel.pageCount) {
            viewModel.confirmEvent.setValue(position);
        }
    }

    public static void selectPosition(SalonPhotoViewModel viewModel, View view) {
        int position = viewModel.currentPosition;
        if (position >= 0 && position != viewModel.pageCount) {
            viewModel.selectEvent.setValue(position);
        }
    }

    public static void moveNext(SalonPhotoViewModel viewModel, View view) {
        int position = viewModel.currentPosition;
        // On the last page nothing is emitted. With pageCount 5, position 4 stops here and
        // position 2 emits 3. Before any selection, pageCount 0 makes the guard -1, so position 0
        // still emits 1.
        if (position == viewModel.pageCount - 1) {
            return;
        }

        viewModel.nextEvent.setValue(position + 1);
    }

    public static void movePrevious(SalonPhotoViewModel viewModel, View view) {
        int position = viewModel.currentPosition;
        // On the first page nothing is emitted. Otherwise position - 1 is sent on nextEvent, the
        // same stream that moveNext uses.
        if (position == 0) {
            return;
        }

        viewModel.nextEvent.setValue(position - 1);
    }
}
