/*
 * Binds EditEmailFragment's email field and delete button and handles the delete and send clicks.
 * Delete empties the field, which also hides the button through the fragment's text watcher. Send
 * validates the entered address and, if it passes, shows loading and asks CloudApi to update the
 * user's email, with EditEmailCallback reporting back to the fragment. unbind clears the fields
 * and both listeners and throws if called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parse.ParseUser;

import butterknife.internal.DebouncingOnClickListener;

import jp.sybetix.app.android.R;

import app.ui.booking.EditEmailCallback;
import app.booking.data.CloudApi;
import app.util2.AppUtils;

public class EditEmailFragment_ViewBinding implements Unbinder {
	public EditEmailFragment target;

	public View deleteView;

	public View sendView;

	@UiThread
	public EditEmailFragment_ViewBinding(final EditEmailFragment target, View source) {
		this.target = target;

		View view;
		target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
		view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete' and method 'onClickDelete'");
		target.mIbDelete = Utils.castView(view, R.id.ib_delete, "field 'mIbDelete'", ImageButton.class);
		deleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Clearing the text fires the fragment's watcher, which hides this button.
				target.mEtEmail.setText("");
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickTvSend'");
		sendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Checks run in order: empty, same as the current email, bad format. Only an
				// address that passes all three is sent; for example, retyping the current address
				// shows the "enter new email" toast and sends no request.
				String email = target.mEtEmail.getText().toString();
				if (!TextUtils.isEmpty(email)) {
					// Requires a signed-in Parse user, since that user's email is read here.
					if (!TextUtils.equals(email, ParseUser.getCurrentUser().getEmail())) {
						if (!AppUtils.isValidEmail(email)) {
							target.showToast(R.string.invalid_email_toast);
						} else {
							// Loading is shown before the request, and EditEmailCallback receives
							// the fragment for the outcome.
							target.showLoading();
							CloudApi.updateEmailForUser(email, new EditEmailCallback(target));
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

	@Override
	@CallSuper
	public void unbind() {
		EditEmailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtEmail = null;
		target.mIbDelete = null;

		deleteView.setOnClickListener(null);
		deleteView = null;
		sendView.setOnClickListener(null);
		sendView = null;
	}
}
