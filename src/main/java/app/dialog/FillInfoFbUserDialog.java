/*
 * Profile form for a user signed in through Facebook, collecting an avatar, username, email and
 * optional invitation code. On creation it asks the Graph API for the user's picture and email;
 * Glide loads the picture into AvatarImageTarget, which passes it to uploadAvatar, while a photo
 * chosen in PhotoPickerActivity is uploaded in onActivityResult, and both set the shared avatar
 * field. The save button runs validateForm, then checkInvitationAndSave verifies any code through
 * CloudApi, and saveProfile writes the fields to the current ParseUser. Loading, toasts and errors
 * go through the host, which must be an AppBaseActivity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.booking.data.CloudApi;
import app.booking.data.RecordStatus;
import app.parse.model.Image;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import com.bumptech.glide.Glide;
import com.facebook.GraphRequest;
import app.util.BindingAdapters;

import org.json.JSONException;
import org.json.JSONObject;

public class FillInfoFbUserDialog extends DialogFragment {
    public static final String TAG = FillInfoFbUserDialog.class.getSimpleName();
    public EditText usernameField;
    public EditText emailField;
    public CircleImageView avatarView;
    public TextView usernameError;
    public TextView avatarError;
    public TextView emailError;
    /**
     * Null until an avatar upload succeeds, and validateForm rejects the form while it is null;
     * each later successful upload replaces it.
     */
    public Image avatar;
    public View contentView;
    public LinearLayout rootLayout;
    public TextView invitationError;
    public EditText invitationField;
    /**
     * Read from resources in onCreateDialog; the watcher accepts only an empty code or one of
     * exactly this length.
     */
    public int invitationCodeLength;
    public interface OnSuccessListener {
        void onSuccess();
    }

    /**
     * Only told of success; with no listener a successful save leaves the dialog open.
     */
    public OnSuccessListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        invitationCodeLength = getResources().getInteger(R.integer.default_invitation_code_length);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Together with setCanceledOnTouchOutside(false), neither back nor an outside touch closes
        // the dialog; in this class only onUserSaved dismisses it.
        builder.setCancelable(false);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fill_info_for_fb_user, null, false);
        builder.setView(contentView);
        rootLayout = contentView.findViewById(R.id.ln_root);
        avatarView = contentView.findViewById(R.id.img_avatar);
        ImageView imgAdd = contentView.findViewById(R.id.img_add);
        usernameField = contentView.findViewById(R.id.et_username);
        emailField = contentView.findViewById(R.id.et_email);
        usernameError = contentView.findViewById(R.id.tv_error_username);
        avatarError = contentView.findViewById(R.id.tv_error_avatar);
        emailError = contentView.findViewById(R.id.tv_error_email);
        invitationField = contentView.findViewById(R.id.et_input_invitation_code);
        invitationField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String invitationCode = s.toString();

                // Rewriting the text re-enters this watcher, but the second pass already sees
                // upper case, skips this branch and so does not loop; the cursor is moved back to
                // the end.
                if(!invitationCode.equals(invitationCode.toUpperCase())) {
                    invitationCode = invitationCode.toUpperCase();
                    invitationField.setText(invitationCode);
                    invitationField.setSelection(invitationField.getText().length());
                }

                // An empty field also hides the error, since the code is optional.
                boolean isValidInvitationCode = invitationCode.length() == 0 || invitationCode.length() == invitationCodeLength;

                if (isValidInvitationCode) {
                    invitationError.setVisibility(View.GONE);
                } else {
                    invitationError.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Assigned after the watcher is registered, which holds because the watcher runs only on
        // later edits.
        invitationError = contentView.findViewById(R.id.tv_error_invitation_code);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // Ask the Graph API for the current user's picture and e-mail.
        com.facebook.AccessToken token = com.facebook.AccessToken.getCurrentAccessToken();
        GraphRequest.GraphJSONObjectCallback cb =this::onMeResponse;
        GraphRequest.GraphJSONObjectCallback graphCallback = cb;
        // The request runs asynchronously and hands the Graph "me" object, with id, a 480 by 480
        // picture and email, to onMeResponse.
        GraphRequest  request = GraphRequest.newMeRequest(token,
                graphCallback);
        Bundle parameters = CommonUtils.createStringBundle("fields", "id,picture.height(480).width(480),email");
        request.setParameters(parameters);
        request.executeAsync();
        // Both the avatar and the add icon open the picker with request code 100, the value
        // onActivityResult checks.
        avatarView.setOnClickListener((View view) -> {
            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
            intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
            startActivityForResult(intent, 100);
        });
        imgAdd.setOnClickListener((View view) -> {
            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
            intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
            startActivityForResult(intent, 100);
        });

        contentView
                .findViewById(R.id.tv_save)
                .setOnClickListener((View view) -> validateForm());

        return dialog;
    }

    /**
     * While a picture is being loaded and uploaded, the progress stays up and the form hidden
     * until uploadAvatar finishes; every other path shows the form at once. The email is filled in
     * on either path.
     */
    public void onMeResponse(JSONObject object, com.facebook.GraphResponse response) {
        if (object != null) {
            try {
                if (object.has("picture")) {
                    JSONObject avatar = object.getJSONObject("picture");
                    if (avatar != null) {
                        // The picture URL sits at picture.data.url in the Graph response.
                        String imageUrl = avatar.getJSONObject("data").getString("url");
                        // Load the profile picture, then upload it as the avatar.
                        Glide.with(requireContext())
                                .load(imageUrl)
                                .into(new AvatarImageTarget(this));
                    }
                    else {
                        ViewUtils.setProgressVisible(contentView, false);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    ViewUtils.setProgressVisible(contentView, false);
                    rootLayout.setVisibility(View.VISIBLE);
                }

                if (object.has("email")) {
                    emailField.setText(object.getString("email"));
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        else {
            ViewUtils.setProgressVisible(contentView, false);
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and given the dialog explicitly, since AvatarImageTarget calls it from outside. On
     * completion the progress is hidden and the form shown whatever the outcome; only a clean
     * result updates the image and avatar, otherwise the error is shown and avatar keeps its
     * previous value. The continuation returns null as it yields nothing.
     */
    public static void uploadAvatar(FillInfoFbUserDialog instance, Bitmap bitmap) {
        CloudApi.uploadBitmapAvatar(bitmap, "AVATAR", (task) -> {
            ViewUtils.setProgressVisible(instance.contentView, false);
            instance.rootLayout.setVisibility(View.VISIBLE);
            if (task.isCompleted() && task.getError() == null) {
                instance.avatarView.setImageBitmap(bitmap);
                instance.avatar = task.getResult();
            }
            else {
                ((AppBaseActivity) instance.requireActivity()).showError(task.getError());
            }
            return null;
        });
    }

    /**
     * Resets three error labels first so stale messages disappear, then runs every check so all
     * failures show at once; only a fully valid form goes on to the invitation check.
     */
    public final void validateForm() {
        boolean validForm = true;

        avatarError.setVisibility(View.GONE);
        emailError.setVisibility(View.GONE);
        usernameError.setVisibility(View.GONE);

        if (avatar == null) {
            validForm = false;
            avatarError.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isTextEmpty(usernameField)) {
            validForm = false;
            usernameError.setVisibility(View.VISIBLE);
            usernameError.setText(getString(R.string.no_username_toast));
        }
        // This check also runs on an empty field; when both username checks fail, its message
        // replaces the one above.
        if (!AppUtils.isValidUsername(usernameField.getText().toString())) {
            validForm = false;
            usernameError.setVisibility(View.VISIBLE);
            usernameError.setText(getString(R.string.username_validation));
        }

        String email = emailField.getText().toString();
        // The two email checks exclude each other: an empty field gets one message, a non-empty
        // but invalid one gets the other.
        if(TextUtils.isEmpty(email)){
            emailError.setVisibility(View.VISIBLE);
            emailError.setText(R.string.label_error_email);
            validForm = false;
        }
        if(!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            emailError.setVisibility(View.VISIBLE);
            emailError.setText(R.string.invalid_email);
            validForm = false;
        }

        String invitationCode = invitationField.getText().toString();
        // Only a non-empty code shorter than the configured length is rejected here; a longer one
        // passes to the server verification.
        if(!TextUtils.isEmpty(invitationCode) && (invitationCode.length() < invitationCodeLength)) {
            validForm = false;
            invitationError.setVisibility(View.VISIBLE);
            invitationError.setText(getString(R.string.invitation_code_not_exist));
        }

        if (validForm) {
            checkInvitationAndSave(invitationCode);
        }
    }

    /**
     * Offline, the keyboard is hidden, a toast is shown and nothing is saved. An empty code skips
     * verification and saves with null; a non-empty one shows loading and is verified through an
     * adapter holding this dialog and the code.
     */
    public final void checkInvitationAndSave(String invitationCode){
        if (AppUtils.isNetworkConnected(requireActivity())) {
            if(!TextUtils.isEmpty(invitationCode)) {
                ((AppBaseActivity) requireActivity()).showLoading();
                CloudApi.verifyInvitationCode(invitationCode, new ParseBooleanCallbackAdapter(this, invitationCode));
            }
            else {
                saveProfile(null);
            }
        } else{
            ViewUtils.hideSoftKeyboard(getActivity());
            ((AppBaseActivity) requireActivity()).showToast(R.string.please_check_network);
        }
    }

    /**
     * An exception is shown as the error it is, and a false result shows the invitation error; both
     * keep the dialog open. Only a verified code goes on to saveProfile.
     */
    public void onInvitationChecked(String invitationCode, Boolean isValidInvitation, ParseException e) {
        ((AppBaseActivity) requireActivity()).hideLoading();
        if (e != null) {
            ((AppBaseActivity) requireActivity()).handleError(e, true, null);
        } else if (Boolean.TRUE.equals(isValidInvitation)) {
            saveProfile(invitationCode);
        } else {
            invitationError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a current Parse user. avatar is non-null here when reached through validateForm,
     * and the invitation field is written only for a non-empty code, so the unverified path stores
     * no code.
     */
    public final void saveProfile(String invitationCode) {
        ParseUser user = ParseUser.getCurrentUser();

        user.put("avatar", avatar);
        user.put("username", usernameField.getText().toString());
        user.put("email", emailField.getText().toString());
        user.put("status", RecordStatus.ACTIVE.toString());
        if (!TextUtils.isEmpty(invitationCode)) user.put("inputInvitationCode", invitationCode);

        ((AppBaseActivity) requireActivity()).showLoading();
        // The adapter holds this dialog; loading is shown before the save and hidden again in
        // onUserSaved.
        ParseSaveCallbackAdapter callback = new ParseSaveCallbackAdapter(this);
        user.saveInBackground(callback);
    }

    /**
     * Loading is hidden on both outcomes; success notifies the listener and then dismisses, while
     * an error goes to the host's handleError and the form stays open.
     */
    public void onUserSaved(Object o, ParseException e) {
        ((AppBaseActivity) requireActivity()).hideLoading();
        if (e == null) {
            if (listener != null) {
                listener.onSuccess();
                dismissAllowingStateLoss();
            }
        } else {
            ((AppBaseActivity) requireActivity()).handleError(e, true, null);
        }
    }

    /**
     * On success the loading stays up while CloudApi marks the current user's email as verified
     * through an adapter holding this dialog; on failure the loading is hidden and the error code
     * picks the message.
     */
    public void onEmailChecked(ParseException e) {
        if (e == null) {
            ParseUser user = ParseUser.getCurrentUser();
            String userId = user.getObjectId();
            CloudApi.setEmailVerifyForUser(userId, new ParseObjectCallbackAdapter(this));
        } else {
            ((AppBaseActivity) requireActivity()).hideLoading();
            switch (e.getCode()) {
                case ParseException.EMAIL_TAKEN: //203
                    ((AppBaseActivity) requireActivity()).showMessage(getString(R.string.email_taken_toast));
                    break;
                case ParseException.INVALID_EMAIL_ADDRESS://Err 125
                    ((AppBaseActivity) requireActivity()).showMessage(getString(R.string.invalid_email_toast));
                    break;
                default:
                    ((AppBaseActivity) requireActivity()).showError(e);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the picker launches. If the upload fails, the error is shown and avatar keeps
        // its previous value.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen image as a File under "extra_file".
            final File file = (File) data.getSerializableExtra("extra_file");
            ((AppBaseActivity) requireActivity()).showLoading();
            CloudApi.uploadFileAvatar(file, "AVATAR", task -> {
                ((AppBaseActivity) requireActivity()).hideLoading();

                if (task.isCompleted() && task.getError() == null) {
                    avatar = task.getResult();
                    // The preview comes from the local file, and a successful upload also clears
                    // the avatar error shown by validateForm.
                    avatarView.setImageURI(Uri.fromFile(file));
                    avatarError.setVisibility(View.GONE);
                }
                else {
                    ((AppBaseActivity) requireActivity()).showError(task.getError());
                }
                return null;
            });
        }
    }
}
