package app.hilt.fragment;

import app.data.model.ResultCallback;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Shows the signed-in user's invitation code (and whether the customer texts apply) and reports
 * it.
 * The suspend block handed to BindingAdapters.resourceLiveData (InviteFriendFragment): invoking it
 * with the sink runs FetchInvitationCodeCoroutineKt.fetchInvitationCode, which reports into the
 * sink. The completion passed to the constructor is not used (the launcher supplies the
 * continuation).
 */
public final class FetchInvitationCodeCoroutine implements Function2<ResultCallback<String>, Continuation<? super Unit>, Object> {

    public final InviteFriendProcessor processor;

    public FetchInvitationCodeCoroutine(InviteFriendProcessor processor, Continuation<?> completion) {
        this.processor = processor;
    }

    @Override
    public Object invoke(ResultCallback<String> sink, Continuation<? super Unit> continuation) {
        return FetchInvitationCodeCoroutineKt.fetchInvitationCode(processor, sink, continuation);
    }
}
