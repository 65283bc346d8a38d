/*
 * Shows a cancellation confirmation dialog that displays a fee and its percentage, makes the user
 * tick an agreement box, and then reports the reason and fee to a ConfirmListener. A
 * CancelBookingWithFeeProcessor view model is created lazily and scoped to the dialog itself, and
 * it carries the click events and the checked state. bindViews wires the processor's streams to
 * static handlers that flip the checkbox, enable and recolor the confirm button, and dismiss. The
 * caller sets fee, percentage, reason and confirmListener on the instance; fee and percentage are
 * read only while the views are bound.
 */
package app.booking.cancel.dialog;

import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.dialog.cancel.booking.CancelBookingWithFeeProcessor;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.ui.binding2.DialogCancelWithFeeBinding;

public final class CancelWithFeeDialog extends InjectableDialog<DialogCancelWithFeeBinding> {

    /**
     * Resolved on the first getValue, which bindViews makes; after that the same view model is
     * returned while the fragment's store holds it.
     */
    @NonNull
    public final Lazy viewModelLazy;

    @Nullable
    public ConfirmListener confirmListener;

    /**
     * Formatted for display in bindViews but handed to the listener unchanged on confirm.
     */
    @NonNull
    public Number fee = 0;

    /**
     * Never displayed; it is only forwarded to the listener on confirm, so an unset value reaches
     * it as an empty string.
     */
    @NonNull
    public String reason = "";

    /**
     * Substituted for the "%s" placeholder in the title and defaults to 0 when never set.
     */
    public int percentage;

    public Map<Integer, View> viewCache;

    public CancelWithFeeDialog() {
        // The view model is scoped to this fragment.
        FragmentOwner ownerProducer = new FragmentOwner(this);
        // The owner producer always returns this fragment, so the store is the fragment's own and
        // the factory resolves to its getDefaultViewModelProviderFactory, which InjectableDialog
        // overrides with the Hilt fragment factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CancelBookingWithFeeProcessor.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                new FactoryProducer(ownerProducer, this)
        );
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void setupDialog(@NonNull AlertDialog d, @NonNull DialogCancelWithFeeBinding b) {
        // getWindow can return null, so the transparent background is applied only when a window
        // exists; this removes the default window background behind the inflated layout.
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, DialogCancelWithFeeBinding> createBindingInflater() {
        // Returns the one shared Inflater, which turns a LayoutInflater into a new binding.
        return Inflater.INSTANCE;
    }

    @Override
    public void bindViews(@NonNull DialogCancelWithFeeBinding binding) {
        // This first access to viewModelLazy is what creates the view model.
        final CancelBookingWithFeeProcessor processor =
                (CancelBookingWithFeeProcessor) viewModelLazy.getValue();

        final DialogCancelWithFeeBinding bind = binding;
        bind.setProcessor(processor);
        // intValue drops any fraction before formatting, so 1200.9 is shown as 1200.
        bind.tvFee.setText(AppUtils.formatCurrency(Integer.valueOf(fee.intValue())));
        // Copying into a SpannableStringBuilder keeps any Annotation spans from the resource text,
        // so they can still be found after the placeholder is replaced.
        SpannableStringBuilder title = new SpannableStringBuilder(bind.tvTitle.getText());
        // Replace the "%s" placeholder in the title with the fee percentage.
        final String PARAM = "%s";
        // Example: for "Fee %s applies", indexOf gives 4, so characters 4 to 6 are replaced by the
        // percentage text; -1 (absent) and 0 (placeholder at the very start) both leave the title
        // unchanged.
        Number it = StringsKt.indexOf(title, PARAM, 0, false);
        Number result = it.intValue() > 0 ? it : null;
        if (result != null) {
            int index = result.intValue();
            title.replace(index,
                    index + PARAM.length(),
                    CommonUtils.appendIntAndChar(new StringBuilder(), percentage, '%'));
        }

        // Spans are read after the replacement, and SpannableStringBuilder shifts span bounds on
        // replace, so an annotation that follows "%s" still covers the same words.
        Annotation[] annotations = title.getSpans(0, title.length(), Annotation.class);
        Intrinsics.checkNotNullExpressionValue(annotations, "spans");

        // Highlight the annotated fee part of the title.
        final String TAG = "cancel_fee";
        for (Annotation annotation : annotations) {
            // Matches on the annotation's value, not its key, and every annotation whose value is
            // cancel_fee gets the highlight color.
            if (annotation.getValue().equals(TAG)) {
                title.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(requireContext(), R.color.custom_selected)),
                        title.getSpanStart(annotation),
                        title.getSpanEnd(annotation),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
        }

        // Writes the substituted and colored copy back to the view whose text it was built from.
        binding.tvTitle.setText(title);

        // Each handler is tied to this dialog's lifecycle, and every handler ignores the Integer
        // payload of the click events.
        processor.getConfirmEvent()
                .observeClicks(this, event -> toggleCheckBox(this, processor, event));
        // The checked flag drives both the enabled state and the text color of the confirm button.
        processor.getFeeChecked()
                .observe(this, event -> updateConfirmButton(this, event));
        processor.getCancelEvent()
                .observeClicks(this, event -> notifyConfirm(this, event));
        processor.getDismissEvent()
                .observeClicks(this, event -> dismissOnCancel(this, event));

        // Whenever feeEnabled emits, its value is posted to feeCheckedData, the same target that
        // toggleCheckBox writes to.
        processor.getFeeEnabled().observe(this, enabled -> forwardCheckState(processor, enabled));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Supplies the ViewModelStore of whatever ownerProducer returns, which here is always the
     * dialog itself.
     */
    private static final class ViewModelStoreProducer extends Lambda implements Function0 {

        private final Function0 ownerProducer;

        @NonNull
        @Override
        public Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
            ViewModelStore viewModelStore = owner.getViewModelStore();
            // Fails immediately on a null store instead of handing null to the lazy.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    /**
     * Picks the view model factory: the owner's default factory when the owner provides one,
     * otherwise the fragment's own.
     */
    private static final class FactoryProducer extends Lambda implements Function0 {

        private final Function0 ownerProducer;

        private final Fragment fragment;

        @NonNull
        @Override
        public Object invoke() {
            Object producedOwner = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory owner = producedOwner instanceof HasDefaultViewModelProviderFactory ?
                    (HasDefaultViewModelProviderFactory) producedOwner : null;
            ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
            // Fallback for an owner that is not a HasDefaultViewModelProviderFactory or that
            // returns a null factory.
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }

        public FactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }

    /**
     * Always returns the fragment it was built with, and both producers share it so that the store
     * and the factory come from the same owner.
     */
    private static final class FragmentOwner extends Lambda implements Function0 {

        private final Fragment fragment;

        public FragmentOwner(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public Object invoke() {
            return fragment;
        }
    }

    /**
     * Reads the checkbox, negates it, writes it back and posts the new value; for example, an
     * unchecked box becomes checked and true is posted.
     */
    public static final void toggleCheckBox(
            CancelWithFeeDialog dialog,
            CancelBookingWithFeeProcessor processor,
            Integer it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(processor, "$this_apply");
        // The binding must still exist, because checkNotNull throws once the view has been
        // destroyed.
        DialogCancelWithFeeBinding binding = (DialogCancelWithFeeBinding) dialog.binding;
        Intrinsics.checkNotNull(binding);
        boolean newChecked = (binding.checkAgree.isChecked() ^ true);
        DialogCancelWithFeeBinding currentBinding = (DialogCancelWithFeeBinding) dialog.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.checkAgree.setChecked(newChecked);
        processor.getFeeCheckedData().postValue(newChecked);
    }

    /**
     * When enabled, the button accepts clicks and shows pink_red_two text; when disabled, its text
     * is grey with gray_silver.
     */
    public static final void updateConfirmButton(CancelWithFeeDialog dialog, Boolean enabled) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogCancelWithFeeBinding binding = (DialogCancelWithFeeBinding) dialog.binding;
        Intrinsics.checkNotNull(binding);
        Button confirmButton = binding.btnConfirm;
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        confirmButton.setEnabled(enabled.booleanValue());
        binding = (DialogCancelWithFeeBinding) dialog.binding;
        Intrinsics.checkNotNull(binding);
        binding.btnConfirm.setTextColor(ContextCompat.getColor(dialog.requireContext(),
                (enabled.booleanValue() ?
                        R.color.pink_red_two :
                        R.color.gray_silver)));
    }

    /**
     * The listener is optional, and the dialog dismisses whether or not one is set, after any
     * listener has been told.
     */
    public static final void notifyConfirm(CancelWithFeeDialog dialog, Integer it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ConfirmListener listener = dialog.confirmListener;
        if (listener != null) {
            // Passes the stored fee without the int truncation used for display.
            listener.onConfirm(dialog.reason, dialog.fee);
        }

        dialog.dismiss();
    }

    public static final void dismissOnCancel(CancelWithFeeDialog dialog, Integer it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Copies the observed state into the processor's checked state.
     */
    public static final void forwardCheckState(CancelBookingWithFeeProcessor processor, Boolean enabled) {
        Intrinsics.checkNotNullParameter(processor, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        boolean checked = enabled.booleanValue();
        processor.getFeeCheckedData().postValue(checked);
    }

    @Override
    public double getWidthRatio() {
        // Uses the same 0.85 ratio as CancelWithoutFeeDialog.
        return 0.85;
    }

    /**
     * Function reference to DialogCancelWithFeeBinding.inflate; one stateless INSTANCE is shared
     * by all dialogs.
     */
    public static final class Inflater extends FunctionReferenceImpl implements Function1 {

        public static final CancelWithFeeDialog.Inflater INSTANCE = new CancelWithFeeDialog.Inflater();

        @NonNull
        @Override
        public Object invoke(@NonNull Object value) {
            // The argument arrives untyped and is cast, so anything other than a LayoutInflater
            // throws ClassCastException.
            LayoutInflater inflater = (LayoutInflater) value;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return DialogCancelWithFeeBinding.inflate(inflater);
        }

        public Inflater() {
            super(1, DialogCancelWithFeeBinding.class,
                    "inflate", "inflate(Landroid/view/LayoutInflater;)" +
                            "Ljp/co/calralix/sybetix/databinding/DialogFragmentCancelWithFeeConfirmationBinding;",
                    0);
        }
    }

}
