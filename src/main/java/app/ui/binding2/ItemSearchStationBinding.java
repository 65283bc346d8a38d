package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.sybetix.app.android.R;

/**
 * ItemSearchStationBinding is a data binding class for item_search_station layout.
 */
public abstract class ItemSearchStationBinding extends ViewDataBinding {
    /**
     * Both bindable fields back the abstract setters below. Null is allowed for each, as the
     * setter annotations show.
     */
    @Bindable
    public StationModel mStation;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * layoutRoot is final and non-null, so the constructor must receive a real view for it.
     */
    @NonNull
    public final LinearLayoutCompat layoutRoot;

    /**
     * Constructs an ItemSearchStationBinding.
     *
     * @param _bindingComponent The data binding component.
     * @param _root             The root view.
     * @param _localFieldCount  The count of Binding variables which local fields store.
     * @param layoutRoot        The root layout for the station item.
     */
    public ItemSearchStationBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       LinearLayoutCompat layoutRoot
    ) {
        // The view is stored only after the base constructor returns, because Java requires super
        // to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    /**
     * Sets the station data for the layout.
     *
     * @param station The station model.
     */
    public abstract void setStation(@Nullable StationModel station);

    /**
     * Sets the click listener for the layout.
     *
     * @param clickListener The click listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created ItemSearchStationBinding object.
     */
    @NonNull
    public static ItemSearchStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // The cast holds only while item_search_station's generated binding extends this class.
        // With attachRoot false the caller adds the returned root itself.
        return (ItemSearchStationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_station,
                root, attachRoot, DataBindingUtil.getDefaultComponent());
    }
}
