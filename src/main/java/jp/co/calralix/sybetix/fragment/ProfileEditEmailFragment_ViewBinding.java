/*
 * Binds the email field, its clear button and the send button for the email edit screen, and
 * validates before sending. Send checks its input in a fixed order: an empty field, an address
 * equal to the current one, then format via DesignRepository.isEmailValid. Each failed check shows
 * its own toast and stops. Only an address that passes all three closes the keyboard and goes to
 * CloudApi.updateEmailForUser, with a ProfileEmailUpdateCallback holding the fragment.
 */
package jp.co.calralix.sybetix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.ui.booking.ProfileEmailUpdateCallback;
import app.booking.data.CloudApi;
import app.util2.DesignRepository;

public class ProfileEditEmailFragment_ViewBinding implements Unbinder {
  public ProfileEditEmailFragment target;

  public View viewDelete;

  public View viewSend;

  @UiThread
  public ProfileEditEmailFragment_ViewBinding(final ProfileEditEmailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups make a layout without these ids fail at bind time.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete' and method 'onClickDelete'");
    target.mIbDelete = Utils.castView(view, R.id.ib_delete, "field 'mIbDelete'", ImageButton.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clearing the field also triggers the fragment's text watcher, which hides this same
        // button.
        target.mEtEmail.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickTvSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        String email = target.mEtEmail.getText().toString();
        if (!TextUtils.isEmpty(email)) {
          // TextUtils.equals is exact and case-sensitive, so an address that differs from the
          // current one only in letter case counts as new here.
          if (!TextUtils.equals(email, ParseUser.getCurrentUser().getEmail())) {
            if (!DesignRepository.isEmailValid(email)) {
              target.showToast(R.string.invalid_email_toast);
            } else {
              target.dismissKeyboard();
              CloudApi.updateEmailForUser(email, new ProfileEmailUpdateCallback(target));
            }
          } else {
            target.showToast(R.string.please_enter_new_email_address);
          }
        } else {
          target.showToast(R.string.please_enter_your_email);
        }
      }
    });
  }

  /**
   * Throws if called twice; otherwise it nulls the fragment's fields and detaches both listeners,
   * which capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileEditEmailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mIbDelete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
