/*
 * Applies a reason picked in the reason dialog to the reason fragment's views. Picking the "other"
 * choice makes the comment required: the next button is enabled only if the field already holds
 * text, the keyboard opens, the title gets an asterisk, and the fragment's shared comment watcher
 * is attached. Any other choice enables the button, hides the keyboard, detaches the watcher and
 * restores the plain title.
 */
package app.settings;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.binding2.FragmentUnsubscribedStep02Binding;

public final class ReasonSelectHandler implements ReasonSelectListener {
    public final UnsubscribeReasonFragment fragment;

    public ReasonSelectHandler(UnsubscribeReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReasonSelected(String selectedReason, boolean isOtherSelected) {
        Intrinsics.checkNotNullParameter(selectedReason, "reason");
        FragmentUnsubscribedStep02Binding binding = (FragmentUnsubscribedStep02Binding) fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.timeText.setText(selectedReason);
        if (isOtherSelected) {
            // An empty field has length 0, so the button starts disabled until the watcher sees
            // non-blank text.
            boolean visibleConfirmButton = String.valueOf(binding.inputField.getText()).length() > 0;
            binding.titleText.setEnabled(visibleConfirmButton);
            fragment.focusAndShowKeyboard(binding.inputField);
            binding.inputField.removeTextChangedListener(fragment.commentWatcher);
            // Removing before adding keeps the watcher registered once, even when "other" is
            // chosen several times in a row.
            binding.inputField.addTextChangedListener(fragment.commentWatcher);
            AppCompatTextView appCompatTextView = ((FragmentUnsubscribedStep02Binding) fragment.binding).summaryText;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvReasonTitleCommentDetail");
            fragment.setAsteriskTitle(appCompatTextView, R.string.label_reason_detail_comment);
        } else {
            binding.titleText.setEnabled(true);
            fragment.hideKeyboard();
            // Detaching stops the watcher from disabling the button for a blank comment once it is
            // optional again.
            binding.inputField.removeTextChangedListener(fragment.commentWatcher);
            AppCompatTextView appCompatTextView2 = ((FragmentUnsubscribedStep02Binding) fragment.binding).summaryText;
            // This plain title drops the asterisk set by the "other" branch.
            appCompatTextView2.setText(fragment.getString(R.string.label_reason_detail_comment));
        }
    }
}
