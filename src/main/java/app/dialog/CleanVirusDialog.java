/*
 * Alert dialog whose single text view lists contentLines two to a row, with a close button that
 * dismisses it. The caller must set contentLines before the dialog is created, because
 * onCreateDialog joins them into one string. A null list leaves the text empty. The created
 * dialog's window background is set through CommonUtils with colour value 0.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.databinding.ViewIds;
import app.util.CommonUtils;

public final class CleanVirusDialog extends BaseAlertDialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Read only once, in onCreateDialog, so changes made after the dialog is built are not shown.
     */
    public ArrayList<String> contentLines;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        Intrinsics.checkNotNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        String content = null;
        View rootView = inflater.inflate(R.layout.fragment_clean_virut_dialog, null, false);
        builder.setView(rootView);
        ((ImageButton) rootView.findViewById(ViewIds.closeBtn))
                .setOnClickListener(view -> CleanVirusDialog.onCloseClick(this, view));

        TextView contentText = (TextView) rootView.findViewById(ViewIds.contentTxt);
        ArrayList<String> lines = this.contentLines;
        // With no list, content stays null and setText(null) shows empty text.
        if (lines != null) {
            content = "";
            int index = 0;

            // Two items per line, separated by " / ".
            for (Iterator<String> iterator = lines.iterator(); iterator.hasNext(); ++index) {
                String line = iterator.next();
                // Even indexes open a row, with a newline before every row except the first, and
                // odd indexes join the current row after " / ". For ["a", "b", "c"] the text
                // becomes "a", then "a / b", then "a / b\nc".
                if (index % 2 == 0) {
                    if (index != 0) {
                        content = Intrinsics.stringPlus(content, "\n");
                    }

                    content = Intrinsics.stringPlus(content, line);
                } else {
                    content = CommonUtils.concatThreeStrings(content, " / ", line);
                }
            }
        }

        contentText.setText(content);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }

        return dialog;
    }

    /**
     * Uses dismissAllowingStateLoss, so closing does not throw if the host has already saved its
     * state.
     */
    public static final void onCloseClick(CleanVirusDialog fragment, View view) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    public static final class EmptyState {
    }
}
