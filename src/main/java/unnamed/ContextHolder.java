package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the application context rather than the passed object, so the holder does not keep an
 * activity-scoped context alive. The six references start empty.
 */
public final class ContextHolder {
    /** The process-wide holder: ContextCachedLoader makes it once, the DNS event reporter reads its context. */
    public static ContextHolder instance;

    public final Context appContext;
    public final AtomicReference referenceB;
    public final AtomicReference referenceC;
    public final AtomicReference referenceD;
    public final AtomicReference referenceE;
    public final AtomicReference referenceF;
    public final AtomicReference referenceG;

    /** A holder for the app itself, as the AI result page makes one per search. */
    public ContextHolder() {
        this(AppContextHolder2.getApplication());
    }

    public ContextHolder(Context application) {
        this.referenceB = new AtomicReference();
        this.referenceC = new AtomicReference();
        this.referenceD = new AtomicReference();
        this.referenceE = new AtomicReference();
        this.referenceF = new AtomicReference();
        this.referenceG = new AtomicReference();
        this.appContext = application.getApplicationContext();
    }
}
