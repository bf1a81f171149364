/*
 * Wraps any object in an android Message and posts it to the LoggingQueueHandler after a delay.
 */
package unnamed;

import android.os.Message;

public final class MessageQueueHandler {
    public LoggingQueueHandler handler;

    public final void sendDelayed(Object obj, long delayMillis) {
        Message message = Message.obtain();
        // A Message keeps its own what code and any other object uses its hashCode, so obj must
        // not be null.
        message.what = obj instanceof Message ? ((Message) obj).what : obj.hashCode();
        message.obj = obj;
        this.handler.sendMessageDelayed(message, delayMillis);
    }
}
