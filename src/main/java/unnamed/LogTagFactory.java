/*
 * Sends log messages to android.util.Log at debug, info, warning and error priority, and drops
 * each one when logLevel is above that method's bound of 3, 4, 5 or 6; it also builds prefixed log
 * tags. getInstance lazily creates one shared instance at level 3, so all four methods log through
 * it, while at level 5 only warnings and errors pass. The command and connection callbacks do
 * nothing, except onCommandAck, which rejects a null cmd on both switch branches.
 */
package unnamed;

import android.util.Log;

import com.hihonor.obs.crossdevice.data.Cmd;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One instance serves several unrelated interfaces, and logLevel doubles as a variant selector: it
 * sets the logging threshold and also decides which branch the shared methods take (the roles no file
 * uses are in LogTagFactoryLibraryCopies).
 */
public final class LogTagFactory implements DataReaderTarget, WeakReference2 {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static LogTagFactory instance = null;
    // Minimum log level; also selects which behaviour the shared methods use.
    public int logLevel = 0;

    @Override
    public void onCommandAck(Cmd cmd) {
        switch (this.logLevel) {
            case 0:
                Intrinsics.checkNotNullParameter(cmd, "cmd");
                return;
            default:
                Intrinsics.checkNotNullParameter(cmd, "cmd");
                return;
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onCommandSent(Cmd cmd) {
    }

    @Override
    public void onCommandTimeout(Cmd cmd) {
    }

    /**
     * Leaves logLevel at 0, below every bound, so all four methods log.
     */
    public LogTagFactory() {
    }

    public static synchronized LogTagFactory getInstance() {
        LogTagFactory logTagFactory;
        // The class monitor is held while testing and creating, so concurrent first calls build
        // one instance.
        synchronized (LogTagFactory.class) {
            if (instance == null) {
                instance = new LogTagFactory(3);
            }
            logTagFactory = instance;
        }
        return logTagFactory;
    }

    public LogTagFactory(int logLevelValue) {
        this.logLevel = logLevelValue;
    }

    public void logWarning(String tag, String message, Throwable... throwables) {
        if (this.logLevel <= 5) {
            // Only the first throwable is passed to Log; any further ones are ignored.
            if (throwables.length >= 1) {
                Log.w(tag, message, throwables[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }

    @Override
    public void onCommandResult(Cmd cmd, String msg) {
    }

    @Override
    public void onCommandCancelled(Cmd cmd) {
    }

    @Override
    public void onCommandFailed(Cmd cmd) {
    }

    public void logDebug(String tag, String message, Throwable... throwables) {
        if (this.logLevel <= 3) {
            if (throwables.length >= 1) {
                Log.d(tag, message, throwables[0]);
            } else {
                Log.d(tag, message);
            }
        }
    }

    public void logError(String tag, String message, Throwable... throwables) {
        if (this.logLevel <= 6) {
            if (throwables.length >= 1) {
                Log.e(tag, message, throwables[0]);
            } else {
                Log.e(tag, message);
            }
        }
    }

    public void logInfo(String tag, String message, Throwable... throwables) {
        if (this.logLevel <= 4) {
            if (throwables.length >= 1) {
                Log.i(tag, message, throwables[0]);
            } else {
                Log.i(tag, message);
            }
        }
    }

    /**
     * The result is at most 23 characters: "WM-" plus at most the first 20 characters of tag. A
     * 26-letter tag becomes 3 + 20 = 23 characters, while a 19-character tag is kept whole for 22.
     * A null tag throws at tag.length().
     */
    public static String makeLogTag(String tag) {
        int length = tag.length();
        int maxLength = 23;
        StringBuilder sb = new StringBuilder(maxLength);
        sb.append("WM-");
        if (length >= 20) {
            int startIndex = 0;
            sb.append(tag.substring(startIndex, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

}
