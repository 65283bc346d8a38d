/*
 * Abstract binding base for a settings form. Its constructor accepts the form's views: buttons,
 * text inputs, radio buttons and their group, spinners, a card and text views. There is no inflate
 * method here, so instances come only from a concrete subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatTextView bookingNotificationText,
      AppCompatTextView bookingNotificationsText, AppCompatImageView closeButton,
      AppCompatEditText confirmationInput, AppCompatEditText confirmationInputNew,
      AppCompatEditText confirmationInputOld, LinearLayoutCompat containerLayout,
      View dividerView, CardView notificationCardView, AppCompatImageView openSourceButton,
      AppCompatRadioButton radio, AppCompatRadioButton radio2, AppCompatRadioButton radio3,
      RadioGroup radioGroup, AppCompatSpinner repeatSpinner, AppCompatSpinner spinner,
      AppCompatTextView submitButton, AppCompatTextView text2ChangePass,
      AppCompatTextView textView, AppCompatTextView tvHeader,
      AppCompatTextView tvOpenSource, AppCompatTextView tvPrivacy, AppCompatTextView tvTerm) {
    // Passes only the binding component, root and local field count to ViewDataBinding; the count
    // sets how many observable fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
