/*
 * Sends a response to a salon join invitation as a Parse Cloud function call and reports the
 * Boolean reply on a ResultLiveData. invoke marks the receiver as loading and builds the parameter
 * map from the base parameters plus the timeline id and the notifying staff's fields. It passes
 * the callback, wrapped in MapCallbackAdapter, which leads to onInvitationResponded.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.NotifyParams;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.MapCallbackAdapter;
import app.data.model.ResultLiveData;
import com.parse.ParseCloud;

public final class JoinSalonInvitationFunction extends Lambda implements Function1 {
    public final String timelineId;
    public final NotifyParams notifyParams;
    public final boolean rejected;

    /**
     * A non-null exception becomes setError; otherwise the Boolean reply, possibly null, becomes
     * success.
     */
    public static final void onInvitationResponded(ResultLiveData liveResource, Boolean bool, ParseException parseException) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        if (parseException == null) {
            liveResource.setSuccess(bool);
        } else {
            liveResource.setError(parseException);
        }
    }

    @Override
    public Object invoke(Object o) {
        final ResultLiveData resultLiveData = (ResultLiveData) o;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        resultLiveData.setLoading(0);
        final String timelineId = this.timelineId;
        final NotifyParams notifyParams = this.notifyParams;
        final boolean rejected = this.rejected;
        // The inner callback casts whatever result it is given to Boolean before handing it to
        // onInvitationResponded.
        final MapCallbackAdapter mapCallbackAdapter = new MapCallbackAdapter(new FunctionCallback<Object>() {
            @Override
            public final void done(Object obj, ParseException parseException) {
                JoinSalonInvitationFunction.onInvitationResponded(resultLiveData, (Boolean) obj, parseException);
            }
        });
        // Keys added below replace any entry of the same name already in the base map, since
        // HashMap.put overwrites.
        HashMap m_Params = CloudApi.buildBaseParams();
        m_Params.put("timelineId", timelineId);
        m_Params.put("staffId", notifyParams.getStaffId());
        m_Params.put("identity", notifyParams.getIdentity());
        m_Params.put("salonName", notifyParams.getSalonName());
        // The flag is only sent when the invitation is declined
        if (rejected) {
            m_Params.put("rejected", Boolean.TRUE);
        }
        // ParseCloud.callFunctionInBackground returns at once; the callback fires when the cloud
        // function replies or fails.
        ParseCloud.callFunctionInBackground(ApiFunction.ResponseJoinSalonInvitation.toString(), m_Params, mapCallbackAdapter);
        return Unit.INSTANCE;
    }

    public JoinSalonInvitationFunction(String timelineId, NotifyParams notifyParams, boolean rejected) {
        // Arity 1: the ResultLiveData is the only argument, and the three response fields are
        // fixed at construction.
        super(1);
        this.timelineId = timelineId;
        this.notifyParams = notifyParams;
        this.rejected = rejected;
    }
}
