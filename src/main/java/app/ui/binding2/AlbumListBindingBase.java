package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for the fragment_album_custom_list layout: the album list. It has no variables.
 */
public abstract class AlbumListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAlbumList;

    public AlbumListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvAlbumList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbumList = rvAlbumList;
    }
}
