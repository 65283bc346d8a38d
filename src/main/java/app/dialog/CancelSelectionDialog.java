/*
 * Dialog that lets the user pick one of two cancellation routes from a radio group and, on
 * confirm, opens the matching screen through the host held by the listener. newInstance is the
 * only place the listener is attached. BindingDialogFragment supplies the inflated binding to
 * setupDialog and bindViews, and the click handlers read the checked radio button from that
 * binding. Both handlers dismiss with state loss allowed, so dismissing does not throw if the
 * host's state has already been saved.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.ui.booking.BankInfoListener;
import app.ui.booking.BookingInfoFragment2;
import app.ui.binding2.IxtetiaCancelSelectionBinding;

public final class CancelSelectionDialog extends BindingDialogFragment<IxtetiaCancelSelectionBinding> {

    public Map<Integer, View> views = new LinkedHashMap<>();

    /**
     * Null when the framework recreates the fragment through the no-argument constructor instead
     * of newInstance; in that case confirm only dismisses.
     */
    @Nullable
    public CancelSelectionListener listener;

    public interface CancelSelectionListener {


    }

    public static final CancelSelectionDialog newInstance(CancelSelectionListener listener) {

        Intrinsics.checkNotNullParameter(listener, "listener");
        CancelSelectionDialog fragment = new CancelSelectionDialog();
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Compares the checked id with the two route buttons. With nothing checked (the radio group
     * reports -1) or any other id, nothing opens and the dialog just closes. The listener is cast
     * to BankInfoListener to reach its host, so the listener passed to newInstance must be of that
     * type or the cast throws ClassCastException.
     */
    public static final void onConfirmClicked(CancelSelectionDialog dialog, View view) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");

        if (((IxtetiaCancelSelectionBinding)dialog.binding).selectionGroup.getCheckedRadioButtonId() == R.id.rb_ixtetia_cancel) {

            @Nullable
            CancelSelectionListener listener = dialog.listener;

            if (listener != null) {
                BookingInfoFragment2.openCancelBooking(((BankInfoListener)listener).host);
            }
        } else if (((IxtetiaCancelSelectionBinding)dialog.binding).selectionGroup.getCheckedRadioButtonId() == R.id.rb_emergency_cancel) {

            @Nullable
            CancelSelectionListener listener = dialog.listener;

            if (listener != null) {
                BookingInfoFragment2.openBookingTreatment(((BankInfoListener)listener).host);
            }
        }

        // Runs for every outcome, including when no route was selected.
        dialog.dismissAllowingStateLoss();
    }

    public static final void onCloseClicked(CancelSelectionDialog dialog, View view) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void setupDialog(AlertDialog d, IxtetiaCancelSelectionBinding b) {

        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(b, "b");

        // A transparent window background leaves only the inflated layout's own drawing visible.
        Window window = d.getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        window = d.getWindow();

        if (window != null) {
            // requestFeature only works before the window content is set, so this relies on
            // setupDialog being called before the dialog is shown.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public Function1<LayoutInflater, IxtetiaCancelSelectionBinding> createBindingInflater() {

        return CancelSelectionDialog.BindingInflater.instance;
    }

    @Override
    public void bindViews(IxtetiaCancelSelectionBinding binding) {

        Intrinsics.checkNotNullParameter(binding, "binding");

        // Tapping the message text is what triggers the confirm action.
        binding.messageText.setOnClickListener((v) -> {

            CancelSelectionDialog.onConfirmClicked(this, v);
        });
        binding.closeButton.setOnClickListener((v) -> {

            CancelSelectionDialog.onCloseClicked(this, v);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        views.clear();
    }

    /**
     * Singleton function object that inflates the binding; invoke(Object) is the generic Function1
     * entry point and casts to LayoutInflater before delegating to the typed overload.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function1 {

        public static final BindingInflater instance = new BindingInflater();

        @Override
        public Object invoke(Object inflater) {
            return invoke((LayoutInflater) inflater);
        }

        public IxtetiaCancelSelectionBinding invoke(LayoutInflater inflater) {

            Intrinsics.checkNotNullParameter(inflater, "p0");
            return IxtetiaCancelSelectionBinding.inflate(inflater);
        }

        public BindingInflater() {

            super(1, IxtetiaCancelSelectionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaCancelSelectionBinding;", 0);
        }
    }
}
