/*
 * Reason step of account removal. The user picks a reason from a dialog, may type a comment, and
 * moves on to the confirmation step, which opens in a new CustomActivity. The reason list depends
 * on the current user's role, and its first entry is preselected. ReasonSelectHandler drives this
 * fragment's views and its shared comment watcher. When the launched step returns RESULT_OK, or
 * the underlined link is tapped, RESULT_OK is set and the activity finishes, closing the flow.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseUser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util2.AppUtils;
import app.booking.data.AccountType;
import app.data.model.BindingFragment;
import app.ui.binding2.FragmentUnsubscribedStep02Binding;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

public final class UnsubscribeReasonFragment
        extends BindingFragment<FragmentUnsubscribedStep02Binding> {

    /**
     * Registered in the constructor because result launchers must be registered before the
     * fragment reaches the created state.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public UnsubscribeReasonFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> {
                    // Only RESULT_OK closes this step; any other result leaves the reason screen
                    // open.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                        }
                        Activity activity2 = getActivity();
                        if (activity2 != null) {
                            activity2.finish();
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.resultLauncher = registerForActivityResult;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean,
            FragmentUnsubscribedStep02Binding> getBindingInflater() {
        return Step02BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentUnsubscribedStep02Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        setToolbarTitle(getString(R.string.label_unsubscribed));

        binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.priceText.setOnClickListener((View view) -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
            Activity activity2 = getMainActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        });
        // Starts enabled because a reason is already preselected, and the comment is optional
        // until "other" is chosen.
        binding.titleText.setEnabled(true);
        binding.titleText.setOnClickListener((View view) -> {
            String reason = binding.timeText.getText().toString();
            String comment = String.valueOf(binding.inputField.getText());
            Bundle bundle = new Bundle();
            bundle.putString("extra_remove_reason_select", reason);
            // An empty field adds no extra, so the confirm step reads null and shows its no-entry
            // text; a comment of spaces only still has length above 0 and is sent.
            boolean isContainsComment = comment.length() > 0;
            if (isContainsComment) {
                bundle.putString("extra_remove_reason_comment", comment);
            }
            // Selects the step-three screen for CustomActivity; the confirm fragment then reads
            // both reason extras from its activity's intent.
            bundle.putSerializable("TYPE_SCREEN_TRANSPARENT",
                    CustomActivity.ScreenType.UN_SUBSCRIBED_DETAIL_STEP03);

            Intent intent = new Intent(getActivity(), CustomActivity.class);
            intent.putExtras(bundle);
            resultLauncher.launch(intent);
        });
        binding.timeText.setOnClickListener((View view) -> {
            hideKeyboard();
            // Binding the handler to this fragment lets the dialog's choice update this screen's
            // views and watcher.
            ReasonSelectHandler listener = new ReasonSelectHandler(this);
            Intrinsics.checkNotNullParameter(listener, "listener");
            RemoveAccountReasonDialog dialog = new RemoveAccountReasonDialog();
            dialog.listener = listener;
            dialog.show(getChildFragmentManager(),
                    RemoveAccountReasonDialog.class.getSimpleName());
        });
        binding.rootLayout.setOnClickListener((View view) -> hideKeyboard());
        // Keep the parent from stealing touches while the comment field is being scrolled
        binding.inputField.setOnTouchListener((View v, MotionEvent e) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking removes the pointer-index bits. On ACTION_UP the parent may intercept again,
            // and returning false leaves normal touch handling to the field.
            if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        String[] reasons;
        // Customers get the customer array; every other role gets the ixtetia array.
        boolean isCustomer = AppUtils.getUserRole(ParseUser.getCurrentUser())
                == AccountType.Customer;
        if (isCustomer) {
            reasons = getResources().getStringArray(R.array.customer_reason_remove_account);
        } else {
            reasons = getResources().getStringArray(R.array.ixtetia_reason_remove_account);
        }
        Intrinsics.checkNotNullExpressionValue(reasons, "if (isCustomer) {\n      \u2026remove_account)\n        }");

        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((FragmentUnsubscribedStep02Binding) currentBinding).timeText.setText(reasons[0]);
        AppCompatTextView appCompatTextView = binding.dateText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvReasonGroupTitle");
        setAsteriskTitle(appCompatTextView, R.string.label_title_reason_withdrawal);
    }

    /**
     * Appends an asterisk and colors only that last character. For example, a six-character title
     * becomes seven characters, and the span covers index 6 up to 7.
     */
    public final void setAsteriskTitle(TextView view, int resIdTitle) {
        String originTitle = getString(resIdTitle);
        String newTitle = Intrinsics.stringPlus(originTitle, "*");
        SpannableString title = new SpannableString(newTitle);
        title.setSpan(
                new ForegroundColorSpan(getColorCompat(R.color.pinkRedTwo)),
                newTitle.length() - 1,
                newTitle.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(title);
    }

    /**
     * Also dismisses any loading indicator and clears the comment focus. Throws if binding is
     * already null, and onStop calls it too.
     */
    public void hideKeyboard() {
        dismissLoading();
        ViewBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((FragmentUnsubscribedStep02Binding) currentBinding).inputField.clearFocus();
        View field = ((FragmentUnsubscribedStep02Binding) currentBinding).inputField;
        InputMethodManager imm = (InputMethodManager) field.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Pops the child back stack and always reports false to the base class.
        getChildFragmentManager().popBackStack();
        return false;
    }

    /**
     * Shared with ReasonSelectHandler, which attaches it only for "other". Text is trimmed before
     * measuring, so "  " (length 2) trims to length 0 and disables the next button.
     */
    public final TextWatcher commentWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            ViewBinding currentBinding = binding;
            Intrinsics.checkNotNull(currentBinding);
            ((FragmentUnsubscribedStep02Binding) currentBinding).titleText
                    .setEnabled(StringsKt.trim(String.valueOf(s)).toString().length() > 0);
        }
    };

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 finishes the activity; other codes are ignored.
        switch (requestCode) {
            case 0:
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard each time the screen leaves the foreground.
        hideKeyboard();
    }

}
