/*
 * caseIndex picks one branch, which casts target to the type that case expects and runs the Kotlin
 * null check under the captured variable's name. Depending on the case, the branch reports a click
 * and returns Unit, creates and returns a new observer or cache, returns a page id string, maps an
 * ad template to a number, or assembles a builder from a fixed list of plugins and returns its
 * result. Any index that is not listed goes to the brand ad branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.hihonor.adsdk.base.api.BaseExpressAd;
import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds of SwitchLambda.invoke, unchanged: no file creates a SwitchLambda of kind 12
 * (result click report), 15 (local card sheet observer), 16 (cross-device download click report),
 * 17 (weather page id), 23/24/other (brand ad template), 25 (a shrunk ad SDK factory) or 28 (search
 * history cache), and they read classes no file holds (ImageLoader3.reportEvent, LocalCardSheet,
 * ClickReportInfo, WeatherDayAdapter, the ads SDK's shrunk classes, SearchHistoryCache's app copy).
 * Kept out of the build.
 */
public abstract class SwitchLambdaLibraryCopies {
    public static Object invoke(int caseIndex, Object target) {
        Object value = null;
        switch (caseIndex) {
            case 12:
                // The label passed to the null check is the name of the captured variable, so a
                // null target fails with that name in the message.
                SearchResultData searchResultData = (SearchResultData) this.target;
                String str20 = "$itemData";
                Intrinsics.checkNotNullParameter(searchResultData, str20);
                // Only the item's request id varies; the other four report arguments are fixed.
                ImageLoader3.reportEvent("H02", "H54", "1", "", searchResultData.getReqId());
                return Unit.INSTANCE;
            case 15:
                LocalCardSheet localCardSheet = (LocalCardSheet) this.target;
                String str21 = "this$0";
                Intrinsics.checkNotNullParameter(localCardSheet, str21);
                return new TaggedObserver(localCardSheet, 19);
            case 16:
                CrossFileDldButton crossFileDldButton = (CrossFileDldButton) this.target;
                String str22 = "this$0";
                Intrinsics.checkNotNullParameter(crossFileDldButton, str22);

                // A button with no click source reports nothing, but the case still returns Unit.
                ClickReportInfo clickInfo = crossFileDldButton.clickSource;
                if (clickInfo != null) {
                    String str23 = clickInfo.subTpId;
                    ImageLoader3.reportEvent(clickInfo.tpId, str23, "1", "", clickInfo.reqId);
                }
                return Unit.INSTANCE;
            case 17:
                WeatherDayAdapter weatherDayAdapter = (WeatherDayAdapter) this.target;
                String str24 = "this$0";
                Intrinsics.checkNotNullParameter(weatherDayAdapter, str24);


                // A context that is an AisoAnswerActivity gives "H36" in history mode and "H44"
                // otherwise; any other context gives "H02".
                if (weatherDayAdapter.context instanceof AisoAnswerActivity) {
                    Context cgetAppContext = weatherDayAdapter.context;
                    AisoAnswerActivity aisoAnswerActivity = null;
                    if (cgetAppContext instanceof AisoAnswerActivity) {
                        aisoAnswerActivity = (AisoAnswerActivity) cgetAppContext;
                    }
                    value = aisoAnswerActivity;
                    return (value != null ? ((AisoAnswerActivity) value).isHistoryMode : false) ? "H36" : "H44";
                }
                return "H02";


            case 23:
            case 24:
            default:
                // Templates 19 to 22 map to 1 to 4; any other id, or no ad, gives null.
                Object object = (BrandAdWrapper) this.target;
                // The null checks below also keep intValue from unboxing a null Integer. For
                // example, a template id of 21 fails the 19 and 20 tests and returns 3.
                BaseExpressAd baseExpressAd = ((BrandAdWrapper) object).brandExpressAd;

                Integer creativeTemplateId;
                if (baseExpressAd != null) {
                    creativeTemplateId = baseExpressAd.getCreativeTemplateId();
                } else {
                    creativeTemplateId = null;
                }

                if (creativeTemplateId != null && creativeTemplateId.intValue() == 19) {
                    return 1;
                }
                if (creativeTemplateId != null && creativeTemplateId.intValue() == 20) {
                    return 2;
                }
                if (creativeTemplateId != null && creativeTemplateId.intValue() == 21) {
                    return 3;
                }
                if (creativeTemplateId != null && creativeTemplateId.intValue() == 22) {
                    return 4;
                }
                return null;
            case 25:
                AbstractLocalAiProcessor abstractLocalAiProcessor = (AbstractLocalAiProcessor) this.target;
                Intrinsics.checkNotNullParameter(abstractLocalAiProcessor, "this$0");

                // The table plugin is read from the processor's cache and null-checked before it
                // is handed to the builder, so a missing value fails here rather than inside the
                // builder.
                ox8 tablePlugin = (ox8) abstractLocalAiProcessor.cache.getValue();
                Intrinsics.checkNotNullParameter(tablePlugin, "tablePlugin");
                // The builder and the plugin made with yy8.l both take the application context
                // from AppContextHolder2, not the target's own context.
                Context markdownContext = AppContextHolder2.getAppContext();
                mq5 builder = new mq5(markdownContext);
                builder.b(new kj1());
                builder.b(new fh8());

                builder.b(yy8.l(AppContextHolder2.getAppContext()));

                wq5 defaultFactory = xq5.c();
                builder.b(new zq5(defaultFactory));
                builder.b(new au4());
                builder.b(tablePlugin);


                // Plugins are registered in order, so the table config and delegate 1 come after
                // everything else.
                builder.b(new MarkdownPluginDelegate(0));

                yy8 tableConfig = new yy8();
                // An 18 dp size is converted with ScreenUtils.dpToPx and, together with the system
                // Resources, builds the font set stored in the settings' e field.
                int px = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 18.0f);
                Resources system = Resources.getSystem();
                av1 fontSet3 = new av1(system, px);

                xha tableSettings = (xha) tableConfig.b;
                // c() is called before each settings field is written, including e, f and g.
                tableSettings.c();
                tableSettings.e = fontSet3;


                // Dispatchers of kinds 21 and 22 fill the f and g fields, in that order.
                TypedDispatcher dispatcher21 = new TypedDispatcher(21);
                tableSettings.c();
                tableSettings.f = dispatcher21;
                TypedDispatcher dispatcher22 = new TypedDispatcher(22);
                tableSettings.c();
                tableSettings.g = dispatcher22;
                // tableConfig is added only after its settings are filled, and delegate 1 goes in
                // after it.
                builder.b(tableConfig);
                builder.b(new MarkdownPluginDelegate(1));
                // The value of a() after every plugin has been added is this case's result.
                return builder.a();
            case 28:
                SearchHistoryUtil searchHistoryUtil = (SearchHistoryUtil) this.target;
                Intrinsics.checkNotNullParameter(searchHistoryUtil, "this$0");
                // The util is only null-checked; each call returns a new, separate cache.
                return new SearchHistoryCache();
        }
        return null;
    }
}
