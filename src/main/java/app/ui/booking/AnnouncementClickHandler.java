/*
 * When an announcement link is tapped in the list, this records the tap with the analytics tracker
 * in two ways. First it logs an opened-screen record, then a named event that carries the
 * announcement's event id and name. It then starts the custom activity on the announcement detail
 * screen, passing the link target and object id as extras. The fragment passed in supplies the
 * context and launches the activity.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.Announcement;
import jp.co.calralix.sybetix.model.gson.LinkTo;

import app.booking.data.AnalyticsEvent;
import app.util2.AnalyticsTracker;
import app.ui.list.AnnouncementAdapter.AnnouncementCallback;

/** Tracks a tapped announcement link and opens the announcement detail screen. */
public final class AnnouncementClickHandler implements AnnouncementCallback {
    public AnnouncementClickHandler(AnnouncementListFragment announcementListFragment) {
        this.fragment = announcementListFragment;
    }

    public final AnnouncementListFragment fragment;

    @Override
    public void onLinkClick(Announcement announcementObjParam, LinkTo linkToParam) {
        // Track the tap on the announcement
        AnalyticsTracker.getInstance(this.fragment.getContext()).trackOpenActivity(null, "announcement_list", announcementObjParam.getObjectId());
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // event and the screen launch below happen only while it is attached.
        AnalyticsTracker instance = AnalyticsTracker.getInstance(this.fragment.requireContext());
        String eventId = announcementObjParam.getEventId();
        // Fall back to the object id when the announcement has no event id
        if (eventId == null) {
            eventId = announcementObjParam.getObjectId();
        }
        String eventName = announcementObjParam.getEventName();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putString("eventName", eventName);
        // The event name is the enum constant's string form. eventName may be null, and the Bundle
        // stores that null as the value.
        String string = AnalyticsEvent.EventAnnouncement.toString();
        instance.analytics.logEvent(string, bundle);
        Intent intent = new Intent(this.fragment.requireContext(), CustomActivity.class);
        // The screen type picks what the custom activity shows. The link and the object id travel
        // as extras under these keys.
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ANNOUNCEMENT_DETAIL);
        intent.putExtra("EXTRA_KEY_LINK_TO", linkToParam);
        intent.putExtra("EXTRA_OBJECT_ID", announcementObjParam.getObjectId());
        // The start goes through the fragment, not through the bare context, so it runs from the
        // fragment's host.
        this.fragment.startActivity(intent);
    }
}
