/*
 * Holds everything needed to start an app download from a recommendation item's install button.
 * Calling it with no arguments starts that download as a coroutine tied to the view holder. The
 * constructor only stores values, and no work happens until invoke runs.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstallClickAction implements Function0 {
    public final RecomBaseViewHolder viewHolder;
    public final AppInstallButton button;
    public final MatchData matchData;
    public final Context context;
    public final int position;
    public final int subPosition;
    public final Integer extraPosition;
    public final boolean flag;
    public final String clickType;

    public AppInstallClickAction(
        RecomBaseViewHolder viewHolder,
        AppInstallButton button,
        MatchData matchData,
        Context context,
        int position,
        int subPosition,
        Integer extraPosition,
        boolean flag,
        String clickType) {
        this.viewHolder = viewHolder;
        this.button = button;
        this.matchData = matchData;
        this.context = context;
        this.position = position;
        this.subPosition = subPosition;
        this.extraPosition = extraPosition;
        this.flag = flag;
        this.clickType = clickType;
    }

    @Override
    public final Object invoke() {
        AppInstallButton button = this.button;
        int position = this.position;
        int subPosition = this.subPosition;
        Integer extraPosition = this.extraPosition;
        boolean flag = this.flag;
        RecomBaseViewHolder viewHolder = this.viewHolder;
        // Only the view holder, match data, context and click type are checked for null here. The
        // button and extraPosition are passed on without a check.
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        MatchData matchData = this.matchData;
        Intrinsics.checkNotNullParameter(matchData, "$value");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        String clickType = this.clickType;
        Intrinsics.checkNotNullParameter(clickType, "$clickType");
        // The coroutine gets the stored values in constructor order plus a trailing null, and the
        // view holder is also the first argument of launch. invoke returns Unit as soon as launch
        // returns, so the caller gets no download result.
        CoroutineLauncher.launch(viewHolder, null, null, new StartDownloadCoroutine(viewHolder, button, matchData, context, position, subPosition, extraPosition, flag, clickType, null), 3);
        return Unit.INSTANCE;
    }
}
