package auth.verifyemail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding2.VerifyEmailBinding;
import app.ui.booking.VerifyEmailFragment;
import kotlin.jvm.functions.Function3;

/**
 * Verify-email screen on the default layout (fragment_verify_email). The binding fields carry the
 * layout ids in alphabetical order: emailText is tvCheckVerify, titleText tvContinueAsGuest,
 * resendText tvCurrentEmail, messageText tvEditEmail, confirmText tvOpenMailApp and codeText
 * tvResendEmail (see EmailVerifyBinding2).
 */
public final class DefaultVerifyEmailFragment extends VerifyEmailFragment<VerifyEmailBinding> {

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, VerifyEmailBinding> getBindingInflater() {
        return VerifyEmailBinding::inflate;
    }

    public final VerifyEmailBinding views() {
        return (VerifyEmailBinding) requireBinding();
    }

    @Override
    public TextView getResendEmailText() {
        return views().codeText;
    }

    @Override
    public TextView getOpenMailAppText() {
        return views().confirmText;
    }

    @Override
    public TextView getEditEmailText() {
        return views().messageText;
    }

    @Override
    public TextView getCheckVerifyText() {
        return views().emailText;
    }

    @Override
    public TextView getContinueAsGuestText() {
        return views().titleText;
    }

    @Override
    public TextView getCurrentEmailText() {
        return views().resendText;
    }
}
