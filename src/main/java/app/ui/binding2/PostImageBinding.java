/*
 * Binds the fragment_item_post_image layout, which pairs a SubsamplingScaleImageView for the post
 * image with one other view; inflate builds the tree and the constructor stores both.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import jp.sybetix.app.android.R;

public abstract class PostImageBinding extends ViewDataBinding {
  @NonNull
  public final SubsamplingScaleImageView postImage;

  @NonNull
  public final View pbLoading;

  public PostImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View touchArea, SubsamplingScaleImageView postImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // pbLoading holds the view passed as touchArea and is typed as a plain View.
    this.pbLoading = touchArea;
    this.postImage = postImage;
  }

  @NonNull
  public static PostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflate pattern as the other bindings, using the default binding component.
    return ViewDataBinding.<PostImageBinding>inflateInternal(inflater, R.layout.fragment_item_post_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
