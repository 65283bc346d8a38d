/*
 * Gives the keyword search screen a result list and two text views, built from
 * R.layout.fragment_search_ixtetia_by_keyword by inflate. There is no bindable model, so results
 * and texts are put into these views by the code that uses the binding.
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

/**
 * Binding for keyword ixtetia search results.
 */
public abstract class SearchIxtetiaBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final RecyclerView resultList;

    public SearchIxtetiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View actionContainer, RecyclerView resultList, AppCompatTextView abTitle,
            AppCompatTextView statusText, View emptyView) {
        // The base constructor keeps the real root, which getRoot returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        // emptyText is filled from the abTitle parameter and headerText from statusText.
        this.emptyText = abTitle;
        this.headerText = statusText;
    }

    @NonNull
    public static SearchIxtetiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root straight away.
        return ViewDataBinding.<SearchIxtetiaBinding>inflateInternal(inflater, R.layout.fragment_search_ixtetia_by_keyword, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
