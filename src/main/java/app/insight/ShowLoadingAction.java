/*
 * Makes the binding's loading overlay visible when invoked. The fragment runs it when the first
 * insight load reports loading.
 */
package app.insight;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.InsightBinding;

public final class ShowLoadingAction extends Lambda implements Function0 {
    public final InsightBinding binding;

    public ShowLoadingAction(InsightBinding insightBinding) {
        super(0);
        this.binding = insightBinding;
    }

    @Override
    public Object invoke() {
        binding.overlay.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
