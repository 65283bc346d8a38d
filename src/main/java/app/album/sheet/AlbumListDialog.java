package app.album.sheet;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import app.booking.adapter.AlbumAdapter;
import app.booking.data.AlbumCustom;
import app.data.model.BaseBindingBottomSheet;
import app.ui.binding2.BottomSheetAlbumListBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;

/**
 * A bottom sheet dialog for selecting an album.
 * <p>
 * This dialog displays a list of albums in a RecyclerView and allows the user to select one.
 * </p>
 */
public final class AlbumListDialog extends BaseBindingBottomSheet<BottomSheetAlbumListBinding> {

    /**
     * Listener interface for handling album selection events.
     */
    public interface OnAlbumSelectedListener {
        /**
         * Called when an album is selected.
         *
         * @param album The selected {@link AlbumCustom}.
         */
        void onAlbumSelected(AlbumCustom album);
    }

    /** The list of albums to display. */
    public ArrayList<AlbumCustom> albums;

    /** Adapter for the album list RecyclerView. */
    public AlbumAdapter adapter;

    /** The currently selected album. */
    public AlbumCustom selectedAlbum;

    /** Listener for album selection events. */
    public OnAlbumSelectedListener listener;

    /** Cache of looked-up views. */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The base sheet is always asked to open at full height.
     */
    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public Function3<android.view.LayoutInflater, android.view.ViewGroup, Boolean, BottomSheetAlbumListBinding> getBindingInflater() {
        return BottomSheetAlbumListBinding::inflate;
    }

    @Override
    public void setupBinding(BottomSheetAlbumListBinding binding) {
        // The binding is cast once here; the title is set through it, other views through
        // getBinding().
        BottomSheetAlbumListBinding b = (BottomSheetAlbumListBinding) binding;
        
        // Initialize adapter with click handler
        adapter = new AlbumAdapter(new AlbumClickHandler(this));
        
        // Setup RecyclerView
        getBinding().recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );
        
        // Setup close button
        getBinding().secondTextView.setOnClickListener(v -> dismiss());
        
        // Setup adapter
        getBinding().recyclerView.setAdapter(adapter);
        // albums is submitted only here, so it must be assigned before the view is bound; later
        // reassignment is not shown.
        adapter.submitList(albums);
        
        // Set title to the selected album's name
        String albumName = selectedAlbum != null ? selectedAlbum.albumName : null;
        // Falls back to fixed text when there is no selected album or its name is null.
        b.firstTextView.setText(albumName != null ? albumName : "No album selected");
    }

    @Override
    public void clearViews() {
        // Only the view cache is emptied; adapter, albums and listener are kept.
        viewCache.clear();
    }

    /**
     * Calls super and clears the view cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the cache is cleared once the view has been torn down.
        clearViews();
    }
}
