/*
 * No-argument callback bound to a LockViewModel, with the action picked by type: type 0 may
 * request an ad for the pending query, and every other type refreshes the empty associate data. It
 * returns Unit in all cases.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerActionFunction implements Function0 {
    public final int type;
    public final LockViewModel owner;

    public OwnerActionFunction(LockViewModel matchDataViewModel, int type) {
        this.type = type;
        this.owner = matchDataViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                LockViewModel matchDataViewModel = this.owner;
                Intrinsics.checkNotNullParameter(matchDataViewModel, "this$0");
                String currentSearchText = matchDataViewModel.getCurrentSearchText();
                String str = matchDataViewModel.pendingQuery;
                // Requests only when pendingQuery is not "" and the current search text is
                // non-empty; a null pendingQuery passes the first check and is handed to
                // requestAd.
                if (!Intrinsics.areEqual(str, "") && currentSearchText.length() > 0) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    matchDataViewModel.requestAd(str);
                    break;
                }
                break;
            default:
                LockViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.refreshEmptyAssociateData();
                break;
        }
        return unit;
    }
}
