/*
 * Inflates fragment_setting_direct_booking and feeds an EventViewModel to its expressions through
 * the abstract setSoldaDexModel.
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

import com.google.android.material.card.MaterialCardView;

import p.a.b.a.m0.z.f.events.EventViewModel;
import jp.sybetix.app.android.R;

/**
 * Direct-booking settings card bound to an EventViewModel through the soldaDexModel variable;
 * valueText is the only view exposed as a field.
 */
public abstract class SettingSoldaDexBinding extends ViewDataBinding {
  /**
   * Null until setSoldaDexModel is called.
   */
  @Bindable
  public EventViewModel mSoldaDexModel;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The card view and six text views arrive by position, with valueText fourth among the views;
   * only valueText is stored, so changing the argument order shifts which view that field holds.
   */
  public SettingSoldaDexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatTextView nameText,
      AppCompatTextView nameOfTextView, AppCompatTextView valueText,
      AppCompatTextView startDateOfTextView, AppCompatTextView startDateText,
      AppCompatTextView limitOfTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  /**
   * Abstract; a concrete subclass must supply it.
   */
  public abstract void setSoldaDexModel(@Nullable EventViewModel soldaDexModel);

  @NonNull
  public static SettingSoldaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (SettingSoldaDexBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_direct_booking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
