/*
 * Reacts to each event by opening the country code list screen in CustomActivity with the view
 * model's country codes, and waits for its result in the fragment under the fragment's request
 * code. The event's value is only cast to a number; its content is not used.
 */
package app.forceupdate.phone;

import android.content.Intent;

import androidx.lifecycle.Observer;

import jp.co.calralix.sybetix.activity.CustomActivity;

public final class CountryCodeListObserver<T> implements Observer<T> {
    public final ForceUpdatePhoneViewModel viewModel;
    public final ForceUpdatePhoneFragment fragment;

    public CountryCodeListObserver(ForceUpdatePhoneViewModel forceUpdatePhoneViewModel, ForceUpdatePhoneFragment forceUpdatePhoneFragment) {
        this.viewModel = forceUpdatePhoneViewModel;
        this.fragment = forceUpdatePhoneFragment;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        // With no country codes loaded the event is dropped and nothing opens.
        if (this.viewModel.countryCodes != null) {
            Intent intent = new Intent(this.fragment.requireContext(), CustomActivity.class);
            intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.COUNTRY_CODE_LIST);
            intent.putExtra("EXTRA_COUNTRY_CODE_LIST", this.viewModel.countryCodes);
            ForceUpdatePhoneFragment forceUpdatePhoneFragment = this.fragment;
            forceUpdatePhoneFragment.startActivityForResult(intent, forceUpdatePhoneFragment.requestCode);
        }
    }
}
