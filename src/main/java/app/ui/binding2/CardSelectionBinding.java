/*
 * Declares the abstract base for a card-selection layout binding. It keeps a container and two
 * MaterialCardView options as final view references and exposes three click sources plus a
 * selected index as bindable state. Applying the selected index is left to a concrete subclass
 * through setSelectedIndex.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.data.model.ClickEventSource;

public abstract class CardSelectionBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat optionsContainer;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @Bindable
  public ClickEventSource firstCommand;

  @Bindable
  public ClickEventSource secondCommand;

  @Bindable
  public ClickEventSource thirdCommand;

  @Bindable
  public Integer selectedIndex;

  public CardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat optionsContainer, MaterialCardView firstCard, MaterialCardView secondCard,
      View lineView) {
    // The binding component, root and local field count go straight to ViewDataBinding; only the
    // named views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsContainer = optionsContainer;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  /**
   * Implemented by the concrete subclass. The value may be null, matching the nullable Integer
   * field.
   */
  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
