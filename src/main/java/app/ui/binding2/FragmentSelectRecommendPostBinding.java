/*
 * Exposes three views of the fragment_select_recommend_post layout, plus a PostViewModel slot that
 * the layout binds against. The concrete subclass comes from inflate, which asks the data binding
 * library to build it. setRecommendPost then hands the model to that subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.postflow.PostViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentSelectRecommendPostBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    /**
     * Spelled in lower case, so code that reaches the list must use this exact spelling.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Null until setRecommendPost is first called, because the constructor leaves it unset.
     */
    @Bindable
    public PostViewModel mRecommendPost;

    public FragmentSelectRecommendPostBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, RecyclerView recyclerView, TextView view1, AppCompatTextView textView, RelativeLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.recyclerview = recyclerView;
        this.textView = textView;
    }

    /**
     * The generated subclass supplies the body, and a null model is allowed.
     */
    public abstract void setRecommendPost(@Nullable PostViewModel recommendPost);

    @NonNull
    public static FragmentSelectRecommendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentSelectRecommendPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_recommend_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
