/*
 * Shows a confirmation dialog with a preview of one image and Send and Cancel buttons, and reports
 * the user's choice to a listener. onCreate reads the image Uri from the fragment arguments.
 * onCreateDialog then builds the AlertDialog and starts Glide loading that Uri into the preview.
 * onStart colors the Send button once the dialog is on screen, and show adds the fragment with a
 * commit that tolerates saved state.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ConfirmSendImageDialog extends DialogFragment {

    /**
     * Set by the caller after construction; when it is null, either button only dismisses the
     * dialog.
     */
    public LocationGuideListener listener;
    public Uri imageUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before the fragment is created, or getArguments returns
        // null and this line throws a NullPointerException.
        imageUri = getArguments().getParcelable("extra_uri");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.common_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(listener != null) {
                    // The fragment's tag is passed so one listener can tell several dialogs apart;
                    // true means Send, and no extra data is sent.
                    listener.onConfirm(getTag(), true, null);
                }

                dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(listener != null) {
                    listener.onConfirm(getTag(), false, null);
                }

                dismiss();
            }
        });

        // Inflated with no parent because the AlertDialog provides the container once setView is
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_confirm_send_image, null, false);
        builder.setView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();


        // Both override dimensions use the same height resource, so the preview is square and
        // center-cropped to fill it.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .override(getResources().getDimensionPixelOffset(R.dimen.confirm_send_image_height),
                        getResources().getDimensionPixelOffset(R.dimen.confirm_send_image_height));

        // Glide loads asynchronously, so the dialog can appear before the image is drawn into it.
        Glide.with(getContext())
                .load(imageUri)
                .apply(myOptions)
                .into(imageView);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // change button color
        if(getDialog() != null) {
            // super.onStart has already shown the dialog at this point, so its buttons exist; the
            // null check guards a dialog without a positive button.
            Button positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commit allowing state loss so showing after the state was saved does not throw
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The tag given here is what getTag returns in the button handlers and passes to the
        // listener.
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
