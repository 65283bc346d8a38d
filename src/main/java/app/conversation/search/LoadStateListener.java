/*
 * Reacts to each combined paging load-state change of the search adapter: it shows the placeholder
 * view while loading, shows a no-data message only when loading has completed with zero items, and
 * hands any load error to the fragment.
 */
package app.conversation.search;

import android.view.View;

import androidx.paging.CombinedLoadStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.ui.binding2.FragmentSearchConversationBinding;
import app.util2.ViewUtils;

public final class LoadStateListener extends Lambda implements Function1 {
    public final FragmentSearchConversationBinding binding;
    public final SearchConversationFragment fragment;

    public LoadStateListener(FragmentSearchConversationBinding binding, SearchConversationFragment fragment) {

        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public Object invoke(Object stateArg) {
        CombinedLoadStates state = (CombinedLoadStates) stateArg;
        Intrinsics.checkNotNullParameter(state, "state");
        View view = this.binding.placeholderView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
        view.setVisibility(BindingAdapters.isLoading(state) ? View.VISIBLE : View.GONE);
        if (BindingAdapters.isLoadComplete(state)) {

            // Stays false when the fragment's adapter is null after its view was destroyed, so no
            // no-data message appears then.
            boolean isEmpty = false;
            ConversationAdapter adapter = this.fragment.adapter;
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    isEmpty = true;
                }
            }

            ViewUtils.showNoDataView(this.binding.getRoot(), isEmpty, this.fragment.getString(R.string.common_no_data));
        } else {

            // While loading is not complete the no-data view is hidden and its message is empty.
            ViewUtils.showNoDataView(this.binding.getRoot(), false, "");
        }
        // Checked on every state change independently of the placeholder updates above, so each
        // state carrying an error reports it again.
        Exception error = BindingAdapters.getLoadError(state);
        if (error != null) {
            SearchConversationFragment.handleLoadError(this.fragment, error, false);
        }
        return Unit.INSTANCE;
    }
}
