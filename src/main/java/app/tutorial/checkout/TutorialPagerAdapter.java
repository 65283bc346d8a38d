/*
 * Supplies the four tutorial step fragments to the pager. Steps 0 to 2 get the next-page action,
 * so a tap advances the pager. Step 3 gets the close listener, so a tap ends the tutorial.
 */
package app.tutorial.checkout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TutorialPagerAdapter extends FragmentStateAdapter {

    public final ItemClickListener closeListener;
    /**
     * Passed to steps 0 to 2; PaymentTutorialDialog supplies a NextPageAction here.
     */
    public final Function0<Unit> itemClickListener;

    public TutorialPagerAdapter(@NonNull FragmentManager fragmentManager,
                                @NonNull Lifecycle lifecycle,
                                ItemClickListener closeListener,
                                Function0<Unit> itemClickListener) {
        super(fragmentManager, lifecycle);
        this.closeListener = closeListener;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new TutorialCheckout01Item(itemClickListener);
            case 1: return new TutorialCheckout02Item(itemClickListener);
            case 2: return new TutorialCheckout03Item(itemClickListener);
            case 3: return new TutorialCheckout04Item(closeListener);
            // Positions outside 0 to 3 fall back to the first step; with getItemCount returning 4,
            // the pager only asks for 0 to 3.
            default: return new TutorialCheckout01Item(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the switch above, the bound in NextPageAction and the last-page
        // check in TutorialPageChangeCallback.
        return 4;
    }
}
