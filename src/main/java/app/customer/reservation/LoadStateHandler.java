/*
 * Reacts to each paging load-state update for the reservation list. It posts a settings event when
 * the state reports an unauthorized failure, toggles the progress view, and chooses between the
 * list, an empty layout and an error dialog. Two bindings are held: one whose root is shown or
 * hidden as the progress indicator, and one whose list and empty layout are switched.
 */
package app.customer.reservation;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import app.event.SettingEventBus;
import app.ui.binding2.FragmentReservationBinding;
import app.util2.ViewUtils;
import app.util.BindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class LoadStateHandler extends Lambda<Unit> implements Function1<CombinedLoadStates, Unit> {
   public final FragmentReservationBinding progressBinding;
   public final FragmentReservationBinding listBinding;
   public final ReservationFragment fragment;

   public LoadStateHandler(FragmentReservationBinding progressBinding, FragmentReservationBinding listBinding, ReservationFragment fragment) {
      super(1);
      this.progressBinding = progressBinding;
      this.listBinding = listBinding;
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(CombinedLoadStates loadState) {
      // The event is posted without returning, so the visibility updates below still run for an
      // unauthorized state.
      if (BindingAdapters.isUnauthorized(loadState)) {
         EventBus.getDefault().post(new SettingEventBus());
      }

      // The result counts as settled only when neither refresh nor append is loading; a prepend
      // that is still loading does not keep the progress view up.
      if (!(loadState.getRefresh() instanceof LoadState.Loading) && !(loadState.getAppend() instanceof LoadState.Loading)) {
         ViewUtils.setVisible(this.progressBinding.getRoot(), false);
         LoadState.Error error;
         // Errors are checked in the order append, prepend, refresh, so if append and refresh both
         // failed, the append error is the one shown.
         if (loadState.getAppend() instanceof LoadState.Error) {
            error = (LoadState.Error)loadState.getAppend();
         } else if (loadState.getPrepend() instanceof LoadState.Error) {
            error = (LoadState.Error)loadState.getPrepend();
         } else if (loadState.getRefresh() instanceof LoadState.Error) {
            error = (LoadState.Error)loadState.getRefresh();
         } else {
            error = null;
         }

         if (error == null) {
            // With no error, an empty snapshot shows the empty layout in place of the list.
            if (this.fragment.getAdapter().snapshot().getItems().isEmpty()) {
               this.listBinding.constraintLayout.setVisibility(View.VISIBLE);
               this.listBinding.recyclerView.setVisibility(View.GONE);
            } else {
               this.listBinding.constraintLayout.setVisibility(View.GONE);
               this.listBinding.recyclerView.setVisibility(View.VISIBLE);
            }
         } else {
            // The false argument is passed to showErrorDialog unchanged, and the list and empty
            // layout keep whatever visibility they already had.
            ReservationFragment.showErrorDialog(this.fragment, (Exception)error.getError(), false);
         }
      } else {
         // While loading, the list stays visible, so items already loaded remain on screen
         // alongside the progress view.
         ViewUtils.setVisible(this.progressBinding.getRoot(), true);
         this.listBinding.recyclerView.setVisibility(View.VISIBLE);
      }

      return Unit.INSTANCE;
   }
}
