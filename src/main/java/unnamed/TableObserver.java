package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// Variant 0 forwards to a weakly held observer, variant 1 runs a callback.
public final class TableObserver extends mp4 {
    public final int variant;
    public final Object holder;
    public final Object target;

    public TableObserver(String[] tables, tfa listener) {
        super(tables);
        this.variant = 1;
        this.target = listener;
        // The flag starts false for the callback variant.
        this.holder = new AtomicBoolean(false);
    }

    public TableObserver(qp4 tracker, TableObserver tableObserver) {
        super(tableObserver.a);
        this.variant = 0;
        this.target = tracker;
        // The weak reference keeps this wrapper from holding its observer alive.
        this.holder = new WeakReference(tableObserver);
    }

    @Override
    public final void a(Set tables) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(tables, "tables");
                mp4 observer = (mp4) ((WeakReference) this.holder).get();
                if (observer == null) {
                    ((qp4) this.target).c(this);
                    return;
                } else {
                    observer.a(tables);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tables, "tables");
                ((Function0) this.target).invoke();
                return;
        }
    }
}
