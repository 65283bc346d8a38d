/*
 * Turns paging load states into list UI. It shows the loading layout while loading, shows the
 * empty layout only after a finished load with no items, and reports any load error. It reads the
 * fragment's binding and adapter fields directly, so both must be current whenever the adapter
 * emits a state.
 */
package app.chat.list;

import android.view.View;

import androidx.paging.CombinedLoadStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.BindingAdapters;

final class LoadStateHandler extends Lambda<Unit> implements Function1<CombinedLoadStates, Unit> {

    private final ChatListFragment fragment;

    LoadStateHandler(
            ChatListFragment fragment
    ) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CombinedLoadStates state) {
        Intrinsics.checkNotNullParameter(state, "state");

        fragment.binding.contentLayout.setVisibility(
                BindingAdapters.isLoading(state) ?
                        View.VISIBLE : View.GONE);

        if (BindingAdapters.isLoadFinished(state)) {
            // A null adapter counts as not empty; for example, a finished load with 0 items shows
            // the empty layout, while one with 3 items hides it.
            boolean empty = fragment.adapter != null &&
                    fragment.adapter.getItemCount() == 0;

            fragment.binding.emptyLayout.setVisibility(
                    empty ? View.VISIBLE : View.GONE
            );
        } else {
            // While loading is still in progress the empty layout stays hidden, so it does not
            // flash before data arrives.
            fragment.binding.emptyLayout.setVisibility(View.GONE);
        }

        Exception e = BindingAdapters.getLoadError(state);
        if (e != null) {
            // Errors are passed on with false as the second argument to showErrorOptional.
            fragment.showErrorOptional(e, false);
        }

        return Unit.INSTANCE;
    }
}
