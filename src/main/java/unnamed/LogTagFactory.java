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
 * sets the logging threshold and also decides which branch r, e, h and i take.
 */
public final class LogTagFactory implements DataReaderTarget, wc8, oo4, l55, WeakReference2 {
    /**
     * Created on first getInstance call with level 3 and then reused.
     */
    public static LogTagFactory instance = null;
    // Minimum log level; also selects which behaviour the shared methods use.
    public int logLevel = 0;

    /**
     * Only variant 0 accepts this call; any other value throws UnsupportedOperationException.
     */
    @Override
    public void r(e58 seekMap) {
        switch (this.logLevel) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean b(li9 oldItem, li9 newItem) {
        // Both arguments must be non-null. The helper always throws IllegalArgumentException
        // naming 'a' or 'b', so the following throw null only ends the flow for the compiler.
        if (oldItem == null) {
            throwNullArgumentEqualsError(0);
            throw null;
        }
        if (newItem == null) {
            throwNullArgumentEqualsError(1);
            throw null;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public void onCommandAck(Cmd cmd) {
        // Both variants do the same thing: they only require cmd to be non-null.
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
    public sc9 h(int id, int type) {
        // Variant 0 returns a new qa2 on every call and ignores id and type.
        switch (this.logLevel) {
            case 0:
                return new qa2();
            default:
                throw new UnsupportedOperationException();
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

    public LogTagFactory() {
    }

    /**
     * Both the method and the block lock the class monitor, so only one instance is ever created.
     * At level 3 every log method writes, because the thresholds are debug 3, info 4, warning 5
     * and error 6.
     */
    public static synchronized LogTagFactory getInstance() {
        LogTagFactory logTagFactory;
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

    // Values without their own case fall back to 2.
    public LogTagFactory(int logLevelValue, int unused) {
        // Only the listed values are kept. For example, 18 or 22 becomes 2, so the variants 22 to
        // 25 that i() selects cannot be reached through this constructor.
        switch (logLevelValue) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 26:
            case 28:
                this.logLevel = logLevelValue;
                return;
            default:
                this.logLevel = 2;
                return;
        }
    }

    /**
     * Logs only when logLevel is 5 or less. Only the first throwable is attached, and any others
     * are dropped.
     */
    public void logWarning(String tag, String message, Throwable... throwables) {
        if (this.logLevel <= 5) {
            if (throwables.length >= 1) {
                Log.w(tag, message, throwables[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }

    @Override
    public no4 i(int index) {
        // An index outside a variant's range returns null. For example, in variant 23, index 2
        // gives x17.NULL and index 3 gives null.
        switch (this.logLevel) {
            case 22:
                if (index == 0) {
                    return k17.CLASS;
                }
                if (index == 1) {
                    return k17.INTERFACE;
                }
                if (index == 2) {
                    return k17.ENUM_CLASS;
                }
                if (index == 3) {
                    return k17.ENUM_ENTRY;
                }
                if (index == 4) {
                    return k17.ANNOTATION_CLASS;
                }
                if (index == 5) {
                    return k17.OBJECT;
                }
                if (index == 6) {
                    return k17.COMPANION_OBJECT;
                }
                return null;
            case 23:
                if (index == 0) {
                    return x17.TRUE;
                }
                if (index == 1) {
                    return x17.FALSE;
                }
                if (index == 2) {
                    return x17.NULL;
                }
                return null;
            case 24:
                if (index == 0) {
                    return k27.CLASS;
                }
                if (index == 1) {
                    return k27.PACKAGE;
                }
                if (index == 2) {
                    return k27.LOCAL;
                }
                return null;
            case 25:
                if (index == 0) {
                    return c37.WARNING;
                }
                if (index == 1) {
                    return c37.ERROR;
                }
                if (index == 2) {
                    return c37.HIDDEN;
                }
                return null;
            // Every level other than 22 to 25, including the logging levels, falls through to the
            // fz4 mapping.
            default:
                if (index == 0) {
                    return fz4.NONE;
                }
                if (index == 1) {
                    return fz4.INTERNAL_TO_CLASS_ID;
                }
                if (index == 2) {
                    return fz4.DESC_TO_CLASS_ID;
                }
                return null;
        }
    }

    @Override
    public void onCommandResult(Cmd cmd, String msg) {
    }

    @Override
    public void onCommandCancelled(Cmd cmd) {
    }

    @Override
    public void e() {
        // Same rule as r: only variant 0 is supported.
        switch (this.logLevel) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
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
     * Always throws. Index 1 names 'b' and every other index names 'a'.
     */
    public static void throwNullArgumentEqualsError(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    /**
     * The result is "WM-" followed by at most 20 characters of tag, so it stays within Android's
     * 23-character tag limit. For example, a 30-character tag keeps its first 20 characters,
     * giving 23. A null tag throws NullPointerException.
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
