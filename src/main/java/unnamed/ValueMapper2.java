/*
 * Function1 that packs many small, unrelated callbacks, each picked by caseId. Some cases map
 * values (package names to code strings, AppInfo to package names, bytes to hex), some test types,
 * some write the local AI search privacy flag, and one reports a tracking event. Cases 14 to 16
 * drive the account flow in AccountUtil. Case 15 handles login state and, when a user ID is
 * needed, starts a request whose result comes back through a new ValueMapper2 with case 16. Any
 * caseId from 18 up returns the input unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import com.hihonor.search.utils.LogUtils;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueMapper2 implements Function1 {
    public final int caseId;

    public ValueMapper2(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object valueOf;
        Unit unit = Unit.INSTANCE;
        String str2 = "";
        int i2 = this.caseId;
        switch (i2) {
            // Maps five known package names to fixed numbers and returns them as strings, for
            // example "com.hihonor.notepad" gives "3". An unknown or null package leaves valueOf
            // null, and String.valueOf turns that into the string "null".
            case 0:
                EnhancedServiceAppBean enhancedServiceAppBean = (EnhancedServiceAppBean) obj;
                int i3 = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(enhancedServiceAppBean, "it");
                String str4 = enhancedServiceAppBean.packageName;
                if (str4 != null) {
                    switch (str4) {
                        case "com.hihonor.calendar":
                            valueOf = 6;
                            break;
                        case "com.hihonor.collectcenter":
                            valueOf = 36;
                            break;
                        case "com.hihonor.notepad":
                            valueOf = 3;
                            break;
                        case "com.hihonor.hnofficelauncher":
                            valueOf = 35;
                            break;
                        case "com.hihonor.photos":
                            valueOf = 18;
                            break;
                        default:
                            valueOf = null;
                            break;
                    }
                    return String.valueOf(valueOf);
                }
                valueOf = null;
                return String.valueOf(valueOf);
            // Cases 1 to 3 are identical: they return the item's package name, or "" when it is
            // null.
            case 1:
                AppInfo appInfo = (AppInfo) obj;
                Intrinsics.checkNotNullParameter(appInfo, "item");
                String pName = appInfo.getPName();
                return pName != null ? pName : str2;
            case 2:
                AppInfo appInfo2 = (AppInfo) obj;
                Intrinsics.checkNotNullParameter(appInfo2, "item");
                String pName2 = appInfo2.getPName();
                return pName2 != null ? pName2 : str2;
            case 3:
                AppInfo appInfo3 = (AppInfo) obj;
                Intrinsics.checkNotNullParameter(appInfo3, "item");
                String pName3 = appInfo3.getPName();
                return pName3 != null ? pName3 : str2;
            // Cases 4 and 5 return true only for YoyoAgentCardData items.
            case 4:
                BaseListItem baseListItem = (BaseListItem) obj;
                AppStateItem[] appStateItemArr = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(baseListItem, "it");
                return Boolean.valueOf(baseListItem instanceof YoyoAgentCardData);
            case 5:
                BaseListItem baseListItem2 = (BaseListItem) obj;
                AppStateItem[] appStateItemArr2 = GeneralTabFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(baseListItem2, "it");
                return Boolean.valueOf(baseListItem2 instanceof YoyoAgentCardData);
            // Cases 6 and 7 both store the boolean under key_local_ai_search_privacy_status and
            // return Unit.
            case 6:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PrefsHolder.INSTANCE.putValue("key_local_ai_search_privacy_status", booleanValue);
                return unit;
            case 7:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PrefsHolder.INSTANCE.putValue("key_local_ai_search_privacy_status", booleanValue2);
                return unit;
            case 8:
                ((Boolean) obj).booleanValue();
                return unit;
            // True only when the type is non-null and equals -1; a null type gives false.
            case 9:
                SettingCpBean settingCpBean = (SettingCpBean) obj;
                Intrinsics.checkNotNullParameter(settingCpBean, "it");
                Integer num = settingCpBean.getType();
                return num != null && num.intValue() == -1;
            // Sets the unknown-file drawable as the placeholder on the given params.
            case 10:
                EffectParams effectParams = (EffectParams) obj;
                effectParams.setPlaceholder(R.drawable.ic_unknown_file);
                return unit;
            // Returns the textual host address, or the literal "null" when getHostAddress gives
            // null.
            case 11:
                InetAddress inetAddress = (InetAddress) obj;
                Intrinsics.checkNotNullParameter(inetAddress, "item");
                String hostAddress = inetAddress.getHostAddress();
                return hostAddress == null ? "null" : hostAddress;
            // Only checks that the string is non-null; no other effect.
            case 12:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                return unit;
            // Reports one tracking event with error_type "0", grs_scene "1" and the result string
            // as fail_result.
            case 13:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "result");
                Tracker2 tracker = Tracking.tracker;
                LinkedHashMap linkedHashMap = MapFactory.linkedMapOf("error_type", "0", "grs_scene", "1");
                linkedHashMap.put("fail_result", str6);
                tracker.track("881301176", linkedHashMap);
                return unit;
            // Clears account data only when the value is false; true leaves the state alone.
            case 14:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                if (!booleanValue4) {
                    boolean z4 = AccountUtil.isRequesting;
                    AccountUtil.clearAccountData();
                }
                return unit;
            // Login-state callback. Logged in with no user ID, it builds the request bundle and
            // launches the request on IoDispatcher; isRequesting stays as it is until case 16
            // handles the answer. Logged in with an ID, or logged out, it resets isRequesting, and
            // logging out also clears data if an ID is held.
            case 15:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                boolean z5 = AccountUtil.isRequesting;
                LogUtils.INSTANCE.i("AccountUtil", StringFormat.concat("isLogin = ", booleanValue5));
                if (booleanValue5) {
                    if (Intrinsics.areEqual(AccountUtil.userId, "")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("loginChannel", 37000000);
                        bundle.putInt("reqClientType", 37);
                        bundle.putBoolean("needAuth", false);
                        bundle.putBoolean("AIDL", true);
                        // The receiver's callback is a case-16 mapper, so the returned uid lands
                        // in AccountUtil.userId through that case.
                        ValueMapper2 uidMapper = new ValueMapper2(16);
                        CallbackAdapter3 accountReceiver = new CallbackAdapter3();
                        accountReceiver.callback = uidMapper;
                        try {
                            AppCoroutineScope appCoroutineScope = AppCoroutineScope.instance;
                            kotlinx.coroutines.CoroutineDispatcher baseDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new BundleLaunchCoroutine(bundle, accountReceiver, null), 2);
                        } catch (Throwable th) {
                            LogUtils.INSTANCE.e("AccountUtil", th);
                        }
                    } else {
                        AccountUtil.isRequesting = false;
                    }
                } else {
                    AccountUtil.isRequesting = false;
                    if (!Intrinsics.areEqual(AccountUtil.userId, "")) {
                        boolean z6 = AccountUtil.isRequesting;
                        AccountUtil.clearAccountData();
                    }
                }
                return unit;
            // Stores the uid even when it is empty. A non-empty uid is logged masked as its first
            // character, "***" and its last four characters, so "abcdef12" logs as "a***ef12".
            case 16:
                String str7 = (String) obj;
                boolean z7 = AccountUtil.isRequesting;
                Intrinsics.checkNotNullParameter(str7, "uid");
                AccountUtil.userId = str7;
                if (str7 != null && str7.length() != 0) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    String str8 = AccountUtil.userId;
                    if (str8.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    logUtils.i("AccountUtil", "get userid success," + str8.charAt(0) + "***" + kotlin.text.StringsKt.takeLast(AccountUtil.userId, 4));
                    Iterator iterator = AccountUtil.listeners.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        CommonUtils.throwClassCast(next);
                        throw null;
                    }
                }
                // Reached for an empty uid, and for a non-empty uid when there are no listeners;
                // it ends the request.
                AccountUtil.isRequesting = false;
                return unit;
            // Formats one byte with pattern "%02X", so 10 gives "0A".
            case 17:
                return CommonUtils.formatCopy(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1, "%02X", "format(...)");
            // Any unknown caseId passes the input through unchanged.
            default:
                return obj;
        }
    }
}
