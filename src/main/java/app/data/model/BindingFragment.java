/*
 * Base fragment whose view comes from a ViewBinding that a subclass-supplied inflater builds in
 * onCreateView. The new binding gets the view lifecycle owner if it is a data binding, is stored,
 * and is handed to onBindingCreated, and its root becomes the fragment view. onDestroyView drops
 * the binding and empties the view cache, so requireBinding works only between those two
 * callbacks.
 */
package app.data.model;

import static java.util.Objects.requireNonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import app.di.Graph;
import app.ui.booking.BaseFragment;
import kotlin.jvm.functions.Function3;
import jp.co.calralix.sybetix.SybetixApplication;

public abstract class BindingFragment<T extends ViewBinding> extends BaseFragment {

    public T binding;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BindingFragment() {
        super();
    }

    public abstract Function3<LayoutInflater, ViewGroup, Boolean, T> getBindingInflater();

    public final T requireBinding() {
        return requireNonNull(binding);
    }

    public abstract void onBindingCreated(@NonNull T binding);

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        Function3<LayoutInflater, ViewGroup, Boolean, T> bindingInflater = getBindingInflater();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        T newBinding = bindingInflater.invoke(inflater, container, false);
        // Only data bindings take a lifecycle owner; tying them to the view lifecycle stops
        // LiveData-driven updates once the view is destroyed.
        if (newBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) newBinding).setLifecycleOwner(getViewLifecycleOwner());
        }
        // Stored before onBindingCreated, so subclass code there can already call requireBinding.
        binding = newBinding;
        onBindingCreated(requireNonNull(newBinding));
        return requireNonNull(binding).getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public final int getColorCompat(@ColorRes int colorId) {
        return ContextCompat.getColor(requireContext(), colorId);
    }

    /**
     * Returns the crashlyticsInit field of the application instance as the Graph.
     */
    public final Graph getAppComponent() {
        return SybetixApplication.instance.crashlyticsInit;
    }

}
