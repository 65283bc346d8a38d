package app.hilt.fragment;

import app.data.model.ResultCallback;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Loads the invitation texts and detail URL for the user's role from the remote config and reports
 * the friend-invitation link (empty before its start date).
 * The suspend block handed to BindingAdapters.resourceLiveData (InviteFriendFragment): invoking it
 * with the sink runs InvitationConfigCoroutineKt.getInvitationConfig, which reports into the sink.
 * The completion passed to the constructor is not used (the launcher supplies the continuation).
 */
public final class InvitationConfigCoroutine implements Function2<ResultCallback<String>, Continuation<? super Unit>, Object> {

    public final InviteFriendProcessor processor;

    public InvitationConfigCoroutine(InviteFriendProcessor processor, Continuation<?> completion) {
        this.processor = processor;
    }

    @Override
    public Object invoke(ResultCallback<String> sink, Continuation<? super Unit> continuation) {
        return InvitationConfigCoroutineKt.getInvitationConfig(processor, sink, continuation);
    }
}
