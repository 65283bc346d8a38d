/*
 * Inflates the coupon code explanation layout, binds its views with ButterKnife and keeps the root
 * view in a field.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

public class CouponCodeExplanationFragment extends BaseFragment {
    public View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.fragment_coupon_code_explanation, viewGroup, false);
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }
}
