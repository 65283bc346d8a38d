/*
 * Loader callbacks for the gallery. They query MediaStore external images newest first by
 * datetaken, put the cursor into the fragment's adapter when it arrives, and clear it on reset.
 */
package app.ui.booking;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import jp.co.calralix.sybetix.fragment.GalleryFragment;

import app.data.gallery.BucketCursorLoader;

public class GalleryLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    public final GalleryFragment fragment;

    public GalleryLoaderCallbacks(GalleryFragment galleryFragment) {
        fragment = galleryFragment;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = fragment.getContext();
        // The selection keeps rows whose _size exceeds 0 or is null, and so drops only zero-size
        // entries.
        return new BucketCursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, BucketCursorLoader.PROJECTION, "_size > ? or _size is null", new String[]{"0"}, "datetaken DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        Cursor c = (Cursor) data;
        // A missing or already-closed cursor is ignored so the adapter keeps its current data.
        if ((c == null) || (c.isClosed())) {
            return;
        }

        fragment.adapter.swapCursor((Cursor) data);

        // The spinner listener is attached only once data exists, and a new one is attached on
        // each finished load.
        GallerySpinnerListener listener = new GallerySpinnerListener(fragment);
        fragment.spinner.setOnItemSelectedListener(listener);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
        // Takes the cursor out of the adapter when the loader is reset.
        fragment.adapter.swapCursor(null);
    }
}
