/*
 * Contact form fragment that binds the message field and the send button, and ties the send
 * button's enabled state to whether the message has text.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.booking.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtils;

import jp.sybetix.app.android.R;

/**
 * Contact form; the send button is enabled only while a message is entered
 */
public class ContactUsFragment extends BaseFragment {

	@BindView(R.id.et_message)
	EditText mEtMessage;
	@BindView(R.id.tv_send)
	TextView mTvSend;
	private View rootView;

	private TextWatcher messageWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit, so clearing the field disables send again;
			// CommonUtils.isTextEmpty decides what counts as empty.
			if (!CommonUtils.isTextEmpty(mEtMessage)) {
				mTvSend.setEnabled(true);
			} else {
				mTvSend.setEnabled(false);
			}
		}
	};

	public ContactUsFragment() {
		// Do nothing
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
		Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);
		ButterKnife.bind(this, rootView);
		// The watcher is added after ButterKnife.bind because it reads mEtMessage and mTvSend,
		// which are unset until binding.
		mEtMessage.addTextChangedListener(messageWatcher);
		return rootView;
	}
}
