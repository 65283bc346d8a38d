/*
 * Creates CouponViewModel instances that share the repository passed to this factory. create
 * ignores which class is requested and returns a CouponViewModel, so the caller must ask for that
 * type or the unchecked cast fails where the result is used.
 */
package app.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.repository.PhoneApiClient;

public final class CouponViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PhoneApiClient repository;

    public CouponViewModelFactory(PhoneApiClient repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new CouponViewModel(this.repository);
    }
}
