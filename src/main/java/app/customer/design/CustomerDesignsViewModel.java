/*
 * Holds state and events for the customer designs screen: an optional cached banner, the pager
 * position and flags. Tutorial and menu taps are exposed as single-shot LiveData events, and
 * banner loading runs through BannerFetchCoroutine. fetchBanner returns a sink that the coroutine
 * fills on the IO dispatcher, and isBannerValid checks a banner against the current Parse user's
 * role. markTutorialSeen writes a per-user preference flag.
 */
package app.customer.design;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.data.model.Resource;
import app.data.model.ViewModelResultSink;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.parse.ParseObject;
import com.parse.ParseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.calralix.sybetix.model.gson.BannerDetail;

import app.util.BindingAdapters;

import app.core.livedata.SingleEventLiveData;
import app.repository.PostRepository;
import app.util2.AppPreferences;
import app.util2.AppUtils;

public final class CustomerDesignsViewModel extends ViewModel {

    /**
     * When non-null, BannerFetchCoroutine uses this instead of reading the remote config; nothing
     * in this class assigns it.
     */
    public BannerDetail banner;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final PostRepository postRepository;
    public int tutorialShownCount = 0;
    /** Pager position shown by CustomerDesignsActivity. */
    public int currentPosition = 0;
    /** Set once the pager has jumped to the opening post. */
    public final AtomicBoolean startPage = new AtomicBoolean(false);

    public final LiveData<Unit> menuEventLive;
    public final SingleEventLiveData<Unit> menuEvent;
    public final LiveData<Unit> tutorialEventLive;
    public final SingleEventLiveData<Unit> tutorialEvent;
    public final View.OnClickListener menuClickListener;
    public final View.OnClickListener tutorialClickListener;

    public CustomerDesignsViewModel(PostRepository postRepository) {
        super();
        Intrinsics.checkNotNullParameter(postRepository, "postRepository");
        this.postRepository = postRepository;

        this.tutorialEvent = new SingleEventLiveData<>();
        this.tutorialEventLive = this.tutorialEvent;
        // Each tap posts Unit to tutorialEvent. tutorialEventLive is the same object typed as
        // plain LiveData, so observers cannot set values through it; the menu listener below works
        // the same way.
        this.tutorialClickListener = BindingAdapters.singleClickListener(0, new Function1() {
            @Override
            public Object invoke(Object param) {
                Intrinsics.checkNotNullParameter((View) param, "it");
                CustomerDesignsViewModel.this.tutorialEvent.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }, 1);

        this.menuEvent = new SingleEventLiveData<>();
        this.menuEventLive = this.menuEvent;
        this.menuClickListener = BindingAdapters.singleClickListener(0, new Function1() {
            @Override
            public Object invoke(Object param) {
                Intrinsics.checkNotNullParameter((View) param, "it");
                CustomerDesignsViewModel.this.menuEvent.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    /**
     * A banner passes only if it exists, isActive is exactly TRUE, it has a link target, a user is
     * signed in, and its role equals that user's role string from AppUtils.getUserRole. Example:
     * an active banner with a link but no signed-in user returns false.
     */
    public static final boolean isBannerValid(CustomerDesignsViewModel viewModel, BannerDetail value) {
        if (viewModel == null) {
            throw null;
        }

        ParseUser user = ParseUser.getCurrentUser();

        return value != null
            && Intrinsics.areEqual(value.isActive(), Boolean.TRUE)
            && value.getLinkTo() != null
            && user != null
            && Intrinsics.areEqual(value.getRole(), AppUtils.getUserRole(user).toString());
    }

    /**
     * getBanner: runs BannerFetchCoroutine in the view model's scope off the main thread; the
     * result is loading, then the valid banner (or null), or the error.
     */
    public final LiveData<Resource<BannerDetail>> fetchBanner() {
        ViewModelResultSink<BannerDetail> sink = new ViewModelResultSink<>(this);
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared. The
        // null continuation only seeds a template, because invoke builds the running instance with
        // the launch continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new BannerFetchCoroutine(this, null).invoke(sink, continuation));
        return (LiveData<Resource<BannerDetail>>) (LiveData<?>) sink;
    }

    public final void markTutorialSeen() {
        ParseObject user = ParseUser.getCurrentUser();
        // The key appends the user's object id, so the flag is per user; with no signed-in user,
        // stringPlus appends the text "null".
        AppPreferences.putBoolean2(Intrinsics.stringPlus("setting_view_tag_menu_tutorial_", user == null ? null : user.getObjectId()), false);
    }
}
