package auth.verifyemail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding2.VerifyEmailVariantABinding;
import app.ui.booking.VerifyEmailFragment;
import kotlin.jvm.functions.Function3;

/**
 * Verify-email screen on the variant layout (fragment_verify_email_variant_a). The binding fields
 * carry the layout ids in alphabetical order: titleText is tvCheckVerify, subtitleText
 * tvContinueAsGuest, messageText tvCurrentEmail, infoText tvEditEmail, verifyButton tvOpenMailApp
 * and hintText tvResendEmail (see EmailVerifyBinding).
 */
public final class VerifyEmailVariantFragment extends VerifyEmailFragment<VerifyEmailVariantABinding> {

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, VerifyEmailVariantABinding> getBindingInflater() {
        return VerifyEmailVariantABinding::inflate;
    }

    public final VerifyEmailVariantABinding views() {
        return (VerifyEmailVariantABinding) requireBinding();
    }

    @Override
    public TextView getResendEmailText() {
        return views().hintText;
    }

    @Override
    public TextView getOpenMailAppText() {
        return views().verifyButton;
    }

    @Override
    public TextView getEditEmailText() {
        return views().infoText;
    }

    @Override
    public TextView getCheckVerifyText() {
        return views().titleText;
    }

    @Override
    public TextView getContinueAsGuestText() {
        return views().subtitleText;
    }

    @Override
    public TextView getCurrentEmailText() {
        return views().messageText;
    }
}
