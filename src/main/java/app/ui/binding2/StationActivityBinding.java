/*
 * Activity-level binding whose only exposed view is a FragmentContainerView for hosting fragments.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.sybetix.app.android.R;

public abstract class StationActivityBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public StationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View title, FragmentContainerView hostContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = hostContainer;
    }

    @NonNull
    public static StationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false the tree comes back detached, and the inflater
        // does not apply its top view's layout attributes; the caller must add it, for example
        // with setContentView.
        return ViewDataBinding.<StationActivityBinding>inflateInternal(inflater, R.layout.activity_station, null, false, DataBindingUtil.getDefaultComponent());
    }
}
