package unnamed;

import android.app.job.JobScheduler;
import android.os.Handler;
import android.os.Looper;


import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.NewsCompStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.NewsPageStyle;
import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionSurveyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy-value factory: one class serves many lazily built values, and the selector fixed at
 * construction picks which one invoke() builds.
 */
public final class SwitchedSupplier implements Function0 {
    public final int selector;

    public SwitchedSupplier(int i) {
        this.selector = i;
    }

    // Each case is a separate initializer, chosen by the constructor argument.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each case stands alone; cases 19 and 20 build the same value for different owners. The
        // kinds the tree creates are 6, 7, 10, 13 and 19-24.
        switch (this.selector) {
            case 6: {
                MainHandlerProvider provider = MainHandlerProvider.INSTANCE;
                return new Handler(Looper.getMainLooper());
            }
            case 7: {
                MainHandlerProvider provider = MainHandlerProvider.INSTANCE;
                // Case 7 returns a task built with selector 8: GestureDispatcher's gesture-timeout
                // task, which it only removes from the main handler (GestureActionTask has no step
                // for kind 8).
                return new GestureActionTask(8);
            }
            case 10:
                // AmsUseCase's kvDatabase: the agreement query service singleton, reached through the service's own
                // class so that its holder is initialised from it (the holder first leaves DEFAULT_INSTANCE null).
                return AmsQueryWithoutLoginService.DEFAULT_INSTANCE;
            case 13: {
                SatisfactionSurveyConfig config = SatisfactionSurveyHelper.surveyConfig;
                Object systemService = AppContextHolder2.getContext().getSystemService("jobscheduler");
                // Returns null rather than throwing when the service is missing or of another
                // type.
                return systemService instanceof JobScheduler ? (JobScheduler) systemService : null;
            }
            case 19: {
                // The local-search tip's show count (MultiActionLambda 22/23 write it).
                return SettingStore.INSTANCE.getAisoLocalSearchShowTimes();
            }
            case 20: {
                // The local-search tip's show count (MultiActionLambda 22/23 write it).
                return SettingStore.INSTANCE.getAisoLocalSearchShowTimes();
            }
            case 21: {
                return ((Number) SettingStore.INSTANCE.get(0, "key_cross_auth_show_times")).intValue();
            }
            case 22: {
                return ((Number) SettingStore.INSTANCE.get(0, "key_authorized_app_auth_show_times")).intValue();
            }
            case 23: {
                return ((Number) SettingStore.INSTANCE.get(0, "key_login_auth_show_times")).intValue();
            }
            case 24: {
                NewResultPageCfg.NewResultPageStyle pageStyle = ResultPageController.newResultPageCfg.getPageStyle();
                NewsPageStyle recommendNews;
                NewsCompStyle compStyle;
                Integer showDefaultCount;
                // Walks the nested style config; any missing level falls back to the default.
                if (pageStyle != null && (recommendNews = pageStyle.getRecommendNews()) != null
                        && (compStyle = recommendNews.getCompStyle()) != null
                        && (showDefaultCount = compStyle.getShowDefaultCount()) != null) {
                    return showDefaultCount.intValue();
                }
                // Default number of news items shown when the config gives none.
                return 3;
            }
            default:
                // The other kinds (nothing creates them) are in SwitchedSupplierLibraryCopies.
                throw new IllegalArgumentException("no value for selector " + this.selector);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
