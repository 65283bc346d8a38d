/*
 * Factory that builds a CouponViewModel with the repository given at construction. create ignores
 * the requested class and always returns a CouponViewModel, so it should be asked only for that
 * type.
 */
package app.viewmodel.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CouponViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final CouponRepository repository;

    public CouponViewModelFactory(CouponRepository couponRepository) {
        Intrinsics.checkNotNullParameter(couponRepository, "repository");
        this.repository = couponRepository;
    }

    public final CouponViewModel createViewModel() {
        // Shortcut that goes through create, so both paths hand the same repository to the new
        // view model.
        return create(CouponViewModel.class);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CouponViewModel(this.repository);
    }
}
