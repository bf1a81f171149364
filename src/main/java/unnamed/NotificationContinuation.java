/*
 * Holds the suspended state of PushNotificationHelper.createRightSmallPicMsg: the last resume
 * result, the state-machine label and the helper and message saved across suspension. On resume,
 * invokeSuspend records the result and calls createRightSmallPicMsg again, passing this object as
 * its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.hihonor.search.business.notification.NotificationMessageInfo;
import kotlin.coroutines.Continuation;

public final class NotificationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PushNotificationHelper helper;
    public PushNotificationHelper spilledHelper;
    public NotificationMessageInfo spilledMessage;

    public NotificationContinuation(PushNotificationHelper notificationHelper, Continuation continuation) {
        super(continuation);
        this.helper = notificationHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.helper.createRightSmallPicMsg(null, this);
    }
}
