/*
 * Shows the signed-in Parse user's email in an editable field, with a clear button that is visible
 * only while the field holds text. Views are injected in onCreateView, so onViewCreated can rely
 * on them; the clear and send clicks are attached by EditEmailFragment_ViewBinding.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class EditEmailFragment extends BaseFragment {
	public View rootView;

	@BindView(R.id.et_email)
	public EditText mEtEmail;

	@BindView(R.id.ib_delete)
	public ImageButton mIbDelete;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_edit_email, container, false);
		// Binding has to happen before onViewCreated touches mEtEmail or mIbDelete, or both are
		// still null.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mEtEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, so deleting the last character hides the button while its
				// space stays reserved, since INVISIBLE is used rather than GONE.
				if (TextUtils.isEmpty(s.toString())) {
					mIbDelete.setVisibility(View.INVISIBLE);
				} else {
					mIbDelete.setVisibility(View.VISIBLE);
				}
			}
		});

		// The watcher is added before setText, so a prefilled non-empty email also shows the clear
		// button; with no signed-in user the field stays empty.
		if (ParseUser.getCurrentUser() != null) {
			mEtEmail.setText(ParseUser.getCurrentUser().getEmail());
		}
	}
}
