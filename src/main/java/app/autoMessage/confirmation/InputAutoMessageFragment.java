/*
 * Bottom-sheet editor for an auto-message text. setupBinding loads initialText into the edit
 * field, seeds the counter and over-limit state, and observes two view-model signals. On submit it
 * trims the text, reports it to listener and dismisses; on hide-keyboard it clears focus. Between
 * onStart and onStop a bottom-sheet callback hides the keyboard on state changes and dismisses
 * when the sheet is hidden. Cancelling runs onDismissCallback. The view model is scoped to this
 * fragment through the lazy built in the constructor.
 */
package app.autoMessage.confirmation;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.binding2.FragmentInputAutoMessageBinding;
import app.util2.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class InputAutoMessageFragment extends HiltDataBindingFragment<FragmentInputAutoMessageBinding> {
    /**
     * Optional, and invoked only from onCancel; a dismiss from submit or from hiding the sheet
     * does not go through onCancel.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * May be null; submit then still hides the keyboard and dismisses, but the text is not
     * reported.
     */
    public TextSubmitListener listener;
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Read once in setupBinding, so it must be set before the view is created. It defaults to an
     * empty string.
     */
    public String initialText;
    public final Lazy<InputAutoMessageViewModel> viewModelLazy;
    public Map<Integer, View> $_$_findViewCache;

    public final InputAutoMessageViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    /**
     * Returns the behavior attached to the view's parent, which holds the sheet. It is null when
     * the view is not created or the parent is not a View. BottomSheetBehavior.from throws if that
     * parent has no BottomSheetBehavior.
     */
    public final BottomSheetBehavior<View> getBottomSheetBehavior() {
        View view = this.getView();
        ViewParent parent;
        if (view != null) {
            parent = view.getParent();
        } else {
            parent = null;
        }

        View parentView;
        if (parent instanceof View) {
            parentView = (View) parent;
        } else {
            parentView = null;
        }

        return parentView != null ? BottomSheetBehavior.from(parentView) : null;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentInputAutoMessageBinding> getBindingInflater() {
        return InflateBindingFunction.INSTANCE;
    }

    @Override
    public void setupBinding(FragmentInputAutoMessageBinding binding) {
        binding.setModel(this.getViewModel());
        // A lifecycle owner is needed for LiveData used in the layout to update the views.
        binding.setLifecycleOwner(this);
        AppCompatEditText messageEdit = this.getBinding().messageEdit;
        // The watcher is added before setText, so it also receives the initial text change.
        messageEdit.addTextChangedListener(new InputTextWatcher(messageEdit, this));
        FragmentInputAutoMessageBinding currentBinding = this.getBinding();
        currentBinding.messageEdit.setText(this.initialText);
        InputAutoMessageViewModel viewModel = this.getViewModel();
        // The counter is computed directly from initialText; for example, an empty initialText
        // gives "1000/1000". postValue delivers it on a later main-thread pass.
        SpannableString counter = this.getViewModel().buildCounterText(this.initialText);
        viewModel.counterText.postValue(counter);
        // Starts the over-limit state at false.
        this.getViewModel().overLimit.postValue(Boolean.FALSE);
        currentBinding.messageEdit.requestFocus();
        binding.messageEdit.setOnTouchListener(InputAutoMessageFragment::onMessageTouch);
        InputAutoMessageViewModel signals = this.getViewModel();
        signals.submitSignal.observe(this, new Observer<Unit>() {
            @Override
            public final void onChanged(Unit it) {
                TextSubmitListener submitListener = InputAutoMessageFragment.this.listener;
                if (submitListener != null) {
                    Editable text = InputAutoMessageFragment.this.getBinding().messageEdit.getText();
                    String value;
                    if (text != null) {
                        value = text.toString();
                    } else {
                        value = null;
                    }

                    // Null text is sent as an empty string, and surrounding whitespace is trimmed,
                    // so "  hi \n" is reported as "hi".
                    submitListener.onTextSubmitted(StringsKt.trim((CharSequence) (value == null ? "" : value)).toString());
                }

                // Hides the keyboard while the edit view is still attached, then dismisses the
                // sheet.
                AppUtils.hideKeyboard(InputAutoMessageFragment.this.getBinding().messageEdit);
                InputAutoMessageFragment.this.dismiss();
            }
        });
        signals.hideKeyboardSignal.observe(this, new Observer<Unit>() {
            @Override
            public final void onChanged(Unit it) {
                InputAutoMessageFragment.this.getBinding().messageEdit.clearFocus();
                AppUtils.hideKeyboard(InputAutoMessageFragment.this.getBinding().messageEdit);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache together with the view.
        this.$_$_findViewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the callback only while the fragment is started; onStop removes it. Nothing is
        // registered if the behavior cannot be found.
        BottomSheetBehavior<View> behavior = this.getBottomSheetBehavior();
        if (behavior != null) {
            behavior.addBottomSheetCallback(this.bottomSheetCallback);
        }
    }

    @Override
    public void onStop() {
        // Unregisters the callback before the superclass stops, so it cannot fire for a stopped
        // fragment.
        BottomSheetBehavior<View> behavior = this.getBottomSheetBehavior();
        if (behavior != null) {
            behavior.removeBottomSheetCallback(this.bottomSheetCallback);
        }
        super.onStop();
    }

    @Override
    public void clearViews() {
        this.$_$_findViewCache.clear();
    }

    public InputAutoMessageFragment() {
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanded and collapsed leave the keyboard alone. Hidden hides the keyboard and
                // dismisses the sheet. Any other state, such as dragging or settling, only hides
                // the keyboard.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        InputAutoMessageFragment.hideKeyboardOf(InputAutoMessageFragment.this);
                        InputAutoMessageFragment.this.dismiss();
                        break;
                    default:
                        InputAutoMessageFragment.hideKeyboardOf(InputAutoMessageFragment.this);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };
        this.initialText = "";
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The view model is created on the first getViewModel call and kept in this fragment's own
        // ViewModelStore. ViewModelFactoryProducer resolves its factory, which here is the
        // Hilt-wrapped default.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(InputAutoMessageViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(ownerProducer, this));
        this.$_$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Static accessors that let the anonymous callbacks and other classes reach the view model and
     * the keyboard hiding.
     */
    public static final InputAutoMessageViewModel viewModelOf(InputAutoMessageFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void hideKeyboardOf(InputAutoMessageFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Gives a translucent pink background from index 1000 up to end, marking characters past the
     * limit; with 1005 characters and end 1005, the last five are marked. end must be at least
     * 1000 and within the span's length. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static final void highlightPinkRange(InputAutoMessageFragment fragment, Spannable span, int end) {
        span.setSpan(new BackgroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.pink_red_two_25)),
                1000, end, 33);
    }

    /**
     * Lays a transparent background span over the range from 0 to end with the same exclusive
     * flags; end must be within the span's length.
     */
    public static final void highlightTransparentRange(InputAutoMessageFragment fragment, Spannable span, int end) {
        span.setSpan(new BackgroundColorSpan(ContextCompat.getColor(fragment.requireContext(),
                android.R.color.transparent)), 0, end, 33);
    }

    // Keeps the bottom sheet from taking over scrolling while the edit text is touched
    public static final boolean onMessageTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 0xff gives the action, and 1 is ACTION_UP: the parent may intercept again
        // once the finger lifts. Returning false leaves the touch for the edit text to handle.
        if ((event.getAction() & 0xff) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
