/*
 * Binds a recommended design post item that shows a thumbnail, a title and an index text, with the
 * post's PostDetail and its Integer index as bindable properties. inflate builds the item from
 * R.layout.item_recommend_design_post using the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public abstract class ItemRecommendDesignPostBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView tvItemIndex;
    /**
     * Being a boxed Integer, the index can be null until a value is bound.
     */
    @Bindable
    public Integer mRecommendIndex;
    @Bindable
    public PostDetail mPostDetail;

    public ItemRecommendDesignPostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnail, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        // The third view argument, named subtitleText, is stored as tvItemIndex.
        this.tvItemIndex = subtitleText;
    }

    @NonNull
    public static ItemRecommendDesignPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemRecommendDesignPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommend_design_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
