/*
 * Keeps named Closeable sessions in a process-wide concurrent map and closes each one after an
 * idle timeout that is timed on the main looper. getSession looks up or creates a session, stamps
 * its last-use time and re-arms a delayed Handler message keyed by the session's id, so each call
 * pushes the expiry back. When that message fires, the handler callback closes the session and
 * removes its map entry. resolveSession takes a separate path: it asks the factory directly and
 * does not register the result or start a timer itself.
 */
package com.hihonor.oldbrain.search.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.oldbrain.searchkit.util.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import unnamed.CompositeFunction;

public class SessionUtil {
    private static final String TAG = "SessionUtil";

    /**
     * Keyed by session name. getSession adds entries from any calling thread, and the main-thread
     * expiry handler removes them.
     */
    private static final ConcurrentHashMap<String, Session> SESSION_MAP =
            new ConcurrentHashMap<>();

    /**
     * Runs on the main looper. A message counts as an expiry only when its obj is a String that is
     * still a key in SESSION_MAP. The handler then closes that session, removes the entry and
     * reports the message handled. A close that throws IOException is logged, and the entry is
     * still removed.
     */
    private static final Handler HANDLER =
            new Handler(Looper.getMainLooper(),
                    msg -> {
                        if (msg.obj instanceof String) {
                            String reason = (String) msg.obj;
                            if (SESSION_MAP.containsKey(reason)) {
                                Session session = SESSION_MAP.get(reason);
                                if (session != null) {
                                    try {
                                        session.close();
                                    } catch (IOException e) {
                                        Logger.error(TAG, "Session: " + reason + "close error");
                                    }
                                }
                                SESSION_MAP.remove(reason);
                                Logger.info(TAG, "Session: " + reason + " out time close");
                                return true;
                            }
                        }
                        return false;
                    });

    /**
     * Asks the factory on every call. This path neither stores the returned session in SESSION_MAP
     * nor gives it an expiry timer, so hasSession says nothing about it.
     */
    public static Session resolveSession(Function<String, Session> sessionFactory, String sessionName, String reason) {
        return getOrCreateSession(sessionFactory, sessionName, reason);
    }

    /**
     * Each call acts as a keep-alive: removing the pending message and sending a new one restarts
     * the countdown. Example: with expireTime 30000, calls at 0 ms and 10000 ms leave one message
     * due at about 40000 ms, when the handler closes and drops the session.
     */
    public static Session getSession(String sessionName, int expireTime, Function<String, Session> sessionFactory) {
        Logger.info(TAG, "get session: " + sessionName);
        Session session = SESSION_MAP.computeIfAbsent(sessionName,
                new CompositeFunction(1, sessionFactory, sessionName));
        session.lastTimeSpan = System.currentTimeMillis();
        Message message = Message.obtain();
        message.what = session.sessionId;
        message.obj = sessionName;
        // Messages are matched by what, which is the per-session id, so only this session's
        // earlier timer is cancelled. Timers of other sessions on HANDLER stay queued.
        HANDLER.removeMessages(session.sessionId);
        HANDLER.sendMessageDelayed(message, expireTime);
        Logger.info(TAG, "expire  session: " + sessionName + " time/ms: " + expireTime);
        return session;
    }

    public static boolean hasSession(String sessionName) {
        return SESSION_MAP.containsKey(sessionName);
    }

    /**
     * A null from the factory is replaced by a session whose close does nothing, so callers always
     * get a non-null Session they can close.
     */
    private static Session getOrCreateSession(Function<String, Session> sessionFactory, String sessionName, String reason) {
        Session session = sessionFactory.apply(sessionName);
        return session != null ? session : new Session() {
            @Override
            public void close() {
            }
        };
    }

    public abstract static class Session implements Closeable {
        /**
         * Shared by every Session subclass and advanced only through nextId.
         */
        static int count = 0;
        long lastTimeSpan = System.currentTimeMillis();
        /**
         * Ids come from a static counter that is advanced under a lock, so sessions created on
         * different threads at the same moment get distinct ids.
         */
        int sessionId = nextId();

        /**
         * Post-increment hands out the current value first, so the first session gets id 0 and the
         * next gets 1.
         */
        private static synchronized int nextId() {
            return count++;
        }
    }
}
