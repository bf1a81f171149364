/*
 * Handles clicks on a local app entry in the search results. The kind set by the constructor
 * chooses between two flows. Kind 0 asks the launcher to locate the app's icon, after finishing
 * the top activity. Kind 1 saves a history entry and then opens the app through its intent URI.
 * Both flows drop repeated clicks through ClickThrottle.allowClick, check clone and install state
 * before acting, and report the click through the card view. NBSActionInstrumentation enter and
 * exit calls wrap every path, so each one ends with exactly one exit.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class LocalAppItemClickListener implements View.OnClickListener {
    public final int kind;
    public final String packageName;
    /**
     * When true, the package must also pass PackageUtils.isPackageEnabledForUser before either
     * flow acts.
     */
    public final boolean isClone;
    /**
     * Always cast to AppItemData in onClick, so any other LocalCommonData subtype throws
     * ClassCastException.
     */
    public final LocalCommonData itemData;
    public final LocalAppListCardView cardView;
    public final SearchResultData searchResultData;
    /**
     * Passed as the item position to both reportBrainClick and reportAppItem.
     */
    public final int position;
    /**
     * May be null. Only its component's package name is used, for reporting, with the empty string
     * used when it is null or has no component.
     */
    public final Intent intent;

    /**
     * This parameter order gives kind 0, the launcher-locate flow.
     */
    public LocalAppItemClickListener(String packageName, boolean isClone, LocalCommonData itemData, LocalAppListCardView cardView, SearchResultData searchResultData, int position, Intent intent) {
        this.kind = 0;
        this.packageName = packageName;
        this.isClone = isClone;
        this.itemData = itemData;
        this.cardView = cardView;
        this.searchResultData = searchResultData;
        this.position = position;
        this.intent = intent;
    }

    /**
     * Same fields as the other constructor, but with intent before searchResultData, which gives
     * kind 1, the open-app flow.
     */
    public LocalAppItemClickListener(String packageName, boolean isClone, LocalCommonData itemData, LocalAppListCardView cardView, Intent intent, SearchResultData searchResultData, int position) {
        this.kind = 1;
        this.packageName = packageName;
        this.isClone = isClone;
        this.itemData = itemData;
        this.cardView = cardView;
        this.intent = intent;
        this.searchResultData = searchResultData;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NBSActionInstrumentation.onClickEventEnter(view);
                String packageName = this.packageName;
                Intrinsics.checkNotNullParameter(packageName, "$packageName");
                LocalAppListCardView cardView = this.cardView;
                Intrinsics.checkNotNullParameter(cardView, "this$0");
                SearchResultData searchResultData = this.searchResultData;
                Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                // A true result from allowClick is treated as a repeated click, which is logged
                // and ignored.
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("LocalAppListItemView", "itemLocal, isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("LocalAppListItemView", "click local button, " + packageName + ", isClone=" + this.isClone);
                    AppItemData appItemData = (AppItemData) this.itemData;
                    int position = this.position;
                    String shortcutId = appItemData.getShortcutId();
                    // With no shortcut id there is nothing to locate, and this flow also skips
                    // both reports.
                    if (shortcutId != null) {
                        if (this.isClone && !PackageUtils.isPackageEnabledForUser(packageName, appItemData.getIntentUri())) {
                            logUtils.i("LocalAppListItemView", "clone app is closed");
                            // A disabled clone, or an app that is not installed, shows the
                            // not-installed state under the icon key rather than the item key used
                            // by kind 1.
                            cardView.showNotInstalled("hideMatchLocationAppIconSoft");
                        } else {
                            try {
                                if (PackageUtils.isPackageInstalled(packageName)) {
                                    CopyOnWriteArrayList activities = ActivityStack.activities;
                                    Activity topActivity = ActivityStack.getTopActivity();
                                    if (topActivity != null) {
                                        // The current top activity, if any, is finished before the
                                        // launcher is asked to locate the app.
                                        topActivity.finish();
                                    }
                                    Bundle bundle = new Bundle();
                                    // The shortcut id must be numeric. A NumberFormatException is
                                    // caught below along with any failure from the provider call,
                                    // so the click then only logs.
                                    bundle.putInt("appIndex", Integer.parseInt(shortcutId));
                                    bundle.putBoolean("isLocatingApps", true);
                                    Uri parse = Uri.parse("content://com.hihonor.android.launcher.settings");
                                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                                    ContentResolver contentResolver = cardView.context.getContentResolver();
                                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                                    // The launcher's settings provider is called with the shortcut
                                    // id as the argument and the bundle as extras.
                                    contentResolver.call(parse, "locateAppWithAnimation", shortcutId, bundle);
                                } else {
                                    logUtils.i("LocalAppListItemView", "app is not installed");
                                    cardView.showNotInstalled("hideMatchLocationAppIconSoft");
                                }
                            } catch (Exception e) {
                                LogUtils.INSTANCE.e("LocalAppListItemView", e);
                            }
                        }
                        ComponentName component;
                        String componentPackage;
                        // An intent with no component falls back to the empty package. The report
                        // still runs, even after a failed locate.
                        if (this.intent == null || (component = this.intent.getComponent()) == null
                                || (componentPackage = component.getPackageName()) == null) {
                            componentPackage = "";
                        }
                        cardView.reportBrainClick(searchResultData.getFloorPosition(), position, componentPackage);
                        String title = appItemData.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        ComponentName reportComponent;
                        String reportPackage;
                        if (this.intent == null || (reportComponent = this.intent.getComponent()) == null
                                || (reportPackage = reportComponent.getPackageName()) == null) {
                            reportPackage = "";
                        }
                        ActivityLauncher launcher = ActivityLauncher.INSTANCE;
                        // Kind 0 reports with entry type "6" and the component package, where kind
                        // 1 reports "7" with the clicked package name.
                        cardView.reportAppItem(title, reportPackage, ActivityLauncher.getItemType(appItemData.getIntentUri()), position, "6", searchResultData.getSubTpId());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
                break;
            }
            default: {
                NBSActionInstrumentation.onClickEventEnter(view);
                String packageName = this.packageName;
                Intrinsics.checkNotNullParameter(packageName, "$packageName");
                LocalAppListCardView cardView = this.cardView;
                Intrinsics.checkNotNullParameter(cardView, "this$0");
                SearchResultData searchResultData = this.searchResultData;
                Intrinsics.checkNotNullParameter(searchResultData, "$searchResultData");
                if (ClickThrottle.allowClick(view, false)) {
                    LogUtils.INSTANCE.i("LocalAppListItemView", "searchAppItem, isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                } else {
                    AppItemData appItemData = (AppItemData) this.itemData;
                    boolean isClone = this.isClone;
                    int position = this.position;
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("LocalAppListItemView", "click item, " + packageName + ", isClone=" + isClone + " " + (appItemData.getIntentUri() != null));
                    ActivityLauncher launcher = ActivityLauncher.INSTANCE;
                    // Item type "0" saves a detailed history entry with the component package and
                    // intent URI. Any other type saves only the title.
                    if (Intrinsics.areEqual(ActivityLauncher.getItemType(appItemData.getIntentUri()), "0")) {
                        String title = appItemData.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        ComponentName component;
                        String componentPackage;
                        // This check does not also handle a null package name, so String.valueOf
                        // below turns a null name into the text "null".
                        if (this.intent != null && (component = this.intent.getComponent()) != null) {
                            componentPackage = component.getPackageName();
                        } else {
                            componentPackage = "";
                        }
                        String historyUri = appItemData.getIntentUri();
                        // contactId, isIntent and originData keep their defaults.
                        cardView.saveHistory(title, String.valueOf(componentPackage), historyUri == null ? "" : historyUri, true, true, "", isClone, false, null);
                    } else {
                        String title = appItemData.getTitle();
                        cardView.saveHistory(title == null ? "" : title, "");
                    }
                    String intentUri = appItemData.getIntentUri();
                    Intent intent = null;
                    // With no intent URI, nothing is launched, but the click is still reported
                    // below.
                    if (intentUri != null) {
                        if (isClone && !PackageUtils.isPackageEnabledForUser(packageName, intentUri)) {
                            logUtils.i("LocalAppListItemView", "clone app is closed");
                            cardView.showNotInstalled("hideMatchLocationAppItemSoft");
                        } else if (!PackageUtils.isPackageInstalled(packageName)) {
                            logUtils.i("LocalAppListItemView", "app is not installed");
                            cardView.showNotInstalled("hideMatchLocationAppItemSoft");
                        } else {
                            // An empty URI leaves intent null, so the install checks pass but
                            // nothing is launched.
                            if (intentUri.length() == 0) {
                                logUtils.w("IntentUtils", "uri is null");
                            } else {
                                try {
                                    // A malformed URI is logged and leaves intent null.
                                    intent = Intent.parseUri(intentUri, 0);
                                } catch (Throwable th) {
                                    LogUtils.INSTANCE.e("IntentUtils", th);
                                }
                            }
                            String cid = CidResolver.getInstance().getCid(packageName);
                            // Both extras are added only when CidResolver returns a non-empty cid
                            // for the package.
                            if (cid.length() > 0) {
                                if (intent != null) {
                                    intent.putExtra("honor_cid", cid);
                                }
                                if (intent != null) {
                                    intent.putExtra("mode_name", "search_location");
                                }
                            }
                            if (intent != null) {
                                // The parsed intent, with any added extras, is turned back into a
                                // URI string and launched through ActivityLauncher.
                                String uri = intent.toUri(0);
                                if (uri != null) {
                                    ActivityLauncher.INSTANCE.launchUri(cardView.context, uri);
                                }
                            }
                        }
                    }
                    ComponentName component;
                    String componentPackage;
                    if (this.intent == null || (component = this.intent.getComponent()) == null
                            || (componentPackage = component.getPackageName()) == null) {
                        componentPackage = "";
                    }
                    // Reporting runs whether or not the launch succeeded or was blocked by the
                    // clone and install checks.
                    cardView.reportBrainClick(searchResultData.getFloorPosition(), position, componentPackage);
                    String title = appItemData.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    ActivityLauncher reportLauncher = ActivityLauncher.INSTANCE;
                    cardView.reportAppItem(title, packageName, ActivityLauncher.getItemType(appItemData.getIntentUri()), position, "7", searchResultData.getSubTpId());
                    NBSActionInstrumentation.onClickEventExit();
                }
                break;
            }
        }
    }
}
