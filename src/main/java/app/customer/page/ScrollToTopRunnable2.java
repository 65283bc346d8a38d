/*
 * Runnable that scrolls recyclerOne in the customer page fragment's binding to position 0. The
 * binding is looked up only when run is called, so the fragment's view must still exist then.
 */
package app.customer.page;

import android.view.View;

import app.ui.binding2.CustomerPageBinding;

public final class ScrollToTopRunnable2 implements Runnable {
    public final View view;
    public final CustomerPageNewFragment fragment;

    @Override
    public final void run() {
        ((CustomerPageBinding) this.fragment.binding).recyclerOne.scrollToPosition(0);
    }

    public ScrollToTopRunnable2(View view, CustomerPageNewFragment customerPageNewFragment) {
        this.view = view;
        this.fragment = customerPageNewFragment;
    }
}
