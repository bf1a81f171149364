package unnamed;

import android.content.ContentValues;
import com.hihonor.hianalytics.hnha.HnReportContext;
import com.hihonor.hianalytics.hnha.HnReportEntry;
import com.hihonor.hianalytics.hnha.HnReportHandlerEx;
import com.hihonor.hianalytics.hnha.HnReportTasks;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.searchservice.common.queryu.QueryRequest;
import com.hihonor.searchservice.common.queryu.QueryUnderstandResult;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.listener.ISearchResultCallback;
import java.util.List;

// ActionDispatcherLibraryCopies: kept out of the build (build-excludes.txt). ActionDispatcher's accept (the
// search service kit's query-request and understand-result searches, kind 6 and the rest), apply (the
// analytics SDK's content values and report task, kind 2 and the rest) and invoke (the config and setting
// scope mode setters, kind 0 and the rest), unchanged with the interfaces they implement
// (ConsumerEx, Function1, NullSafeAction, NullSafeHandler). The files that create ActionDispatcher make
// kinds 4 and 5 (the snapshot strips) and kind 1 (PlayerAnalyticsCollector, a decompiled ExoPlayer analytics
// collector whose event this invoke does not fit); the callee members (SearchServiceClient's static
// searches, HnReportHandlerEx, HnReportTasks, ConfigScopeImpl, SettingScopeImpl) are in no file.
abstract class ActionDispatcherLibraryCopies {
    public Object target;
    public Object data;
    public Object extra;
    public int argument;
    public int kind;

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
}
