/*
 * Exposes the station list and one extra view, and holds a bindable NavigationEventProcessor that
 * the layout's expressions can call. It is built by inflate from
 * R.layout.fragment_ixtetia_select_station, and the processor is supplied afterwards with
 * setNavigationProcessor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

/**
 * Binding for station selection. It includes a nested IxtetiaUpdateInfoBinding2 as its header.
 */
public abstract class IxtetiaSelectStationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView stationList;

    @NonNull
    public final IxtetiaUpdateInfoBinding2 stationHeader;

    @NonNull
    public final View rootView;

    /**
     * Write it through the setter so the change reaches the layout.
     */
    @Bindable
    public NavigationEventProcessor navigationProcessor;

    public IxtetiaSelectStationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, IxtetiaUpdateInfoBinding2 header, View searchIcon,
            RecyclerView stationList, AppCompatTextView emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stationHeader = header;
        // Registers the nested header binding with this one so the header's pending updates run
        // through this binding; it must follow the assignment above because it reads that field.
        setContainedBinding(this.stationHeader);
        // rootView holds the view passed as searchIcon, not the root returned by getRoot.
        this.rootView = searchIcon;
        this.stationList = stationList;
    }

    @NonNull
    public static IxtetiaSelectStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IxtetiaSelectStationBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_select_station, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setNavigationProcessor(
            @Nullable NavigationEventProcessor navigationProcessor);
}
