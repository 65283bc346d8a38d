/*
 * Lets the signed-in user view and change their email address. onCreateView inflates the layout
 * and binds the fields, and onDestroyView releases them. onViewCreated shows the clear button only
 * while the field has text, then refreshes the current Parse user in the background and fills in
 * its email.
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
import butterknife.Unbinder;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.ui.booking.BaseFragment;

public class ProfileEditEmailFragment extends BaseFragment {

  public View rootView;
  @BindView(R.id.et_email)
  public EditText mEtEmail;
  @BindView(R.id.ib_delete)
  public ImageButton mIbDelete;
  /**
   * Kept from onCreateView so onDestroyView can release the bindings made for that view.
   */
  private Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_edit_email, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls mEtEmail and mIbDelete, which the background fetch callback below depends
    // on.
    unbinder.unbind();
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
        // INVISIBLE rather than GONE keeps the clear button's space, so the field does not change
        // width as text appears or disappears.
        if (TextUtils.isEmpty(s.toString())) {
          mIbDelete.setVisibility(View.INVISIBLE);
        } else {
          mIbDelete.setVisibility(View.VISIBLE);
        }
      }
    });
    dismissKeyboard();
    ParseObject parseObject = ParseUser.getCurrentUser();
    GetCallback<ParseObject> callback = new GetCallback<ParseObject>() {
      @Override
      public void done(ParseObject object, ParseException e) {
        // The loading indicator is hidden whether the fetch succeeds or fails.
        hideLoading();
        if (e == null) {
          // The fetch can finish after onDestroyView has unbound the view, leaving mEtEmail null;
          // the check skips the update in that case.
          if (mEtEmail != null) {
            mEtEmail.setText(ParseUser.getCurrentUser().getEmail());
          }
        } else {
          showError(e);
        }
      }
    };
    parseObject.fetchInBackground(callback);
  }
}
