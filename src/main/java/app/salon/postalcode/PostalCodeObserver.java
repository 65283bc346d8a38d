/*
 * Reacts to edits of the postal-code field on the salon step. When the trimmed text has exactly
 * the configured length, it clears the field error, cancels any lookup still running, shows the
 * progress bar and starts a postal-code search. PostalCodeObserver2 handles the search result.
 * Shorter or empty text shows the field error instead. The fragment's CancellationTokenSource is
 * the state shared between calls, so only the newest search holds an uncancelled token.
 */
package app.salon.postalcode;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;

import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.LiveDataTaskContinuation;
import app.ui.binding2.FragmentStep3UpdateSalonBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PostalCodeObserver<T> implements Observer<T> {

    public final SalonStep3Fragment fragment;
    public final FragmentStep3UpdateSalonBinding binding;

    public PostalCodeObserver(SalonStep3Fragment fragment, FragmentStep3UpdateSalonBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onChanged(T  t) {
        ((Number) t).intValue();

        // The required length is read from a resource on every event, so the check follows
        // whatever max_length_postal_code holds.
        int postalCodeSize = fragment.getResources().getInteger(R.integer.max_length_postal_code);
        // Surrounding whitespace does not count: " 1234 " is measured as 4 characters.
        if (StringsKt.trim(String.valueOf(binding.kanaInput.getText())).toString().length() == postalCodeSize) {
            AppCompatTextView errorPostalCodeText = binding.tvErrorPostalCode;
            LinearLayoutCompat postalRow = binding.llPostalCode;
            fragment.hideFieldError(errorPostalCodeText, postalRow);
            String address = StringsKt.trim(String.valueOf(binding.kanaInput.getText())).toString();
            final CancellationTokenSource previousSource = fragment.getCancellationTokenSource();


            // Cancelling the previous source signals any search started with its token to stop,
            // before a new source replaces it.
            if (previousSource != null) {
                previousSource.cancel();
            }
            fragment.setCancellationTokenSource(new CancellationTokenSource());
            Intrinsics.checkNotNull(fragment.binding);
            ((FragmentStep3UpdateSalonBinding) fragment.binding).progressBar.setVisibility(View.VISIBLE);
            SalonViewModel vm = fragment.getSalonViewModel();
            CancellationTokenSource currentSource = fragment.getCancellationTokenSource();
            // The token is read back from the fragment, so it belongs to the source created just
            // above.
            final CancellationToken token = currentSource == null ? null : currentSource.getToken();
            // A missing view model or repository aborts here with NullPointerException, after the
            // progress bar has already been made visible.
            if (vm == null || vm.salonRepository == null) {
                throw new NullPointerException();
            }
            // Seeding the LiveData with LOADING gives PostalCodeObserver2 a pending state the
            // moment it attaches.
            MutableLiveData data = new MutableLiveData<>(new Resource(ResultStatus.LOADING, null, null, 0));
            CloudApi.searchByPostalCode(address, token, new LiveDataTaskContinuation(data));
            // A fresh LiveData and observer are made for each lookup. Both are tied to the view
            // lifecycle, so they stop when the view is destroyed.
            data.observe(fragment.getViewLifecycleOwner(), new PostalCodeObserver2<>(fragment));
        } else {


            // The error shows when the StringsKt.M form is empty or shorter than
            // the limit. An input over the limit gets neither the lookup nor the error.
            if (TextUtils.isEmpty(StringsKt.trim(String.valueOf(binding.kanaInput.getText())).toString()) || StringsKt.trim(String.valueOf(binding.kanaInput.getText())).toString().length() < postalCodeSize) {
                AppCompatTextView errorPostalCodeText = binding.tvErrorPostalCode;
                LinearLayoutCompat postalRow = binding.llPostalCode;
                fragment.showFieldError(errorPostalCodeText, postalRow);
                // The message is set after the error is shown and replaces whatever text the label
                // held.
                binding.tvErrorPostalCode.setText(R.string.label_error_postal_code);
            }
        }

    }
}
