/*
 * Forwards keyboard editor actions to PhoneEditDialogFragment.onEditorAction.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener {
    public final PhoneEditDialogFragment fragment;

    public EditorActionForwarder(PhoneEditDialogFragment phoneEditDialogFragment) {
        this.fragment = phoneEditDialogFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        this.fragment.onEditorAction(textView, actionId, keyEvent);
        // Always returns false, so the action is not consumed and the view's default handling
        // still runs.
        return false;
    }
}
