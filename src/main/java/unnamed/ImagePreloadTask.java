/*
 * Coroutine block that walks the HistoryBean list held in holder.value and starts an image preload
 * for each entry that yields a non-blank image source. The source is chosen per entry.
 * Guess-search entries use their icon data as given, falling back to a package schema when it is
 * null. Other entries wrap non-empty icon data in a base64 schema, or else fall back to the
 * package schema.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueHolder2 holder;

    public ImagePreloadTask(ValueHolder2 holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagePreloadTask(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagePreloadTask preloadTask = (ImagePreloadTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preloadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // holder.value must hold HistoryBean items; any other element type fails with
        // ClassCastException.
        for (HistoryBean historyBean : (Iterable<HistoryBean>) this.holder.value) {
            boolean isGuessSearch = historyBean.isGuessSearch();
            String imagePath = historyBean.getIconData();
            if (isGuessSearch) {
                // Only null triggers the fallback here, so an empty icon string is kept and then
                // skipped by the blank check below.
                if (imagePath == null) {
                    imagePath = ExpandStateUtils.buildPackageSchema(historyBean);
                }
            } else {
                // z is true when the icon data is non-null and non-empty; e.g. "" gives false and
                // falls back to the package schema.
                boolean z = true ^ (imagePath == null || imagePath.length() == 0);
                LogUtils logUtils = LogUtils.INSTANCE;
                if (z) {
                    String base64StringWithData = historyBean.getIconData();
                    imagePath = base64StringWithData != null ? AppSearchHelper.buildSchema("base64", base64StringWithData, true) : null;
                } else {
                    imagePath = ExpandStateUtils.buildPackageSchema(historyBean);
                }
            }
            // Entries whose chosen path is null, empty or whitespace are skipped without a
            // preload.
            if (imagePath != null && !StringsKt.isBlank(imagePath)) {
                // The path is passed both as the preload source and to AppTaskFunction along with
                // 20.
                historyBean.startPreLoad(imagePath, new AppTaskFunction(imagePath, 20));
            }
        }
        return Unit.INSTANCE;
    }
}
