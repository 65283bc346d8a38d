/*
 * Shows a four-step checkout tutorial as a dialog holding a ViewPager2 of step fragments and a tab
 * strip used as a page indicator. setupDialog styles the window and keeps the AlertDialog so
 * DialogCloseBridge can later dismiss it. bindViews builds the adapter with two callbacks: a
 * NextPageAction for steps 0 to 2, and a bridge that closes the dialog and forwards to the
 * optional close listener for step 3. It also registers the page callback that hides the tabs on
 * the last step and attaches the tab mediator, which onDestroyView detaches.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayoutMediator;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.DialogPaymentTutorialBinding;
import kotlin.jvm.functions.Function1;

public final class PaymentTutorialDialog extends BindingDialogFragment<DialogPaymentTutorialBinding> {

    /**
     * Null when the no-argument constructor is used; DialogCloseBridge checks for null before
     * calling it.
     */
    public final ItemClickListener closeListener;
    public AlertDialog dialog;
    public TabLayoutMediator tabLayoutMediator;

    public PaymentTutorialDialog() {
        this(null);
    }

    public PaymentTutorialDialog(@Nullable ItemClickListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void setupDialog(@NonNull AlertDialog d, @NonNull DialogPaymentTutorialBinding b) {
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(android.R.color.transparent);
            w.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // This blocks only cancelling by an outside touch; it does not stop the back key from
        // cancelling.
        d.setCanceledOnTouchOutside(false);
        this.dialog = d;
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, DialogPaymentTutorialBinding> createBindingInflater() {
        return PaymentTutorialBindingInflater.INSTANCE;
    }

    @Override
    public double getWidthRatio() { return 0.85; }

    @Override
    public void bindViews(@NonNull DialogPaymentTutorialBinding binding) {
        DialogPaymentTutorialBinding b = (DialogPaymentTutorialBinding) this.binding;
        FragmentManager fm = getChildFragmentManager();
        Lifecycle lc = getLifecycle();

        // Adapter with 4 steps
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(fm, lc, new DialogCloseBridge(this), new NextPageAction(b));
        // Keeps one page on each side of the current one alive, so neighbouring steps are ready
        // before a swipe.
        b.viewPager.setOffscreenPageLimit(1);
        b.viewPager.setAdapter(adapter);
        b.viewPager.setCurrentItem(0);
        b.viewPager.registerOnPageChangeCallback(new TutorialPageChangeCallback(b));

        // Tab indicator bound to the pager
        tabLayoutMediator = new TabLayoutMediator(b.tabLayout, b.viewPager, (tab, position) -> {
            // tabs get no text
        });
        // Attaching creates one tab per adapter item (four) and keeps the selected tab and the
        // pager position in sync.
        tabLayoutMediator.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before bindViews has created the
        // mediator.
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
    }

    @Override
    public void onResume() {
        if (dialog != null && dialog.getWindow() != null) {
            // Sets the window to full width and content height on every resume, before the
            // superclass call runs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onResume();
    }
}
