/*
 * Spinner listener for the gallery. When an album row is picked, it reads that row's cursor into
 * an album item and stores it on the gallery view model. It then launches a coroutine in the view
 * model's scope to load that album's images. Clearing the selection does nothing.
 */
package app.ui.booking;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import jp.co.calralix.sybetix.fragment.GalleryFragment;

import app.booking.data.AlbumItem;
import app.gallery.LoadImagesCoroutineKt;
import app.gallery.GalleryViewModel;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/** Loads the images of the album picked in the spinner. */
public class GallerySpinnerListener implements AdapterView.OnItemSelectedListener {
    public GallerySpinnerListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public final GalleryFragment fragment;

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        String tag = GalleryFragment.TAG;
        // The spinner's adapter must return a Cursor. The row at that position becomes the selected
        // album.
        AlbumItem fromCursor = AlbumItem.fromCursor((Cursor) adapterView.getItemAtPosition(position));
        GalleryViewModel viewModel = fragment.viewModel;
        // The album is stored before the launch, so the load starts only after the new album is in
        // place.
        viewModel.setRepository(fromCursor);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Each selection starts a new load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadImagesCoroutineKt.LoadImagesCoroutine(viewModel, continuation));
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
