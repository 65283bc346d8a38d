package app.home;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list.ResultCallback;

public final class IxtetiaSelectAdapterListener implements ResultCallback {
    public final HomeFragment2 this$0;

    public IxtetiaSelectAdapterListener(HomeFragment2 homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override
    public void onResult(int i, String str, int i2) {
        Intrinsics.checkNotNullParameter(str, "ixtetiaId");
        // The third argument is passed on incremented, for example 0 becomes 1.
        HomeFragment2.observeSearchResults(this.this$0, str, i, i2 + 1);
    }
}
