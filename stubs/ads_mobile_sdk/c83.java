package ads_mobile_sdk;

import java.io.Closeable;
import java.util.List;
import java.util.WeakHashMap;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.c83}): the per-thread timing records, by thread; the timed sessions (SuspendingRunner opens one around a run) and the current thread's trace, whose record keeps the run's scope holder. Nothing is timed or reported. */
public final class c83 {
    public static final WeakHashMap a = new WeakHashMap();

    private static final ThreadLocal<Trace> TRACES = new ThreadLocal<Trace>() {
        @Override
        protected Trace initialValue() {
            return new Trace();
        }
    };

    private c83() {
    }

    /** Opens a timed session with the given name and attributes; it records nothing. */
    public static Session a(ys0 name, List<Object> attributes, boolean flag) {
        return new Session();
    }

    /** The current thread's trace. */
    public static Trace a() {
        return TRACES.get();
    }

    /** A timed session: it is told of failures (b, then a) and closed; it records nothing. */
    public static final class Session implements Closeable {
        public void a(Throwable error) {
        }

        public void b(Throwable error) {
        }

        @Override
        public void close() {
        }
    }

    /** A thread's trace: it holds its current record. */
    public static final class Trace {
        private final Record record = new Record();

        public Record e() {
            return record;
        }
    }

    /** A trace record: it holds the scope holder of the run. */
    public static final class Record {
        public ox2 q;
    }
}
