/*
 * Coordinates the return from a post's detail screen to the list, so the shared element lands on
 * the post the user ended on. setPendingPosition records the opened position and arms the pending
 * flag. Later, whichever of onActivityReenter or handleResult runs first consumes that flag, reads
 * extra_post_position from the returned intent and asks the TransitionCallback to scroll there.
 * onActivityReenter also postpones the activity's enter transition and installs the exit
 * shared-element callback. The TransitionCallback then restarts the transition and maps the
 * element at postPosition. The fragment is held through a WeakReference.
 */
package app.customer.design;

import android.app.Activity;
import android.content.Intent;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedTransitionHelper {
    public final TransitionCallback callback;
    /**
     * Created on first use, so one SharedElementMapper is reused across every return.
     */
    public final Lazy elementMapperLazy;
    public final WeakReference<Fragment> fragmentRef;
    /**
     * True from setPendingPosition until the first of onActivityReenter or handleResult;
     * compareAndSet lets only one of them act on a given return.
     */
    public final AtomicBoolean pending;
    /**
     * Adapter position of the post in transit; SharedElementMapper reads it when elements are
     * mapped, so it is updated before the scroll is requested.
     */
    public int postPosition;
    /**
     * Created on first use; the same listener object is added to the window's shared-element exit
     * transition on each reenter.
     */
    public final Lazy transitionListenerLazy;

    public interface TransitionCallback {
        void mapElements(List<String> names, Map<String, View> sharedElements, int position);

        void scrollTo(int position);
    }

    public SharedTransitionHelper(Fragment fragment, TransitionCallback transitionCallback) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(transitionCallback, "callback");
        WeakReference weakFragment = new WeakReference<>(fragment);
        Intrinsics.checkNotNullParameter(weakFragment, "weakFragment");
        Intrinsics.checkNotNullParameter(transitionCallback, "callback");
        this.fragmentRef = weakFragment;
        this.callback = transitionCallback;
        this.pending = new AtomicBoolean(false);
        this.transitionListenerLazy = LazyKt.lazy(new DesignsSourceFactory(this));
        this.elementMapperLazy = LazyKt.lazy(new SharedElementCallbackFactory(this));
    }

    public final void handleResult(ActivityResult activityResult, int expectedResultCode) {
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // The flag is cleared by compareAndSet before the result code is compared, so a result
        // with a non-matching code still ends the pending state. With no data intent, postPosition
        // keeps the value from setPendingPosition and no scroll is asked for.
        if (this.pending.compareAndSet(true, false) && activityResult.getResultCode() == expectedResultCode) {
            Intent data = activityResult.getData();
            if (data != null) {
                // A missing extra falls back to position 0, the first item.
                int intExtra = data.getIntExtra("extra_post_position", 0);
                this.postPosition = intExtra;
                this.callback.scrollTo(intExtra);
            }
        }
    }

    public final boolean isPending() {
        return this.pending.get();
    }

    public final void onActivityReenter(Intent intent) {
        // A null intent returns before the flag is touched, so the return stays pending for
        // handleResult.
        if (intent == null) {
            return;
        }
        if (this.pending.compareAndSet(true, false)) {
            Fragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        Transition sharedElementExitTransition = window.getSharedElementExitTransition();
                        if (sharedElementExitTransition != null) {
                            sharedElementExitTransition.addListener((SharedExitTransitionListener) this.transitionListenerLazy.getValue());
                        }
                    }
                    // Hold the reenter transition until the list has scrolled back to the post
                    activity.postponeEnterTransition();
                    // The mapper reads postPosition, which is set just below, before the postponed
                    // transition is resumed and maps elements.
                    activity.setExitSharedElementCallback((SharedElementMapper) this.elementMapperLazy.getValue());
                }
            }
            // Reached even when the fragment or its activity is gone; then the list still scrolls
            // but no transition is postponed.
            int position = this.postPosition = intent.getIntExtra("extra_post_position", 0);
            this.callback.scrollTo(position);
        }
    }

    /**
     * Call before opening the detail screen; it arms exactly one later return.
     */
    public final void setPendingPosition(int position) {
        this.postPosition = position;
        this.pending.set(true);
    }
}
