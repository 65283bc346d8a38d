/*
 * A non-cancelable dialog that makes the current Parse user supply an avatar, a username and an
 * email. The fields start with the Parse user's values. A Facebook Graph "me" request may then
 * supply a profile picture, which Glide loads into AvatarTarget and setAvatarBitmap uploads.
 * Tapping the avatar instead opens PhotoPickerActivity with request code 100, and onActivityResult
 * uploads the returned file. Either upload sets avatarFile, which onSaveClicked requires.
 * onSaveResult, given no exception, requests email verification through CloudApi. onProfileSaved,
 * given no exception, refreshes the listener and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseException;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.sybetix.app.android.R;


import org.json.JSONException;
import org.json.JSONObject;

import app.account.AppBaseActivity;
import app.account.RefreshCallback;
import app.booking.data.CloudApi;
import app.parse.model.Image;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public class FillUserInfoDialogFragment extends DialogFragment {
    public static final String TAG = FillUserInfoDialogFragment.class.getSimpleName();
    /**
     * Holds the uploaded avatar Image. It stays null until an existing avatar is found or an
     * upload succeeds, and onSaveClicked refuses to save while it is null.
     */
    public Image avatarFile;
    public CircleImageView avatarView;
    public View dialogView;
    public EditText emailField;
    public TextView emailErrorView;
    /**
     * Assigned by the host. onProfileSaved casts it to RefreshCallback, so the assigned object
     * must also implement that interface or the cast throws.
     */
    public Listener listener;
    public LinearLayout rootLayout;
    public TextView usernameErrorView;
    public EditText usernameField;
    public TextView avatarErrorView;

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface Listener {
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Together with setCanceledOnTouchOutside(false) below, this blocks leaving by back press
        // or outside tap, so the dialog stays until code dismisses it.
        builder.setCancelable(false);
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fill_info_for_fb_user, null, false);
        builder.setView(dialogView);

        // Must run before the lines below use avatarView, emailField and usernameField, which are
        // null until it does.
        initViews(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // An existing avatar is reused as avatarFile, so the user can save without uploading
        // again.
        if (AppUtils.hasAvatar(ParseUser.getCurrentUser())) {
            avatarFile = (Image) ParseUser.getCurrentUser().get("avatar");
            AppUtils.loadUserAvatarOrDefault(getContext(), ParseUser.getCurrentUser(), avatarView, null);
        }
        // Fills the fields from the current Parse user, which must exist at this point.
        emailField.setText(ParseUser.getCurrentUser().getEmail());
        usernameField.setText(ParseUser.getCurrentUser().getUsername());

        // Asks Graph for the id, a 480x480 picture and the email. The request runs asynchronously,
        // so onFacebookMeResult may change the fields after the dialog is already built.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest.GraphJSONObjectCallback callbackAdapter = (
                (object, response) -> {
                    onFacebookMeResult(object, response);
                }
        );
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, callbackAdapter);

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,picture.height(480).width(480),email");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();

        // The avatar and the add icon both open the photo picker with request code 100, the value
        // onActivityResult checks for.
        avatarView.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
            intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
            startActivityForResult(intent, 100);
        });

        dialogView.findViewById(R.id.img_add).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
            intent.putExtra("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE);
            startActivityForResult(intent, 100);
        });

        dialogView.findViewById(R.id.tv_save).setOnClickListener(this::onSaveClicked);
        return dialog;
    }

    private void initViews(View dialogView) {
        rootLayout = (LinearLayout) dialogView.findViewById(R.id.ln_root);
        avatarView = (CircleImageView) dialogView.findViewById(R.id.img_avatar);
        usernameField = (EditText) dialogView.findViewById(R.id.et_username);
        emailField = (EditText) dialogView.findViewById(R.id.et_email);

        usernameErrorView = (TextView) dialogView.findViewById(R.id.tv_error_username);
        avatarErrorView = (TextView) dialogView.findViewById(R.id.tv_error_avatar);
        emailErrorView = (TextView) dialogView.findViewById(R.id.tv_error_email);
    }

    /**
     * Fetches the Facebook picture only when the Parse user has no avatar and the response has a
     * "picture" entry. In every other case, including a null response, it hides dialogView and
     * shows rootLayout.
     */
    public void onFacebookMeResult(JSONObject jsonObject, GraphResponse response) {
        try {
            if (jsonObject != null) {
                if (!AppUtils.hasAvatar(ParseUser.getCurrentUser()) && jsonObject.has("picture")) {
                    final JSONObject imageJson = jsonObject.getJSONObject("picture");
                    if (imageJson != null) {
                        // The URL sits at picture.data.url in the Graph response.
                        final String imageUrl = imageJson.getJSONObject("data").getString("url");
                        Glide.with(requireContext())
                                .load(imageUrl)
                                .into(new AvatarTarget(this));
                    } else {
                        ViewUtils.setViewVisible(dialogView, false);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewUtils.setViewVisible(dialogView, false);
                    rootLayout.setVisibility(View.VISIBLE);
                }
                // A Facebook email only fills the field when the Parse user's email is empty, so
                // an existing email is never overwritten.
                if (TextUtils.isEmpty(ParseUser.getCurrentUser().getEmail())
                        && jsonObject.has("email")) {
                    emailField.setText(jsonObject.getString("email"));
                }
            } else {
                ViewUtils.setViewVisible(dialogView, false);
                rootLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A malformed response is ignored, and the fields keep their earlier values.
            e.getMessage();
        }
    }

    /**
     * Static so AvatarTarget can call it with the fragment. Uploads the bitmap under "AVATAR";
     * when the task ends it shows rootLayout. On success it displays the bitmap and stores the
     * result as avatarFile; otherwise the host activity, which must be an AppBaseActivity, shows
     * the error.
     */
    public static void setAvatarBitmap(final FillUserInfoDialogFragment fillUserInfoDialogFragment, final Bitmap bitmap) {
        CloudApi.uploadBitmapAvatar(bitmap, "AVATAR", task -> {
            ViewUtils.setViewVisible(fillUserInfoDialogFragment.dialogView, false);
            fillUserInfoDialogFragment.rootLayout.setVisibility(View.VISIBLE);
            if (task.isCompleted() && task.getError() == null) {
                fillUserInfoDialogFragment.avatarView.setImageBitmap(bitmap);
                fillUserInfoDialogFragment.avatarFile = (Image) task.getResult();
            } else {
                AppBaseActivity activity = (AppBaseActivity) fillUserInfoDialogFragment.requireActivity();
                activity.showError(task.getError());
            }
            return null;
        });
    }

    /**
     * Clears all three error labels first so only current problems show. It then checks every
     * field without stopping at the first failure, so several errors can appear together.
     */
    public void onSaveClicked(final View view) {
        avatarErrorView.setVisibility(View.GONE);
        emailErrorView.setVisibility(View.GONE);
        usernameErrorView.setVisibility(View.GONE);
        boolean isValidAllFields = true;
        if (avatarFile == null) {
            avatarErrorView.setVisibility(View.VISIBLE);
            isValidAllFields = false;
        }
        if (TextUtils.isEmpty(usernameField.getText().toString())) {
            isValidAllFields = false;
            usernameErrorView.setVisibility(View.VISIBLE);
            usernameErrorView.setText(getString(R.string.no_username_toast));
        }

        // This check also runs on an empty name. If isValidUsername rejects "", its message
        // replaces the empty-name text set just above.
        if (!AppUtils.isValidUsername(usernameField.getText().toString())) {
            isValidAllFields = false;
            usernameErrorView.setVisibility(View.VISIBLE);
            usernameErrorView.setText(getString(R.string.username_validation));
        }

        final String email = emailField.getText().toString();
        if (TextUtils.isEmpty(email)) {
            isValidAllFields = false;
            emailErrorView.setVisibility(View.VISIBLE);
            emailErrorView.setText(R.string.label_error_email);
        }

        // The format check skips an empty email, so an empty field shows only the empty-email
        // message.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            isValidAllFields = false;
            emailErrorView.setVisibility(View.VISIBLE);
            emailErrorView.setText(R.string.invalid_email);
        }
        if (!isValidAllFields) {
            return;
        }

        // The user's fields are written only after every check passes. showLoading is later
        // matched by hideLoading in onSaveResult on failure, or in onProfileSaved.
        final ParseUser user = ParseUser.getCurrentUser();
        user.put("avatar", avatarFile);
        user.put("username", usernameField.getText().toString());
        user.put("email", emailField.getText().toString());

        AppBaseActivity activity = (AppBaseActivity) requireActivity();
        activity.showLoading();
        final ParseSaveAdapter saveCallback = new ParseSaveAdapter(this);
        user.saveInBackground(saveCallback);
    }

    /**
     * On success the loading indicator stays up while CloudApi sets email verification for the
     * user's objectId. On failure it hides loading and maps EMAIL_TAKEN and INVALID_EMAIL_ADDRESS
     * to specific messages, passing any other code to showError.
     */
    public void onSaveResult(final ParseException ex) {
        if (ex == null) {
            final ParseUser user = ParseUser.getCurrentUser();
            final String objectId = user.getObjectId();
            final ForwardingCallback functionCallback = new ForwardingCallback(this);
            CloudApi.setEmailVerifyForUser(objectId, functionCallback);
        } else {
            AppBaseActivity activity = (AppBaseActivity) requireActivity();
            activity.hideLoading();
            switch (ex.getCode()) {
                case ParseException.EMAIL_TAKEN: {
                    AppBaseActivity activity2 = (AppBaseActivity) requireActivity();
                    activity2.showMessage(getString(R.string.email_taken_toast));
                    break;
                }
                case ParseException.INVALID_EMAIL_ADDRESS: {
                    AppBaseActivity activity3 = (AppBaseActivity) requireActivity();
                    activity3.showMessage(getString(R.string.invalid_email_toast));
                    break;
                }
                default: {
                    AppBaseActivity activity5 = (AppBaseActivity) requireActivity();
                    activity5.showError(ex);
                    break;
                }
            }
        }
    }

    /**
     * Hides loading whatever the outcome. On success, the refresh and the dismiss both sit inside
     * the listener null check, so without a listener the dialog stays open.
     * dismissAllowingStateLoss lets it close even if the activity saved its state while the call
     * ran.
     */
    public void onProfileSaved(final Object o, final ParseException ex) {
        AppBaseActivity activity = (AppBaseActivity) requireActivity();
        activity.hideLoading();
        if (ex == null) {
            if (listener != null) {
                ((RefreshCallback) listener).onRefresh();
                dismissAllowingStateLoss();
            }
        } else {
            AppBaseActivity activity2 = (AppBaseActivity) requireActivity();
            activity2.handleError(ex, true, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with RESULT_OK, so a cancelled pick keeps the current
        // avatar. The picker must return the chosen File under "extra_file".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            final File file = (File)data.getSerializableExtra("extra_file");

            AppBaseActivity activity = (AppBaseActivity) requireActivity();
            activity.showLoading();
            // On a failed upload, loading is hidden, avatarFile keeps its old value and the
            // error is shown.
            CloudApi.uploadFileAvatar(file, "AVATAR", task -> {
                // requireActivity throws if the fragment has been detached by the time the upload
                // finishes.
                FragmentActivity activity1 = requireActivity();
                ((AppBaseActivity)activity1).hideLoading();
                if (task.isCompleted() && task.getError() == null) {
                    avatarFile = task.getResult();
                    // Shows the local file rather than the uploaded copy, and clears any avatar
                    // error left from an earlier save attempt.
                    avatarView.setImageURI(Uri.fromFile(file));
                    avatarErrorView.setVisibility(View.GONE);
                } else {
                    ((AppBaseActivity)activity1).showError(task.getError());
                }
                return null;
            });
        }
    }
}
