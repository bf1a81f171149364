/*
 * Holds per-scenario limits for local AI features, read once at class load from a stored JSON
 * string and parsed with Moshi into the static config. getScenario maps the three recognised
 * scenario names to their section of that config. Each getter uses the configured value when there
 * is one and otherwise falls back to a hard-coded default. Count getters reject negative values
 * and line getters reject values below 1. Unknown scenarios get count defaults of 0, while the
 * line defaults of 100 and 5 apply to any scenario.
 */
package unnamed;

import com.hihonor.search.feature.aiso.logic.config.LocalAiConfigTypeToken;
import com.hihonor.servicecore.utils.MoshiUtils;
import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiScenario;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.ResultKt;

public abstract class LocalAiSettings {

    /**
     * Stays null when parsing throws or yields null; getScenario then returns null and every
     * getter uses its default.
     */
    public static LocalAiCfg config;

    static {
        String json = AppConfig.instance.getString("", "key_local_ai_config");
        Moshi moshi = MoshiUtils.INSTANCE.getMoshiBuild();
        Object parsed;
        try {
            // The type token supplies the generic type for the adapter. Any exception from
            // building the adapter or reading the JSON is captured as a failure value, so it does
            // not escape the static initializer.
            JsonAdapter adapter = moshi.adapter(new LocalAiConfigTypeToken().getType());
            parsed = adapter.fromJson(json);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        Throwable error = ResultValue.exceptionOrNull(parsed);
        // A non-null error means the parse failed: it is logged and config is left null, so a bad
        // stored value never stops the class from loading.
        if (error != null) {
            LogUtils.INSTANCE.e("MoshiUtils", StringFormat.concat("fromJson exception: ", error.getMessage()));
            parsed = null;
        }
        config = (LocalAiCfg) parsed;
    }

    /**
     * The hash code picks a candidate name and equals confirms it, so only the three exact
     * scenario names get 20. For example, "SEARCH_FILE" gives 20 and "OTHER" gives 0, even if
     * "OTHER" shared a hash.
     */
    public static int defaultEachFileTypeCount(String scenario) {
        int hashCode = scenario.hashCode();
        return (hashCode != 1642862003
                ? hashCode != 1655544395 ? hashCode != 1719901511 || !scenario.equals("DEVICE_SETTING") : !scenario.equals("Q_AND_A")
                : !scenario.equals("SEARCH_FILE")) ? 0 : 20;
    }

    public static void verifyScenarioUnfolding(String scenario) {
        int hashCode = scenario.hashCode();
        String expected;
        if (hashCode != 1642862003) {
            if (hashCode != 1655544395) {
                if (hashCode != 1719901511) {
                    return;
                }
                expected = "DEVICE_SETTING";
            } else {
                expected = "Q_AND_A";
            }
        } else {
            expected = "SEARCH_FILE";
        }
        // the comparison result is not used
        scenario.equals(expected);
    }

    /**
     * Same scenario match as defaultEachFileTypeCount, giving 100 for a recognised scenario and 0
     * otherwise.
     */
    public static int defaultMaxFileCount(String scenario) {
        int hashCode = scenario.hashCode();
        return (hashCode != 1642862003
                ? hashCode != 1655544395 ? hashCode != 1719901511 || !scenario.equals("DEVICE_SETTING") : !scenario.equals("Q_AND_A")
                : !scenario.equals("SEARCH_FILE")) ? 0 : 100;
    }

    /**
     * Same scenario match, giving 5000 for a recognised scenario and 0 otherwise.
     */
    public static int defaultFileLimit(String scenario) {
        int hashCode = scenario.hashCode();
        return (hashCode != 1642862003
                ? hashCode != 1655544395 ? hashCode != 1719901511 || !scenario.equals("DEVICE_SETTING") : !scenario.equals("Q_AND_A")
                : !scenario.equals("SEARCH_FILE")) ? 0 : 5000;
    }

    /**
     * Returns the configured unfolded summary line count, or 100 when the scenario has no section,
     * the value is unset, or it is below 1. For example, a configured 0 gives 100 and a configured
     * 8 gives 8.
     */
    public static int getUnfoldingSummaryLines(String scenario) {
        LocalAiScenario localScenario = getScenario(scenario);
        int lines = 100;
        Integer maxLineCountOfUnfoldingSummary;
        int lineCount;
        if (localScenario != null && (maxLineCountOfUnfoldingSummary = localScenario.getMaxLineCountOfUnfoldingSummary()) != null) {
            lineCount = maxLineCountOfUnfoldingSummary;
        } else {
            verifyScenarioUnfolding(scenario);
            lineCount = 100;
        }
        Integer boxedCount = lineCount;
        if (boxedCount.intValue() < 1) {
            boxedCount = null;
        }
        if (boxedCount != null) {
            lines = boxedCount;
        } else {
            verifyScenarioUnfolding(scenario);
        }
        return lines;
    }

    /**
     * Same scenario match, giving 6000 for a recognised scenario and 0 otherwise.
     */
    public static int defaultLargeFileLimit(String scenario) {
        int hashCode = scenario.hashCode();
        return (hashCode != 1642862003
                ? hashCode != 1655544395 ? hashCode != 1719901511 || !scenario.equals("DEVICE_SETTING") : !scenario.equals("Q_AND_A")
                : !scenario.equals("SEARCH_FILE")) ? 0 : 6000;
    }

    public static void verifyScenarioFolding(String scenario) {
        int hashCode = scenario.hashCode();
        String expected;
        if (hashCode != 1642862003) {
            if (hashCode != 1655544395) {
                if (hashCode != 1719901511) {
                    return;
                }
                expected = "DEVICE_SETTING";
            } else {
                expected = "Q_AND_A";
            }
        } else {
            expected = "SEARCH_FILE";
        }
        // the comparison result is not used
        scenario.equals(expected);
    }

    /**
     * Uses the configured detail page file count and falls back to defaultMaxFileCount when it is
     * unset or negative; zero is kept. For example, "Q_AND_A" configured as -1 gives 100, a
     * configured 0 gives 0, and an unknown scenario gives 0.
     */
    public static int getDtlPageFileCount(String scenario) {
        LocalAiScenario localScenario = getScenario(scenario);
        Integer maxFileCountOfDtlPage;
        int count;
        if (localScenario != null && (maxFileCountOfDtlPage = localScenario.getMaxFileCountOfDtlPage()) != null) {
            count = maxFileCountOfDtlPage;
        } else {
            count = defaultMaxFileCount(scenario);
        }
        Integer boxedCount = count;
        if (boxedCount.intValue() < 0) {
            boxedCount = null;
        }
        // A negative configured value was turned into null above, so it reaches the default here.
        return boxedCount != null ? boxedCount.intValue() : defaultMaxFileCount(scenario);
    }

    /**
     * Same flow as getUnfoldingSummaryLines but with 5 as the default, so a configured 0 or -2
     * gives 5.
     */
    public static int getFoldingSummaryLines(String scenario) {
        LocalAiScenario localScenario = getScenario(scenario);
        int lines = 5;
        Integer maxLineCountOfFoldingSummary;
        int lineCount;
        if (localScenario != null && (maxLineCountOfFoldingSummary = localScenario.getMaxLineCountOfFoldingSummary()) != null) {
            lineCount = maxLineCountOfFoldingSummary;
        } else {
            verifyScenarioFolding(scenario);
            lineCount = 5;
        }
        Integer boxedCount = lineCount;
        if (boxedCount.intValue() < 1) {
            boxedCount = null;
        }
        if (boxedCount != null) {
            lines = boxedCount;
        } else {
            verifyScenarioFolding(scenario);
        }
        return lines;
    }

    /**
     * Same flow as getDtlPageFileCount but with defaultEachFileTypeCount as the fallback, so
     * "SEARCH_FILE" configured as -3 gives 20.
     */
    public static int getEachFileTypeCount(String scenario) {
        LocalAiScenario localScenario = getScenario(scenario);
        Integer maxFileCountOfEachFileType;
        int count;
        if (localScenario != null && (maxFileCountOfEachFileType = localScenario.getMaxFileCountOfEachFileType()) != null) {
            count = maxFileCountOfEachFileType;
        } else {
            count = defaultEachFileTypeCount(scenario);
        }
        Integer boxedCount = count;
        if (boxedCount.intValue() < 0) {
            boxedCount = null;
        }
        return boxedCount != null ? boxedCount.intValue() : defaultEachFileTypeCount(scenario);
    }

    /**
     * 根据场景值获取其配置
     */
    public static LocalAiScenario getScenario(String scenario) {
        // The scenario must be non-null because hashCode is called first. A hash match whose
        // equals check fails drops out of the switch, and an unknown name or a null config both
        // give null.
        switch (scenario.hashCode()) {
            case 1642862003:
                if (scenario.equals("SEARCH_FILE")) {
                    LocalAiCfg localAiCfg = config;
                    if (!(localAiCfg == null)) {
                        return localAiCfg.getSearchFile();
                    } else {
                        return null;
                    }
                }
                break;
            case 1655544395:
                if (scenario.equals("Q_AND_A")) {
                    LocalAiCfg localAiCfg = config;
                    if (!(localAiCfg == null)) {
                        return localAiCfg.getQAndA();
                    } else {
                        return null;
                    }
                }
                break;
            case 1719901511:
                if (scenario.equals("DEVICE_SETTING")) {
                    LocalAiCfg localAiCfg = config;
                    if (!(localAiCfg == null)) {
                        return localAiCfg.getDeviceSetting();
                    } else {
                        return null;
                    }
                }
                break;
        }
        return null;
    }
}
