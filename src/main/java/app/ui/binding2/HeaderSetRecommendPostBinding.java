/*
 * Abstract data-binding class for the item_header_set_recommend_post layout that holds its single
 * header text view as a final field, created by inflate through ViewDataBinding with the default
 * binding component.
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

import jp.sybetix.app.android.R;

public abstract class HeaderSetRecommendPostBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  public HeaderSetRecommendPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static HeaderSetRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when root is non-null and attachToRoot is true. Otherwise a
    // given root only supplies layout parameters.
    return ViewDataBinding.<HeaderSetRecommendPostBinding>inflateInternal(inflater, R.layout.item_header_set_recommend_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
