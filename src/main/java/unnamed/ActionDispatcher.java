package unnamed;

import android.content.ContentValues;
import android.view.View;

import com.hihonor.hianalytics.hnha.HnReportContext;
import com.hihonor.hianalytics.hnha.HnReportEntry;
import com.hihonor.hianalytics.hnha.HnReportHandlerEx;
import com.hihonor.hianalytics.hnha.HnReportTasks;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.searchservice.common.queryu.QueryRequest;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResult;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

public final class ActionDispatcher implements NullSafeHandler,
        NullSafeAction,
        Function1,
        HwRecyclerView.OnItemClickListener,
        ConsumerEx {
    public final Object target;
    public final Object data;
    public final Object extra;
    public final int argument;
    // selects which wrapped call each callback performs
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Kind 6 searches with a query request; every other kind treats data as an understand
        // result.
        switch (this.kind) {
            case 6:
                SearchServiceClient.searchWithQueryRequest(
                        (SearchServiceClient) this.target, (QueryRequest) this.data, (List) this.extra, this.argument, (ISearchResultCallback) obj);
                return;
            default:
                SearchServiceClient.searchWithUnderstandResult(
                        (SearchServiceClient) this.target, (QueryUnderstandResult) this.data, (List) this.extra, this.argument, (ISearchResultCallback) obj);
                return;
        }
    }

    @Override
    public final Object apply() {
        // Kind 2 applies content values; all other kinds run a report task with data and extra as
        // entries.
        switch (this.kind) {
            case 2:
                return HnReportHandlerEx.applyContentValues(
                        (HnReportHandlerEx) this.target, (List) this.data, (ContentValues) this.extra, this.argument);
            default:
                return HnReportTasks.runReport(
                        (HnReportContext) this.target, this.argument, (HnReportEntry) this.data, (HnReportEntry) this.extra);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ConfigScopeImpl scope = (ConfigScopeImpl) (ConfigScope) obj;
                    // Argument 1 also sets the mode flag; other values only change the mode and
                    // leave the flag unchanged.
                    if (this.argument == 1) {
                        scope.modeFlag = true;
                    }
                    scope.mode = this.argument;
                    return;
                }
            default:
                {
                    SettingScopeImpl scope = (SettingScopeImpl) (SettingScope) obj;
                    if (this.argument == 1) {
                        scope.modeFlag = true;
                    }
                    scope.mode = this.argument;
                    return;
                }
        }
    }

    @Override
    public final boolean onItemClick(View view, int i, long j) {
        // Kind 4 sends the click to a snapshots holder, every other kind to an app recommendation
        // holder; both report the click as handled.
        switch (this.kind) {
            case 4:
                {
                    SnapshotsViewHolder holder = (SnapshotsViewHolder) this.target;
                    holder.handleItemClick(this.argument, (ItemInfo) this.data, view, (AppInstallButton) this.extra, true);
                    return true;
                }
            default:
                {
                    AppRecoHolder holder = (AppRecoHolder) this.target;
                    holder.handleItemClick(this.argument, (ItemInfo) this.data, view, (AppInstallButton) this.extra, true);
                    return true;
                }
        }
    }

    /**
     * Same fields as the other constructor; only the parameter order differs, with argument second
     * here.
     */
    public ActionDispatcher(Object target, int argument, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Here argument comes fourth; mixing up the two orders puts values in the wrong fields without
     * any error.
     */
    public ActionDispatcher(Object target, Object data, Object extra, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.argument = argument;
    }
}
