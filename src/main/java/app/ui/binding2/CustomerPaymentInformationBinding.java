/*
 * Gives typed access to the views of layout_customer_payment_information: a constraint layout, one
 * details row and five text views for card data. inflate builds the view tree and returns this
 * binding. The constructor stores each view once, so the fields stay fixed for the binding's life.
 * The class declares no bindable variables, so callers set text on the views directly rather than
 * through setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CustomerPaymentInformationBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardNumberText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat detailsRow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView lastFourText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView brandText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView expiryText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
  
  public CustomerPaymentInformationBinding(Object bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout layout
    , androidx.appcompat.widget.LinearLayoutCompat detailsRow
    , androidx.appcompat.widget.AppCompatTextView cardNumberText
    , androidx.appcompat.widget.AppCompatTextView expiryText
    , androidx.appcompat.widget.AppCompatTextView nameText
    , androidx.appcompat.widget.AppCompatTextView brandText
    , androidx.appcompat.widget.AppCompatTextView lastFourText
  ) {
    // The base constructor runs first. Each final field then takes the argument of the same name.
    // The parameter order differs from the field order, and five arguments share the type
    // AppCompatTextView, so a caller must pass views by their position in the parameter list.
    super(bindingComponent, root, localFieldCount);
    this.layout = layout;
    this.detailsRow = detailsRow;
    this.cardNumberText = cardNumberText;
    this.expiryText = expiryText;
    this.nameText = nameText;
    this.brandText = brandText;
    this.lastFourText = lastFourText;
  }
  @NonNull
  public static CustomerPaymentInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return (CustomerPaymentInformationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.layout_customer_payment_information, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
