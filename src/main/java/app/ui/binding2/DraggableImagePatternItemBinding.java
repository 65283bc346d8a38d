/*
 * Binds a draggable, expandable image-pattern group row inflated from
 * list_group_item_draggable_design_image_pattern_b. It keeps the card, the inner layout and the
 * title text as fields, plus one bindable Number, count. A subclass sets count through setCount,
 * and getCount reads it back.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DraggableImagePatternItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @androidx.databinding.Bindable
    public java.lang.Number count;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
  
  public DraggableImagePatternItemBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , com.google.android.material.card.MaterialCardView card
    , androidx.appcompat.widget.AppCompatImageView dragHandle
    , jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator indicator
    , androidx.appcompat.widget.AppCompatImageView imageView
    , android.widget.RelativeLayout button
    , androidx.constraintlayout.widget.ConstraintLayout layout
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView oldPriceText
    , androidx.appcompat.widget.AppCompatTextView phoneNumberText
    , androidx.appcompat.widget.AppCompatTextView copyText
    , androidx.appcompat.widget.AppCompatTextView timeText
    , androidx.appcompat.widget.AppCompatTextView dateText
    , androidx.appcompat.widget.AppCompatTextView priceText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.card = card;
    this.layout = layout;
    this.titleText = titleText;
  }
  /**
   * A subclass implements this setter. Writing the public field directly skips whatever that
   * implementation does, so assign through this method.
   */
  public abstract void setCount(@Nullable java.lang.Number count);

  @Nullable
  public java.lang.Number getCount() {
    return count;
  }
  @NonNull
  public static DraggableImagePatternItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return (DraggableImagePatternItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.list_group_item_draggable_design_image_pattern_b, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
