/*
 * Dialog that lets the current Parse user change the username and, optionally, the avatar. The
 * usernameValid LiveData drives whether the submit button is enabled; the watcher updates it on
 * each edit and a successful avatar upload re-evaluates it. saveUsername writes the fields and
 * saves in the background through SaveResultCallback, which holds this dialog, and onSaveDone
 * reports the outcome. The back key, the close icon and a cancel each report onCancelled to the
 * listener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.File;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;

import app.util.BindingAdapters;

import app.account.AppBaseActivity;
import app.booking.data.CloudApi;
import app.parse.model.Image;
import app.ui.binding2.FillInfoForNormalUserBinding;
import app.util2.AppUtils;

public class UsernameDialog
        extends DialogFragment {
    public interface Listener {
        void onSuccess();
        void onCancelled();
    }

    public FillInfoForNormalUserBinding binding;
    public Listener listener;
    public Image avatar;
    /**
     * Starts false, so the observer keeps submit disabled until an edit or an avatar upload sets a
     * new value.
     */
    public final MutableLiveData<Boolean> usernameValid =
            new MutableLiveData<>(Boolean.FALSE);

    public final TextWatcher usernameWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s,
                                              int start,
                                              int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s,
                                          int start,
                                          int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean valid = AppUtils.isValidUsername(s.toString());
                    usernameValid.setValue(valid);
                    // titleText serves as the validation message, shown while the name is invalid.
                    binding.titleText.setVisibility(valid ? View.GONE : View.VISIBLE);
                }
            };

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancelled();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireActivity());
        builder.setCancelable(true);
        binding = FillInfoForNormalUserBinding.inflate(
                LayoutInflater.from(getContext()));
        builder.setView(binding.getRoot());
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Returning false leaves the back key to the dialog's default handling; with a listener,
        // onCancelled is reported and the dialog dismissed here.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (listener != null) {
                    listener.onCancelled();
                    dismissAllowingStateLoss();
                }
            }
            return false;
        });

        binding.profileImage.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
            intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
            startActivityForResult(intent, 100);
        });

        binding.submitButton
                .setOnClickListener((View view) -> saveUsername());

        // The close icon reports and dismisses only when a listener is set.
        binding.iconImage.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelled();
                dismissAllowingStateLoss();
            }
        });

        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        usernameValid.observe(this, valid -> {
            if (valid != null) binding.submitButton.setEnabled(valid);
        });

        // With no current user the field stays empty and no watcher is attached, so only an avatar
        // upload can change usernameValid.
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            String username = user.getUsername();
            // The prefill happens before the watcher is attached, so it does not validate the name
            // and submit stays disabled until the first edit.
            binding.nameInput.setText(username);
            binding.nameInput.setSelection(username.length());
            binding.nameInput.addTextChangedListener(usernameWatcher);
        }

        return dialog;
    }

    /**
     * Checks the name again before saving; the avatar is written only when one was uploaded,
     * leaving the stored one otherwise. An invalid name just shows the message.
     */
    public final void saveUsername() {
        String username = binding.nameInput.getEditableText().toString();
        if (AppUtils.isValidUsername(username)) {
            ParseUser user = ParseUser.getCurrentUser();
            if (avatar != null) {
                user.put("avatar", avatar);
            }
            user.put("username", username);

            ((AppBaseActivity) requireActivity()).showLoading();
            SaveResultCallback callback =
                    new SaveResultCallback(this);
            user.saveInBackground(callback);
        }
        else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading is hidden on both outcomes; success notifies the listener and dismisses, but with no
     * listener the dialog stays open.
     */
    public void onSaveDone(ParseException e) {
        ((AppBaseActivity) requireActivity()).hideLoading();
        if (e == null) {
            if (listener != null) {
                listener.onSuccess();
                dismissAllowingStateLoss();
            }
        }
        else {
            ((AppBaseActivity) requireActivity()).showError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the picker launched from the profile image.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            final File file = (File) data.getSerializableExtra("extra_file");
            ((AppBaseActivity) requireActivity()).showLoading();
            CloudApi.uploadFileAvatar(file, "AVATAR", task -> {
                ((AppBaseActivity) requireActivity()).hideLoading();
                if (task.isCompleted() && task.getError() == null) {
                    avatar = task.getResult();
                    binding.profileImage.setImageURI(Uri.fromFile(file));
                    String username = binding.nameInput.getEditableText().toString();
                    // Re-evaluated here so the submit button reflects the current text even when
                    // no watcher is attached.
                    usernameValid.setValue(AppUtils.isValidUsername(username));
                } else {
                    ((AppBaseActivity) requireActivity()).showError(task.getError());
                }
                return null;
            });
        }
    }
}
