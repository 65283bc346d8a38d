package app.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import l.a.a.c.b.c;
import l.a.a.c.c.a;
import l.a.b.b;

import shared.toolkit.ui.view.binding.BindingAdapters;

public abstract class InjectableActivity extends AppCompatActivity implements b {

    /**
     * volatile makes the double-checked locking in e() publish a fully built manager to other
     * threads.
     */
    public volatile a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Injection is deferred until the context-available callback rather than done in the
        // constructor.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public void injectComponent() {
        // The flag keeps inject from running twice. It is not synchronized.
        if(!injected) {
            injected = true;
            ((ActivityInjector) e()).inject((AppBaseActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        c builder = ((l.a.a.c.b.a)BindingAdapters.getEntryPoint(this, l.a.a.c.b.a.class)).a();
        // getIntent() may be null, in which case null extras go to the builder.
        Bundle extras = this.getIntent() != null ? this.getIntent().getExtras() : null;
        // The default factory from super is handed on to the builder with this activity and the
        // extras.
        return builder.a(this, extras, factory);
    }

}
