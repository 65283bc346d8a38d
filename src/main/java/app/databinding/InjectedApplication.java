package app.databinding;

import android.app.Application;

import androidx.annotation.CallSuper;

import jp.co.calralix.sybetix.SybetixApplication;

import l.a.a.c.c.e;

public abstract class InjectedApplication extends Application implements l.a.b.b {
    public final l.a.a.c.c.d_2 component = new l.a.a.c.c.d_2(new e() {
    });

    @Override
    public final Object e() {
        return this.component.e();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationInjector) e()).inject((SybetixApplication) this);
        // Injection runs before Application.onCreate, and only a SybetixApplication subclass gets
        // past the cast above.
        super.onCreate();
    }
}
