/*
 * Dialog with a single rejoin text control that notifies an optional RejoinListener and then
 * dismisses itself. It is shown through its own transaction allowing state loss. The created
 * dialog's window background is set through CommonUtils with colour value 0.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.fragment.dialog.DialogMapFragment;
import jp.sybetix.app.android.R;

import app.databinding.ViewIds;
import app.util.CommonUtils;

public final class RejoinDialog extends DialogMapFragment {
    /**
     * Optional; when it is null, tapping rejoin only dismisses the dialog.
     */
    public RejoinListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Lets the dialog be added after the host has saved its state instead of throwing; the
        // addition can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_rejoin, null, false);
        ((AppCompatTextView) root.findViewById(ViewIds.tvRejoin))
                .setOnClickListener(view -> RejoinDialog.onRejoinClick(this, view));
        builder.setView(root);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }

        return dialog;
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still attached.
     */
    public static final void onRejoinClick(RejoinDialog fragment, View view) {
        RejoinListener listener = fragment.listener;
        if (listener != null) {
            listener.onRejoin();
        }

        fragment.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public interface RejoinListener {
        void onRejoin();
    }
}
