/*
 * Gives typed access to the views of the bottom_sheet_album_list layout: a RecyclerView and two
 * text views, which the constructor stores once in final fields. Callers get an instance through
 * inflate, which asks the data binding library to build the concrete subclass and pass in the
 * views it found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class BottomSheetAlbumListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    public BottomSheetAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, View _includedTabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static BottomSheetAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so any binding adapters registered as
        // the default also apply when this layout is bound.
        return (BottomSheetAlbumListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_album_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
