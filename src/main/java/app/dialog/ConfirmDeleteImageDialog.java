/*
 * Confirmation dialog that previews one image, either a local file or a URL read from the
 * arguments, and asks whether to delete it. The OK and Cancel buttons report true or false to an
 * optional listener through onConfirm with the fragment tag, then dismiss. onCreate must run
 * before onCreateDialog so the file and URL fields are filled. onStart tints the positive button
 * red once it exists, and show commits its own transaction allowing state loss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

import jp.sybetix.app.android.R;

import com.bumptech.glide.Glide;

public class ConfirmDeleteImageDialog extends DialogFragment {
    public LocationGuideListener listener;

    public String url;
    public File file;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras come from the arguments, which must be set; either extra may be absent and
        // then reads back as null.
        file = (File) getArguments().getSerializable("extra_file");
        url = getArguments().getString("extra_url");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.common_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(getTag(), true, null);
                }
                ConfirmDeleteImageDialog.this.dismiss();
            }
        });
        // The message is a fixed string literal rather than a string resource.
        builder.setMessage("こちらの写真を消去しますか？");
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(getTag(), false, null);
                }
                ConfirmDeleteImageDialog.this.dismiss();
            }
        });
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_confirm_delete_image, null, false);
        builder.setView(rootView);
        ImageView imageView = rootView.findViewById(R.id.image_view);
        // The preview height is two thirds of the dimension width, with integer division
        // truncating: a 301 px width gives 602 / 3 = 200 px.
        int height = getResources().getDimensionPixelOffset(R.dimen.confirm_delete_image_width) * 2 / 3;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The params object is changed in place before the view is laid out, so the new height
        // takes effect when the dialog is shown.
        layoutParams.height = height;
        AlertDialog alertDialog = builder.create();
        // A file wins over a URL when both are present; with neither, the image view stays empty.
        if (file != null) {
            Glide.with(getContext()).load(file).into(imageView);
        } else if (url != null) {
            Glide.with(getContext()).load(url).into(imageView);
        }
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The buttons exist only once super.onStart has shown the dialog, so this lookup must
            // follow that call.
            Button positiveButton = ((AlertDialog) getDialog()).getButton(Dialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw; the addition may then be lost when that state
        // is restored.
        transaction.commitAllowingStateLoss();
    }
}
