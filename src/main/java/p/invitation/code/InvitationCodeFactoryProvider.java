/*
 * Produces the ViewModel factory for the invitation-code screen: each call creates an AppComponent
 * and builds an InvitationCodeViewModelFactory with the phoneAuthRepository it provides.
 */
package p.invitation.code;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class InvitationCodeFactoryProvider extends Lambda implements Function0 {
    public static final InvitationCodeFactoryProvider INSTANCE = new InvitationCodeFactoryProvider();

    public InvitationCodeFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        final var component = (AppComponent) AppComponent.create();
        return new InvitationCodeViewModelFactory(component.phoneAuthRepository.get());
    }
}
