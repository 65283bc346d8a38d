/*
 * Builds CustomerPageViewModel from four repositories handed to the constructor, each checked
 * non-null there. create ignores the requested class and always returns a CustomerPageViewModel
 * cast to T, so callers must ask it for that class only. Every view model it creates shares the
 * same repository instances this factory holds.
 */
package app.customer.page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.CustomerRepository;
import app.repository.HistoryViewingIxtetiaRepository;
import app.repository.PostRepository;
import app.booking.live.CustomerBookingInfoRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final CustomerBookingInfoRepository bookingRepo;
    public final CustomerRepository customerRepo;
    public final HistoryViewingIxtetiaRepository historyRepo;
    public final PostRepository postRepo;

    public CustomerViewModelFactory(CustomerRepository customerRepository, PostRepository postRepository, HistoryViewingIxtetiaRepository historyIxtetiaRepository, CustomerBookingInfoRepository customerBookingInfoRepository) {
        Intrinsics.checkNotNullParameter(customerRepository, "customerRepository");
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        Intrinsics.checkNotNullParameter(historyIxtetiaRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(customerBookingInfoRepository, "bookingRepository");
        this.customerRepo = customerRepository;
        this.postRepo = postRepository;
        this.historyRepo = historyIxtetiaRepository;
        this.bookingRepo = customerBookingInfoRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // No repositories are created here; each call passes on the four instances held since
        // construction, in the order customer, post, history, booking.
        return (T) new CustomerPageViewModel(this.customerRepo, this.postRepo, this.historyRepo, this.bookingRepo);
    }
}
