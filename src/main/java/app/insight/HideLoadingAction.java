/*
 * Hides the binding's loading overlay when invoked. The first insight load runs it when it ends in
 * either success or error.
 */
package app.insight;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.InsightBinding;

public final class HideLoadingAction extends Lambda implements Function0 {
    public final InsightBinding binding;

    public HideLoadingAction(InsightBinding insightBinding) {
        super(0);
        this.binding = insightBinding;
    }

    @Override
    public Object invoke() {
        binding.overlay.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
