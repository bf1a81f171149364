/*
 * Lazily produces one of many unrelated values for AI search, chosen by the stored index when
 * invoke runs. The values include a paged search-history source, a configured Markwon renderer,
 * install and config flags, dimension sizes, a typeface, citation and math regexes, a
 * Chrome-version check on the WebView user agent, and an image URL prefix read from an asset. The
 * cases share no state. newFlowOf wraps an instance in kotlin Lazy, so each wrapped value is
 * computed on first getValue and then reused.
 */
package unnamed;

import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.factory.CodeBlockSpanFactory;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.inlineparser.MarkwonInlineParser;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;
import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Typeface;
import android.webkit.WebSettings;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.db.AiDatabase;
import com.hihonor.search.utils.LogUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.paging.PagingSource;
import kotlin.Result;
import kotlin.ResultKt;

/**
 * 整合所有 NoArgFunction (无参 Lambda) 实现
 */
public final class AiConfigSupplier implements NoArgFunction {

    /** A lazy of this supplier's kind. */
    public static Lazy newFlowOf(int delay) {
        // LazyKt.lazy uses synchronized mode by default, so invoke runs at most once per returned
        // Lazy even if several threads read it; the int becomes the index that picks the switch
        // case.
        return LazyKt.lazy(new AiConfigSupplier(delay));
    }

    /**
     * Values 0 to 28 each have their own case in invoke; any other value, negative ones included,
     * falls through to the default asset lookup.
     */
    public final int index;

    public AiConfigSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Object result;
                AiSearchStore aiSearchStore = AiSearchStore.INSTANCE;
                Object pagingResult = null;
                try {
                    // Case 0 never returns null: a missing database or DAO leaves result null,
                    // which becomes an EmptyPagingSource at the end.
                    AiDatabase database = AiSearchStore.getDatabase();
                    if (database != null) {
                        AiCommentDao aiDao = database.getAiDao();
                        if (aiDao != null) {
                            // Keeps every row whose str_1 is null or empty, and for each non-empty
                            // str_1 only the row or rows with the earliest start_time, newest id
                            // first. Example: three rows with str_1 "a" and start_time 5, 3 and 9
                            // yield just the row with time 3; two rows tied at the minimum both
                            // stay, because UNION removes only identical rows. The 0 is the
                            // bind-argument count, as the query has no placeholders.
                            RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("\n    SELECT \n        id,\n        `query`,\n        start_time, \n        answer,\n        pic_risk_pass_result,\n        req_id,\n        llm_info,\n        str_1,\n        json_3,\n        json_5\n    FROM search_history\n    WHERE str_1 IS NULL OR str_1 = '' \n    UNION\n    SELECT \n        id,\n        `query`,\n        start_time, \n        answer,\n        pic_risk_pass_result,\n        req_id,\n        llm_info,\n        str_1,\n        json_3,\n        json_5\n    FROM search_history\n    WHERE str_1 IS NOT NULL AND str_1 != ''\n      AND start_time = (\n          SELECT MIN(start_time) FROM search_history sh2\n          WHERE sh2.str_1 = search_history.str_1\n            AND sh2.str_1 IS NOT NULL AND sh2.str_1 != ''\n      )\n    ORDER BY id DESC\n    ", 0);
                            String[] tableNames = {"search_history"};
                            RoomDatabase roomDatabase = aiDao.database;
                            result = new HistoryPagingSource(roomSqlQuery, roomDatabase, tableNames);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Any throwable becomes a kotlin Result.Failure instead of escaping, in the
                    // manner of runCatching, so it can be logged and then dropped.
                    result = ResultKt.createFailure(th);
                }
                Throwable failure = ResultValue.exceptionOrNull(result);
                if (failure != null) {
                    LogUtils.INSTANCE.i("AiDb", StringFormat.concat("getPagedHistory fail: ", failure));
                }
                // The failure object itself is never handed on; only a real paging source or null
                // reaches the cast below.
                if (!(result instanceof Result.Failure)) {
                    pagingResult = result;
                }
                PagingSource pagingSource = (PagingSource) pagingResult;
                return pagingSource == null ? new EmptyPagingSource() : pagingSource;
            case 1:
                Context appContext = AppContextHolder2.getAppContext();
                DensityConverter densityConverterFromContext = DensityConverter.fromContext(appContext);
                // Markwon's table plugin, as AppConfigSupplier kinds 24/25 build it: cell padding 4 dp, border 1 dp.
                TableTheme.Builder spacingConfig = new TableTheme.Builder();
                // Sizes go through the converter built from the app context, so padding and border
                // scale with screen density.
                spacingConfig.tableCellPadding(densityConverterFromContext.dpToPx(4));
                spacingConfig.tableBorderWidth(densityConverterFromContext.dpToPx(1));
                TablePlugin spacingPlugin = TablePlugin.create(spacingConfig.build());
                Context appContext2 = AppContextHolder2.getAppContext();
                // Markwon's builder (MarkdownBuilder); RichTextRenderer is the app's copy of Markwon's CorePlugin and
                // TypefacePlugin the ThemeTypefaceModule MarkdownDefaults.createMarkdownRenderer adds with the same typeface.
                Markwon.Builder markdownBuilder = Markwon.builderNoCore(appContext2);
                markdownBuilder.usePlugin(CorePlugin.create());
                // The typeface and body text size come from lazies held by MarkdownDefaults, so
                // the first use here also triggers their computation.
                Typeface typeface = (Typeface) MarkdownDefaults.typefaceHolder.getValue();
                markdownBuilder.usePlugin(new ThemeTypefaceModule(typeface));
                float textSize = ((Number) MarkdownDefaults.bodyTextSize.getValue()).floatValue();
                ValueWrapper2 textSizeWrapper = new ValueWrapper2(new FloatValue(textSize), 2);
                // The formula plugin, as FloatStateSetter builds it for the streaming answer (same flag set first).
                textSizeWrapper.tintApplied = true;
                markdownBuilder.usePlugin(new StreamMarkdownPlugin(new ValueWrapper2(textSizeWrapper)));
                markdownBuilder.usePlugin(TaskListPlugin.create(AppContextHolder2.getAppContext()));
                markdownBuilder.usePlugin(new MarkdownExtPlugin());
                markdownBuilder.usePlugin(StrikethroughPlugin.create());
                markdownBuilder.usePlugin(spacingPlugin);
                // ReplaceStateAction(MergingFactories.aiDefault()) = Markwon's inline parser plugin on the default factory builder.
                markdownBuilder.usePlugin(MarkwonInlineParserPlugin.create(MarkwonInlineParser.factoryBuilder()));
                markdownBuilder.usePlugin(new MarkdownPluginDelegate(2));
                // A new Markwon is built each time this case runs; through newFlowOf it is built
                // once and shared.
                return markdownBuilder.build();
            case 2:
                return Boolean.valueOf(PackageUtils.isPackageInstalled("com.hihonor.quickengine"));
            case 3:
                // Only a metadata value of exactly 1 counts as support; any other number gives
                // false.
                return Boolean.valueOf(((Number) PackageUtils.getMetaData(Integer.valueOf(0), "com.hihonor.magicvoice", "support_wps_ppt")).intValue() == 1);
            case 4:
                return Boolean.valueOf(AppConfig.instance.isSwitchAiSearchRemote());
            case 5:
                // Same value as case 4; both indexes read the same remote switch.
                return Boolean.valueOf(AppConfig.instance.isSwitchAiSearchRemote());
            case 6:
                return (String) AppConfig.instance.getValue("0", "key_switch_aiso_tts");
            case 7:
                int versionCode = PackageUtils.getVersionCode("com.hihonor.baidu.browser");
                // Compares the installed version code against a fixed threshold; the code and the
                // outcome are both logged under the adapter tag.
                boolean z = versionCode >= 136314880;
                LogUtils.INSTANCE.i("AiHeadAdpt", "browser ver " + versionCode + " meet: " + z);
                return Boolean.valueOf(z);
            case 8:
                boolean keepAliveEnabled = KeepAliveUtil.keepAliveEnabled;
                Object systemService = AppContextHolder2.getAppContext().getSystemService("jobscheduler");
                // Returns null when the service lookup does not yield a JobScheduler.
                if (systemService instanceof JobScheduler) {
                    return (JobScheduler) systemService;
                }
                return null;
            case 9:
                // Matches "[[12]]" or "[[12]()]"; group 1 holds the digits and group 2 the
                // optional "()".
                return new kotlin.text.Regex("\\[\\[(\\d+)\\](\\(\\))?\\]");
            case 10:
                return Integer.valueOf(AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(R.dimen.ui_2_dip));
            case 11:
                return Integer.valueOf(AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
            case 12:
                return Integer.valueOf(AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(R.dimen.ui_6_dip));
            case 13:
                return Integer.valueOf(AppContextHolder2.getAppContext().getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
            case 14:
                return Typeface.create(AppContextHolder2.getAppContext().getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL);
            case 15:
                // The code-block span factory (FencedCodeBlock / IndentedCodeBlock): Markwon's own.
                return new CodeBlockSpanFactory();
            case 16:
                // Matches caret-delimited numbers such as "^^1^^2^^", where group 1 is "1^^2", so
                // one match can carry several numbers.
                return new kotlin.text.Regex("\\^\\^(\\d+(?:\\^\\^\\d+)*)\\^\\^");
            case 17:
                // Matches one reference such as "[ref_7]", with group 1 "7".
                return new kotlin.text.Regex("\\[ref_(\\d+)\\]");
            case 18:
                // The possessive ++ takes a whole run of adjacent references, so "[ref_1][ref_2]"
                // is one match and not two.
                return new kotlin.text.Regex("(\\[ref_\\d+\\])++");
            case 19:
                // Matches single-dollar inline math on one line, such as "$x+1$" with group "x+1";
                // the lookarounds stop either dollar from touching another, so "$$x$$" does not
                // match.
                return new kotlin.text.Regex("(?<!\\$)\\$(?!\\$)([^\\n]*?)(?<!\\$)\\$(?!\\$)");
            case 20:
                // (?s) lets the lazy group span newlines, so "\[ a \n b \]" matches up to the
                // first closing "\]".
                return new kotlin.text.Regex("(?s)\\\\\\[(.*?)\\\\\\]");
            case 21:
                // Matches "\(x\)" style inline math; the group cannot cross a newline.
                return new kotlin.text.Regex("\\\\\\(([^\\n]*?)\\\\\\)");
            case 22:
                return Float.valueOf(ResourceUtils.getDimension(R.dimen.magic_text_size_body2));
            case 23:
                return Float.valueOf(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_14_dip));
            case 24:
                return Float.valueOf(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_14_dip));
            case 25:
                return Boolean.FALSE;
            case 26:
                return new kotlin.text.Regex(ReferencePatterns.pattern);
            case 27:
                return new kotlin.text.Regex(CitationPatterns.pattern);
            case 28:
                // Stays empty if escaping fails below, which leads to a false result because no
                // chrome token can be found.
                String strEncodeString = "";
                String userAgent;
                try {
                    userAgent = WebSettings.getDefaultUserAgent(AppContextHolder2.getAppContext());
                } catch (Throwable th2) {
                    LogUtils.INSTANCE.w("WebActivityUtil", "websettings ua error", new Object[]{th2});
                    userAgent = "";
                }
                // Falls back to the http.agent system property only when WebSettings gave an empty
                // string or threw; a null property keeps the agent empty.
                if (userAgent.length() == 0) {
                    try {
                        String property = System.getProperty("http.agent");
                        userAgent = property == null ? "" : property;
                    } catch (Throwable th3) {
                        LogUtils.INSTANCE.w("WebActivityUtil", "sys property ua error", new Object[]{th3});
                    }
                }
                try {
                    StringBuffer stringBuffer = new StringBuffer();
                    int length = userAgent.length();
                    for (int i = 0; i < length; i++) {
                        char ch = userAgent.charAt(i);
                        // Characters outside the printable ASCII range are written as \\uXXXX escapes.
                        if (ch <= 31 || ch >= 127) {
                            String str = String.format("\\u%04x", Arrays.copyOf(new Object[]{Integer.valueOf(ch)}, 1));
                            stringBuffer.append(str);
                        } else {
                            stringBuffer.append(ch);
                        }
                    }
                    String string = stringBuffer.toString();
                    strEncodeString = string;
                } catch (Throwable th4) {
                    LogUtils.INSTANCE.w("WebActivityUtil", "UserAgent error2", new Object[]{th4});
                }
                // Lowercasing with Locale.ROOT lets "Chrome/96" and "chrome/96" match alike,
                // whatever the device locale.
                String strToLowerCase = strEncodeString.toLowerCase(Locale.ROOT);
                kotlin.text.MatchResult chromeMatch = new kotlin.text.Regex("chrome/(\\d+)").find(strToLowerCase, 0);
                if (chromeMatch == null) {
                    return Boolean.FALSE;
                }
                String versionGroup = kotlin.collections.CollectionsKt.getOrNull(chromeMatch.getGroupValues(), 1);
                if (versionGroup == null) {
                    return Boolean.FALSE;
                }
                Integer majorVersion = NumberParser.toIntOrNull(versionGroup);
                // Example: "…Chrome/96.0.4664.45…" gives group "96", so the result is true;
                // "Chrome/91" gives false, as does a version too long to parse as an int.
                return Boolean.valueOf(majorVersion != null && majorVersion.intValue() >= 92);
            default:
                Lazy lazyValue = ApiConstants.apiLevel29;
                try {
                    // Failures to read the asset or a missing key end up in the catch below, so
                    // the Lazy's getValue throws rather than returning null.
                    String addressJson = FileUtils3.readAssetContent("hihonor/search_address.json");
                    return new JSONObject(addressJson).getString("aiso_meta_image_url_prefix");
                } catch (Throwable th5) {
                    throw rethrow(th5);
                }
        }
    }

    // Rethrows the throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping; the RuntimeException return type lets callers write "throw rethrow(e)" so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
