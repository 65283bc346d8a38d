/*
 * Wires the booking calendar screen: it finds the calendar, the available-time list, the schedule
 * panel and the navigation controls in the inflated root, then fills the fragment's fields. Click
 * handlers route into the fragment. The cover view and the header both toggle the available-time
 * display. The previous and next text, image and enclosing layout all call the same previous or
 * next handler. The next button either starts e-mail registration for result or opens the booking
 * details, depending on whether a signed-in user exists. unbind nulls every field and removes all
 * nine listeners, and it throws if it is called twice.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parse.ParseUser;
import com.squareup.timessquare.CalendarPickerView;

import app.util2.AppPreferences;

import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel;
import jp.co.calralix.sybetix.view.add_email_screen.AddEmailActivity;
import jp.sybetix.app.android.R;

/**
 * Binding for {@link BookingCalendarFragment}
 */

public class BookingCalendarFragment_ViewBinding implements Unbinder
{
    /**
     * Becomes null in unbind. A second unbind finds null and throws.
     */
    public BookingCalendarFragment target;

    @UiThread
    public BookingCalendarFragment_ViewBinding( BookingCalendarFragment target, View source ) {

        this.target = target;

        // Each required lookup fails at construction if the id is absent or the view type differs,
        // so the layout must provide all of these views.
        target.mCalendarView = Utils.findRequiredViewAsType( source, R.id.calendar_view, "field 'mCalendarView'", CalendarPickerView.class );
        target.mRecyclerView = Utils.findRequiredViewAsType( source, R.id.booking_recycler_view_available_time, "field 'mRecyclerView'", RecyclerView.class );

        // The cover view is both a fragment field and a click target, so it is stored in
        // mCoverView and in coverView, and unbind can detach its listener.
        View coverViewView = Utils.findRequiredView( source, R.id.coverView, "field 'mCoverView' and method 'onShowHideAvailableDateTime'" );
        target.mCoverView = coverViewView;
        this.coverView = coverViewView;
        coverViewView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onShowHideAvailableDateTime();
            }
        } );

        target.mRlAvailableTime = Utils.findRequiredViewAsType( source, R.id.booking_rl_available_time, "field 'mRlAvailableTime'", FrameLayout.class );
        target.mTvNoAvailableTime = Utils.findRequiredViewAsType( source, R.id.booking_tv_no_available_time, "field 'mTvNoAvailableTime'", AppCompatTextView.class );

        // The next button is cast to AppCompatTextView for the field, while the uncast view is
        // kept in nextView for unbind.
        View next_tvView = Utils.findRequiredView( source, R.id.booking_tv_next, "field 'mTvNext' and method 'onClick'" );
        target.mTvNext = Utils.castView( next_tvView, R.id.booking_tv_next, "field 'mTvNext'", AppCompatTextView.class );
        this.nextView = next_tvView;
        next_tvView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                // The listener is attached only to booking_tv_next, so for taps on this view the
                // id check always passes.
                if ( view.getId() == R.id.booking_tv_next ) {

                    // Without a signed-in user, ask for an e-mail address first
                    if ( ParseUser.getCurrentUser() == null ) {

                        // fromBooking and the stored preference are both set to true before
                        // leaving the screen, so that the e-mail flow and the fragment's result
                        // handling can tell this registration was started from booking.
                        target.fromBooking = true;
                        AppPreferences.setRegisterFromBooking( Boolean.TRUE );
                        // requireActivity throws if the fragment is not attached, so this path
                        // assumes a tap arrives while the fragment is on screen.
                        Intent intent = new Intent( target.requireActivity(), AddEmailActivity.class );
                        intent.putExtra( "EXTRA_FROM_BOOKING_CALENDAR", true );
                        // Request code 1010 marks this launch. The fragment's result handling must
                        // look for 1010 to continue after registration.
                        target.startActivityForResult( intent, 1010 );
                    } else {

                        // With a signed-in user the flag is reset to false, so an earlier true
                        // from a registration detour does not carry over.
                        target.fromBooking = false;
                        target.openBookingDetail();
                    }
                }
            }
        } );

        target.mTvTime = Utils.findRequiredViewAsType( source, R.id.tvDateTime, "field 'mTvTime'", AppCompatTextView.class );
        target.mFlProgressBar = Utils.findRequiredViewAsType( source, R.id.progress_bar, "field 'mFlProgressBar'", FrameLayout.class );
        target.mTvMaxBookingDay = Utils.findRequiredViewAsType( source, R.id.max_booking_day, "field 'mTvMaxBookingDay'", AppCompatTextView.class );
        target.schedulePanel = Utils.findRequiredViewAsType( source, R.id.scrollable_panel, "field 'schedulePanel'", MyScrollablePanel.class );
        target.scheduleLayout = Utils.findRequiredViewAsType( source, R.id.rl_tools, "field 'scheduleLayout'", RelativeLayout.class );
        target.tvMonth = Utils.findRequiredViewAsType( source, R.id.tvMonth, "field 'tvMonth'", AppCompatTextView.class );

        // The text and image for the previous control are separate click targets, and both call
        // onClickPrevMonth, so either one navigates back.
        View tvPrevWeekView = Utils.findRequiredView( source, R.id.tvPrevWeek, "field 'tvPrevWeek' and method 'onClickPrevMonth'" );
        target.tvPrevWeek = Utils.castView( tvPrevWeekView, R.id.tvPrevWeek, "field 'tvPrevWeek'", AppCompatTextView.class );
        this.prevWeekTextView = tvPrevWeekView;
        tvPrevWeekView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickPrevMonth();
            }
        } );

        View imgPrevWeekView = Utils.findRequiredView( source, R.id.imgPrevWeek, "field 'imgPrevWeek' and method 'onClickPrevMonth'" );
        target.imgPrevWeek = Utils.castView( imgPrevWeekView, R.id.imgPrevWeek, "field 'imgPrevWeek'", AppCompatImageView.class );
        this.prevWeekImageView = imgPrevWeekView;
        imgPrevWeekView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickPrevMonth();
            }
        } );

        // The next control mirrors the previous one: its text, image and layout below all call
        // onClickNextMonth.
        View tvNextWeekView = Utils.findRequiredView( source, R.id.tvNextWeek, "field 'tvNextWeek' and method 'onClickNextMonth'" );
        target.tvNextWeek = Utils.castView( tvNextWeekView, R.id.tvNextWeek, "field 'tvNextWeek'", AppCompatTextView.class );
        this.nextWeekTextView = tvNextWeekView;
        tvNextWeekView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickNextMonth();
            }
        } );

        View imgNextWeekView = Utils.findRequiredView( source, R.id.imgNextWeek, "field 'imgNextWeek' and method 'onClickNextMonth'" );
        target.imgNextWeek = Utils.castView( imgNextWeekView, R.id.imgNextWeek, "field 'imgNextWeek'", AppCompatImageView.class );
        this.nextWeekImageView = imgNextWeekView;
        imgNextWeekView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickNextMonth();
            }
        } );

        // The enclosing layout gets the same handler as its children, so a tap anywhere in the
        // group navigates. It has no fragment field and is bound only for its listener.
        this.prevWeekLayoutView = Utils.findRequiredView( source, R.id.lnPrevWeek, "method 'onClickPrevMonth'" );
        prevWeekLayoutView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickPrevMonth();
            }
        } );

        this.nextWeekLayoutView = Utils.findRequiredView( source, R.id.lnNextWeek, "method 'onClickNextMonth'" );
        nextWeekLayoutView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onClickNextMonth();
            }
        } );

        // The header toggles the available-time display exactly like the cover view does, which
        // gives two ways to open or close it.
        this.headerView = Utils.findRequiredView( source, R.id.lnHeader, "method 'onShowHideAvailableDateTime'" );
        headerView.setOnClickListener( new DebouncingOnClickListener() {

            @Override
            public void doClick( View view ) {

                target.onShowHideAvailableDateTime();
            }
        } );
    }

    /**
     * Nulls all sixteen view fields, then detaches each of the nine listeners. This must happen
     * once, after the fragment's view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {

        BookingCalendarFragment target = this.target;
        if ( target == null ) {

            throw new IllegalStateException( "Bindings already cleared." );
        }

        this.target = null;
        target.mCalendarView = null;
        target.mRecyclerView = null;
        target.mCoverView = null;
        target.mRlAvailableTime = null;
        target.mTvNoAvailableTime = null;
        target.mTvNext = null;
        target.mTvTime = null;
        target.mFlProgressBar = null;
        target.mTvMaxBookingDay = null;
        target.schedulePanel = null;
        target.scheduleLayout = null;
        target.tvMonth = null;
        target.tvPrevWeek = null;
        target.imgPrevWeek = null;
        target.tvNextWeek = null;
        target.imgNextWeek = null;

        // Each listener captures target, so removing it stops the view from keeping the fragment
        // alive.
        this.coverView.setOnClickListener( null );
        this.coverView = null;

        this.nextView.setOnClickListener( null );
        this.nextView = null;

        this.prevWeekTextView.setOnClickListener( null );
        this.prevWeekTextView = null;

        this.prevWeekImageView.setOnClickListener( null );
        this.prevWeekImageView = null;

        this.nextWeekTextView.setOnClickListener( null );
        this.nextWeekTextView = null;

        this.nextWeekImageView.setOnClickListener( null );
        this.nextWeekImageView = null;

        this.prevWeekLayoutView.setOnClickListener( null );
        this.prevWeekLayoutView = null;

        this.nextWeekLayoutView.setOnClickListener( null );
        this.nextWeekLayoutView = null;

        this.headerView.setOnClickListener( null );
        this.headerView = null;
    }

    /**
     * These nine references cover exactly the views that received listeners, and unbind clears
     * each one.
     */
    public View coverView;

    public View nextView;

    public View prevWeekTextView;

    public View prevWeekImageView;

    public View nextWeekTextView;

    public View nextWeekImageView;

    public View prevWeekLayoutView;

    public View nextWeekLayoutView;

    public View headerView;
}
