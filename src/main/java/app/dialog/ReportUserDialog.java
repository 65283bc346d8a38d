/*
 * Shows a dialog with a text field for a user report and Send and Cancel controls. A text watcher
 * enables Send and turns it teal while the field has text, and turns it gray when the field is
 * empty. The fragment handles clicks for both controls in onClick, dispatching by view id. The
 * view fields are assigned in onCreateDialog, so they must exist before any click or text change
 * arrives.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.util2.AppPreferences;

public final class ReportUserDialog extends DialogFragment implements View.OnClickListener {

    public TextView btnSend;
    public ProgressBar progressBar;
    public EditText reportEdt;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onClick(View v) {

        // A null view gives a null id, which matches neither control, so nothing happens.
        Integer viewId = v == null ? null : Integer.valueOf(v.getId());
        // This branch covers every id except Cancel; inside it, only the Send id acts.
        if (viewId == null || viewId.intValue() != R.id.tvCancel) {
            if (viewId != null && viewId.intValue() == R.id.tvSend) {

                // For Send, the progress bar is made visible.
                progressBar.setVisibility(View.VISIBLE);

            }
        } else {
            // For Cancel, the current time is stored under the "last_app_rating" key before
            // closing.
            AppPreferences.putDate("last_app_rating", new Date());
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report_user, null, false);
        View progressBarView = view.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "view.findViewById(R.id.progressBar)");
        progressBar = (ProgressBar) progressBarView;

        View reportEdtView = view.findViewById(R.id.reportEdt);
        Intrinsics.checkNotNullExpressionValue(reportEdtView, "view.findViewById(R.id.reportEdt)");
        reportEdt = (EditText) reportEdtView;
        View sendView = view.findViewById(R.id.tvSend);
        Intrinsics.checkNotNullExpressionValue(sendView, "view.findViewById(R.id.tvSend)");
        btnSend = (TextView) sendView;

        // Send's enabled state and color change only on edits; before the first edit they come
        // from the layout.
        reportEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                btnSend.setEnabled(s.length() > 0);
                // This test is true exactly when the text is non-empty, the same condition that
                // enabled Send above.
                if ((s.length() > 0 ? 1 : null) != null) {
                    Context context = getContext();
                    // getContext can return null once the fragment is detached; the color update
                    // is then skipped.
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            int color = resources.getColor(R.color.green_teal);
                            btnSend.setTextColor(color);
                        }
                    }
                } else {
                    Context context = getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            int color = resources.getColor(R.color.gray_a6a6a6);
                            btnSend.setTextColor(color);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        // Both controls share this fragment as listener, and onClick tells them apart by id.
        btnSend.setOnClickListener((View.OnClickListener) this);
        view.findViewById(R.id.tvCancel).setOnClickListener((View.OnClickListener) this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied with the view so no cached view outlives it.
        viewCache.clear();
    }
}
