/*
 * Continuation for suspending calls to PushNotificationHelper.createBigPicMsg, keeping the caller,
 * the message info and the resume value across suspension.
 */
package unnamed;

import com.hihonor.search.business.notification.NotificationMessageInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationSuspendCall extends ContinuationImpl {
    public PushNotificationHelper caller;
    public NotificationMessageInfo messageInfo;
    public Object result;
    public int err;
    public final PushNotificationHelper owner;

    public NotificationSuspendCall(PushNotificationHelper helper, Continuation continuation) {
        super(continuation);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object commandOption) {
        this.result = commandOption;
        // Stores the resume value and sets the sign bit of err, then re-enters createBigPicMsg
        // with this continuation.
        this.err |= Integer.MIN_VALUE;
        return this.owner.createBigPicMsg(null, this);
    }
}
