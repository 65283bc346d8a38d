/*
 * Supplies the view-model factory for BankInfoFragment: each invoke() creates an AppComponent and
 * wraps its phone-auth repository in a new RepositoryViewModelFactory.
 */
package app.bank.info;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BankInfoViewModelFactory extends Lambda implements Function0 {
    public static final BankInfoViewModelFactory INSTANCE = new BankInfoViewModelFactory();

    @Override
    public Object invoke() {
        final AppComponent appComponent = (AppComponent) AppComponent.create();
        return new RepositoryViewModelFactory(
            appComponent.phoneAuthRepository.get()
        );
    }

    public BankInfoViewModelFactory() {
        super(0);
    }
}
