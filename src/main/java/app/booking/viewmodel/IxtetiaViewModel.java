/*
 * Holds the PromotionServiceHolder and two ClickEventSource instances for a screen, and opens a
 * chat between the current Parse user and a given TopIxtetia.
 */
package app.booking.viewmodel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.data.model.ClickEventSource;
import app.coupon.live.PromotionServiceHolder;

import app.util.BindingAdapters;

public final class IxtetiaViewModel extends ViewModel {

    public final PromotionServiceHolder reservationRepository;

    public final ClickEventSource primaryEvents;
    public final ClickEventSource secondaryEvents;

    public IxtetiaViewModel(PromotionServiceHolder promotionServiceHolder) {
        Intrinsics.checkNotNullParameter(promotionServiceHolder, "reservationRepository");
        this.reservationRepository = promotionServiceHolder;
        primaryEvents = new ClickEventSource();
        secondaryEvents = new ClickEventSource();
    }

    /**
     * Needs a logged-in ParseUser, because the current user's object id goes into the participant
     * list.
     */
    public final void openChat(FragmentActivity context, TopIxtetia topIxtetia) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topIxtetia, "ixtetia");
        // The participant list is the ixtetia's object id, then the current user's.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(topIxtetia.getObjectId());
        arrayList.add(ParseUser.getCurrentUser().getObjectId());
        // The ixtetia's username is passed along with the two-id list, and the chat is opened from
        // the given activity.
        BindingAdapters.openChat(context, null, arrayList, null, topIxtetia.getUsername());
    }
}
