/*
 * Builds a list row by inflating a ButtonBinding into the given parent, and the holder acts as its
 * own coroutine scope on the main dispatcher. It keeps the activity, the history view model and a
 * minute-precision date formatter.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewHolder extends HotWordViewHolder implements CoroutineScope {
    public static final int STABILITY = 0;
    public final Activity activity;
    public final AiHistoryViewModel aiHistoryVM;
    public final CoroutineContext coroutineContext;
    public final SimpleDateFormat dateFormat;

    public HistoryViewHolder(Activity context, ViewGroup parent, AiHistoryViewModel aiHistoryVM) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(aiHistoryVM, "aiHistoryVM");
        // The attachToRoot argument is false, so the parent's layout params are applied but the
        // view is not added to the parent here.
        ButtonBinding binding = ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        super(binding);
        this.activity = context;
        this.aiHistoryVM = aiHistoryVM;
        // The pattern has no locale argument, so SimpleDateFormat uses the device's default
        // locale.
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // A fresh job plus the error handler, then the main dispatcher, so coroutines in this scope
        // run on the main thread.
        CoroutineContext jobContext = CacheUtils.newEmptyHolder().plus(new CoroutineErrorHandler(12));
        Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        this.coroutineContext = jobContext.plus(Dispatchers.getMain());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Returns the same context object built in the constructor on every call.
        return this.coroutineContext;
    }
}
