/*
 * Opens the country code list screen when the picker event fires, passing the loaded codes. The
 * choice comes back through the fragment's activity result under its request code.
 */
package app.changephone.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import jp.co.calralix.sybetix.activity.CustomActivity;

public final class CountryCodeObserver<T> implements Observer<T> {
    public final ChangePhoneViewModel viewModel;
    public final EditPhoneEmailFragment fragment;

    public CountryCodeObserver(ChangePhoneViewModel viewModel, EditPhoneEmailFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        // Nothing opens until the view model has loaded its country codes.
        if (viewModel.countryCodes != null) {
            Intent intent = new Intent(fragment.requireContext(), CustomActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.COUNTRY_CODE_LIST);
            intent.putExtra("EXTRA_COUNTRY_CODE_LIST", viewModel.countryCodes);
            fragment.startActivityForResult(intent, fragment.getRequestCode());
        }
    }
}
