/*
 * Backs the salon invitation screen. The constructor prepares a guideline text whose characters
 * from index 17 up to 21 are bold and carry a ColorLinkSpan, a lazily built title, three click
 * event sources and a loading flag that starts at false. loadLatestInvitation calls the cloud
 * function for the latest join invitation and returns LiveData that starts as LOADING and is then
 * filled through ResultPublisher.postTimeline.
 */
package app.model.salon;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.parse.FunctionCallback;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;
import jp.sybetix.app.android.R;

import com.parse.ParseCloud;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.MapResultCallback;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.data.model.ClickEventSource;
import app.repository.ResultPublisher;
import kotlin.LazyKt;

/**
 * view model for invitation
 */

public final class SalonInvitationViewModel extends ViewModel {

    // 強調・リンク表示する文言の開始位置
    public final int spanStart = 17;
    // 強調・リンク表示する文言の終了位置
    public final int spanEnd = 21;

    public final SpannableString guildLineText;
    /**
     * Runs InvitationTitleProvider on the first getValue, so the current user is read at that
     * moment, not when this view model is built.
     */
    public final Lazy waitInvitationTitleLazy;
    /**
     * Starts empty and is not reassigned by this class.
     */
    public String invitationCode;
    public final ClickEventSource reloadEvent;

    public final ClickEventSource joinEvent;

    public final ClickEventSource exitEvent;

    public final MutableLiveData<Boolean> mutableLoading;

    public final LiveData<Boolean> loading;

    public final ResultPublisher salonRepository;

    public SalonInvitationViewModel(ResultPublisher salonRepository) {
        Intrinsics.checkNotNullParameter(salonRepository,"salonRepository");
        this.salonRepository = salonRepository;
        waitInvitationTitleLazy = LazyKt.lazy(InvitationTitleProvider.instance);
        invitationCode = "";
        reloadEvent = new ClickEventSource();
        joinEvent = new ClickEventSource();
        exitEvent = new ClickEventSource();
        mutableLoading = new MutableLiveData<>();
        // The same object as mutableLoading, exposed read-only so observers can't write it.
        loading = mutableLoading;
        mutableLoading.setValue(false);
        final var context = SybetixApplication.getAppContext();
        final var spannableString = new SpannableString(context.getString(R.string.text_guild_line_salon_board));
        // Both spans cover indexes 17 to 20, four characters; the resource text must be at least
        // 21 characters long or setSpan throws IndexOutOfBoundsException. Exclusive-exclusive
        // means text inserted at either edge is not styled.
        spannableString.setSpan(new ColorLinkSpan(this, context), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        guildLineText = spannableString;
    }

    /**
     * load latest invitation from server
     */
    public final LiveData<Resource<TimelineWrapper>> loadLatestInvitation() {
        // Starts at LOADING so observers show loading until the callback posts the result or the
        // error.
        final MutableLiveData liveData = new MutableLiveData(new Resource<TimelineWrapper>(ResultStatus.LOADING, null, null, 0));
        final FunctionCallback<TimelineWrapper> callback = (object, e) -> {
            ResultPublisher.postTimeline(liveData, object, e);
        };
        // Returns at once; the response reaches the callback asynchronously through
        // MapResultCallback.
        ParseCloud.callFunctionInBackground(
                ApiFunction.GetLatestJoinSalonInvitation.toString(),
                CloudApi.buildBaseParams(),
                new MapResultCallback(callback)
        );
        return liveData;
    }
}
