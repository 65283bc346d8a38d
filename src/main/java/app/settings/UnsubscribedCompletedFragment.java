/*
 * Shows the screen after account removal is complete and leads the user back to MainActivity. A
 * tap on messageText and any call to canShowDialog do the same thing: start MainActivity, then
 * finish the activity from getMainActivity. Both do nothing when that activity is null.
 * canShowDialog then returns false.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.sybetix.app.android.R;

import app.data.model.BindingFragment;
import app.ui.binding2.FragmentCompletedUnsubscribedBinding;

public final class UnsubscribedCompletedFragment extends BindingFragment<FragmentCompletedUnsubscribedBinding> {
    public Map<Integer, View> viewCache;

    public UnsubscribedCompletedFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    public static final void onBackToMainClick(UnsubscribedCompletedFragment unsubscribedCompletedFragment, View view) {
        Intrinsics.checkNotNullParameter(unsubscribedCompletedFragment, "this$0");
        Activity activity = unsubscribedCompletedFragment.getMainActivity();
        if (activity != null) {
            // MainActivity is started before the current activity finishes, using a plain intent
            // with no extras or flags.
            unsubscribedCompletedFragment.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentCompletedUnsubscribedBinding> getBindingInflater() {
        // Shares CompletedBindingInflater.INSTANCE, which builds
        // FragmentCompletedUnsubscribedBinding.
        return CompletedBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentCompletedUnsubscribedBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // messageText is the only view given a listener on this screen.
        setToolbarTitle(getString(R.string.label_unsubscribed));
        ((FragmentCompletedUnsubscribedBinding) binding).messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UnsubscribedCompletedFragment.onBackToMainClick(UnsubscribedCompletedFragment.this, view);
            }
        });
    }

    /**
     * Every call navigates away as a side effect before returning false, so it cannot be used as a
     * plain yes-or-no check.
     */
    @Override
    public boolean canShowDialog() {
        Activity activity = getMainActivity();
        if (activity != null) {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base class teardown; nothing in this class adds entries
        // to it.
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
