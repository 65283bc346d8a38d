/*
 * Shows a preview of a review before it is posted, with OK and Cancel buttons that report the
 * choice and the fragment's tag to a listener. onCreate reads the review from the arguments under
 * "key_review". onCreateDialog fills a ConfirmReviewLayout from that review, and onStart colors
 * the OK button red once the dialog is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Date;

import jp.co.calralix.sybetix.customview.ConfirmReviewLayout;
import jp.sybetix.app.android.R;

import app.parse.model.AppUser;
import app.parse.model.Review;
import app.util2.AppUtils;
import app.util2.DateHelper;

public class ReviewConfirmDialog extends DialogFragment {

    public Review review;
    /**
     * When it is null, either button only dismisses.
     */
    public LocationGuideListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; otherwise getArguments returns null and this
        // throws.
        review = getArguments().getParcelable("key_review");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(R.string.common_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(listener != null) {
                    listener.onConfirm(getTag(), true, null);
                }

                ReviewConfirmDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(listener != null) {
                    listener.onConfirm(getTag(), false, null);
                }

                ReviewConfirmDialog.this.dismiss();
            }
        });

        ConfirmReviewLayout confirmLayout = new ConfirmReviewLayout(getContext());
        // Set data
        if (review.getString("title") != null) {
            confirmLayout.tvTitle.setText(review.getString("title"));
        }
        // The "reviewer" entry is cast to AppUser here and dereferenced below, so a review without
        // a reviewer throws a NullPointerException when the info line is built.
        AppUtils.loadUserImage(confirmLayout.context, (AppUser) review.get("reviewer"), confirmLayout.ivUserImage, null);
        confirmLayout.rbAverage.setRating(review.rating);
        if (review.getString("comment") != null) {
            confirmLayout.tvComment.setText(review.getString("comment"));
        }
        // The info line shows the reviewer's username and today's date, not a date stored on the
        // review.
        confirmLayout.tvUserReviewInfo.setText(((AppUser) review.get("reviewer")).get("username") + " - "
                + DateHelper.formatDate(new Date(), "yyyy/MM/dd"));
        int padding_16dp = getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_16dp);
        // 16dp of padding on the left and right, none on the top or bottom.
        builder.setView(confirmLayout, padding_16dp, 0, padding_16dp, 0);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // change button color
        if(getDialog() != null) {
            // super.onStart has already shown the dialog, so the button exists; the null check
            // guards a missing positive button.
            Button positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }
}
