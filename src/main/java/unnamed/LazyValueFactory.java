/*
 * Produces a lazily computed value; the kind field chooses which branch runs, and target is cast
 * to the type that branch expects. A target of the wrong type throws ClassCastException, and the
 * null checks throw on a null target. Kinds outside the listed cases, including negative ones,
 * fall to the default branch.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;

import androidx.core.text.BidiFormatter;

import com.hihonor.search.R;
import com.hihonor.search.feature.setting.SearchSettingActivity;
import com.hihonor.search.feature.setting.SettingsAboutActivity;
import com.hihonor.search.feature.setting.YOYOAiOptionsActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValueFactory implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Integer oneValue = 1;
        int kind = this.kind;
        String nullValue = null;
        Object target = this.target;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 7:
            case 9:
                // Uncalled kinds; their bodies are in LazyValueFactoryLibraryCopies (see there).
                throw new UnsupportedOperationException("LazyValueFactory kind " + kind + " is not in the build");
            // Returns a new observer bound to the settings activity with mode 1.
            case 3: {
                final SearchSettingActivity activity2 = (SearchSettingActivity) target;
                boolean flag = SearchSettingActivity.exposureFlag;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                return new SearchSettingObserver(activity2, 1);
            }
            // Shows the settings columns and hides the loading bar, which swaps the loading state
            // for the content.
            case 4: {
                SettingsAboutBinding binding = (SettingsAboutBinding) target;
                final int defaultValue3 = SettingsAboutActivity.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.setColumns.setVisibility(View.VISIBLE);
                binding.hwProgressBarLoading.setVisibility(View.GONE);
                return unit;
            }
            // Builds the options adapter. The list always starts with a placeholder entry that has
            // empty text and IDs -1. The other entries depend on flags: AI history as (0, 0) and
            // settings as (3, 1) need AI search support, and the download manager entry (4, 0)
            // needs the cross search switch.
            case 5: {
                YOYOAiOptionsActivity datas = (YOYOAiOptionsActivity) target;
                final int defaultCount = YOYOAiOptionsActivity.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(datas, "this$0");
                ArrayList<YoyoOptionsBean> list = new ArrayList<>();
                Integer invalidId = -1;
                list.add(new YoyoOptionsBean("", invalidId, invalidId));
                boolean aiEnabled = AppLog.isAiSearchSupported();
                Integer zeroValue = 0;
                if (aiEnabled) {
                    String title = datas.getString(R.string.aiso_history);
                    list.add(new YoyoOptionsBean(title, zeroValue, zeroValue));
                }
                if (AppLog.isAiSearchSupported()) {
                    AppConfig config = AppConfig.INSTANCE;
                    // The AI PPT entry needs AI search support, both config flags and the named
                    // package installed; its title has "AiPPT" replaced by "Ai PPT", ignoring
                    // case.
                    if (config.isWpsAiPpt() && config.isAiPpt() && PackageUtils.isPackageInstalled("com.hihonor.quickengine")) {
                        String title = datas.getString(R.string.setting_ai_ppt_works);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        String replaced = StringsKt.replace(title, "AiPPT", "Ai PPT", true);
                        list.add(new YoyoOptionsBean(replaced, oneValue, zeroValue));
                    }
                }
                Boolean valid = Boolean.TRUE;
                // The switch defaults to TRUE when unset. For example, with AI search unsupported
                // and the switch on, the list holds just the placeholder and the download manager
                // entry.
                Object block = AppConfig.INSTANCE.getValue(valid, "key_switch_cross_ai_search");
                if ((Boolean) block) {
                    String title = datas.getString(R.string.dld_manager_title);
                    Integer dldId = 4;
                    list.add(new YoyoOptionsBean(title, dldId, zeroValue));
                }
                if (AppLog.isAiSearchSupported()) {
                    String title = datas.getString(R.string.setting);
                    Integer settingId = 3;
                    list.add(new YoyoOptionsBean(title, settingId, oneValue));
                }
                YoyoOptionsAdapter adapter = new YoyoOptionsAdapter(datas, list);
                adapter.cardDecoration = new ResultDispatchCallback(20, adapter, datas);
                return adapter;
            }
            case 6: {
                Intrinsics.checkNotNullParameter((LazyViewModel) target, "this$0");
                AppItemInfo info = new AppItemInfo();
                BidiFormatter formatter = BidiFormatter.getInstance();
                Intrinsics.checkNotNullExpressionValue(formatter, "getInstance(...)");
                String packageName = PackageUtils.SEARCH_PACKAGE;
                info.name = PackageUtils.getAppLabel(packageName);
                String versionText = AppContextHolder2.getApplication().getString(R.string.about_version_text);
                Intrinsics.checkNotNullExpressionValue(versionText, "getString(...)");
                Object[] args = new Object[1];
                String versionName;
                // Release builds show the plain version name. Other builds append an underscore
                // and the COMMIT_INFO build value.
                if (FlagUtils.isReleaseBuild()) {
                    versionName = PackageUtils.VERSION_NAME;
                } else {
                    String versionNameValue = PackageUtils.VERSION_NAME;
                    Object commitInfo = FlagUtils.getBuildConfigValue("COMMIT_INFO");
                    versionName = StringUtils3.concatThree(versionNameValue, "_", commitInfo != null ? commitInfo.toString() : null);
                }
                // Wrapping with the bidi formatter keeps the version string in order when the text
                // is right-to-left; a null version passes through as null.
                args[0] = versionName != null ? formatter.unicodeWrap(versionName) : nullValue;
                info.packageName = CommonUtils.formatCopy(args, 1, versionText, "format(...)");
                info.icon = PackageUtils.getAppIcon(packageName);
                String copyrightText = AppContextHolder2.getApplication().getString(R.string.copyright_label);
                Intrinsics.checkNotNullExpressionValue(copyrightText, "getString(...)");
                Object[] years = new Object[]{"2022", "2026"};
                info.label = CommonUtils.formatCopy(years, 2, copyrightText, "format(...)");
                return info;
            }
            // Builds a Retrofit instance from the holder's base URL and client, with Moshi as the
            // converter; each invocation creates a new instance.
            case 8: {
                HttpClientHolder holder = (HttpClientHolder) target;
                HttpClientHolder instance = HttpClientHolder.INSTANCE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Retrofit build = new Retrofit.Builder().baseUrl(holder.getBaseUrl()).addConverterFactory(MoshiConverterFactory.create(MoshiHolder.moshi)).client(holder.client).build();
                return build;
            }
            case 10: {
                BaseHiAnalyticsTracker tracker = (BaseHiAnalyticsTracker) target;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                return tracker.getChannel();
            }
            // Treats target as a Boolean and passes it to set the window mode.
            default: {
                ScreenUtils.setWindowModeToLauncher((Boolean) target);
                return unit;
            }
        }
    }
}
