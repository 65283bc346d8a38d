/*
 * Supplies the view model factory by building the app component and returning its phone-auth
 * factory, exposed as one shared zero-argument function.
 */
package app.otp.verify;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class AppFactory
        extends Lambda
        implements Function0 {
    public static final AppFactory INSTANCE = new AppFactory();

    @Override
    public Object invoke() {
        // AppComponent.create() is called on every invocation, so each call starts from a fresh
        // component.
        return ((AppComponent) AppComponent.create())
                .phoneAuthViewModelFactory();
    }

    public AppFactory() {
        super(0);
    }
}
