/*
 * Callback that stores its argument in a shared ValueHolder2, converted according to type, and
 * always returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultSetter implements Function1<Object, Object> {

    public final int type;
    public final ValueHolder2 target;

    public ResultSetter(int i, ValueHolder2 valueHolder) {
        this.type = i;
        this.target = valueHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        ValueHolder2 loadResult = this.target;
        switch (i) {
            case 0: {
                String version = (String) obj;
                // A null version is stored as the empty string, so readers never see null from
                // this branch.
                if (version == null) {
                    version = "";
                }
                loadResult.value = version;
                return unit;
            }
            case 1: {
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(loadResult, "$loadResult");
                // The message, null included, is wrapped in a new Throwable inside a FeedLoadError
                // instead of being stored as text.
                loadResult.value = new FeedLoadError(new Throwable(message));
                return unit;
            }
            default: {
                // Any other type stores the AppRecommendCardRsp exactly as received.
                AppRecommendCardRsp it = (AppRecommendCardRsp) obj;
                HotSearchRecController hotSearchRecController = HotSearchRecController.INSTANCE;
                Intrinsics.checkNotNullParameter(loadResult, "$result");
                loadResult.value = it;
                return unit;
            }
        }
    }
}
