package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import android.provider.Settings;

import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * 本地默认数据
 * 从本地默认系统app 和三方app 中取出已安装、可启动，且不在隐藏列表中的app，混合展示
 */
public final class LocalDefaultController extends SuspendFunctionRunner {
    public static int sysIndex;
    public static int thirdIndex;
    public static final LocalDefaultController INSTANCE = new LocalDefaultController();
    public static final List sysApps = CollectionsKt.listOf(new String[]{StringUtils3.concatThree("com.yggame.qcjj.", LazyKeys.getFirstKey(), "cn.honor.qinxuan"),
            StringUtils3.concatThree("com.yggame.qcjj.", LazyKeys.getFirstKey(), "com.hihonor.magichome"), "com.android.settings",
            "com.hihonor.hnofficelauncher", "com.android.stk", "com.hihonor.android.clone", "com.hihonor.contacts",
            "com.hihonor.photos", "com.hihonor.android.totemweather", "com.hihonor.deskclock", "com.hihonor.calendar",
            "com.hihonor.calculator", "com.hihonor.appmarket", "com.hihonor.servicecenter", "com.hihonor.devicemanager",
            "com.hihonor.notepad", "com.hihonor.health", "com.hihonor.soundrecorder", "com.hihonor.filemanager",
            "com.hihonor.phoneservice", "com.hihonor.wallet", "com.hihonor.cloudmusic", "com.hihonor.vmall",
            "com.hihonor.dz.reader", "com.hihonor.youku.video", "com.hihonor.android.thememanager",
            "com.hihonor.gamecenter", "com.hihonor.android.remotecontroller", "com.hihonor.tips", "com.hihonor.email",
            "com.hihonor.compass", "com.hihonor.findmydevice", "com.hihonor.auto", "com.hihonor.redteamobile.roaming"});
    public static final List thirdApps = CollectionsKt.listOf(new String[]{"com.tencent.mm", "com.hihonor.mms", "com.ss.android.ugc.aweme",
            "com.hihonor.camera", "com.xunmeng.pinduoduo", "com.hihonor.search", "com.eg.android.AlipayGphone",
            "com.hihonor.android.pushagent", "com.smile.gifmaker", "com.taobao.taobao", "com.baidu.searchbox",
            "com.ss.android.ugc.aweme.lite", "com.kuaishou.nebula", "com.sankuai.meituan",
            "com.hihonor.android.internal.app", "com.tencent.mobileqq", "com.hihonor.hiboard", "com.autonavi.minimap",
            "com.hihonor.magicvoice", "com.dragon.read", "com.jingdong.app.mall", "com.xingin.xhs",
            "com.ss.android.article.news", "com.hihonor.quickengine", "com.hihonor.HnMultiScreenShot",
            "com.hihonor.hndockbar", StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".wallet"), "com.tencent.tmgp.sgame", "com.kugou.android",
            "com.baidu.BaiduMap", StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".hwid"), "com.tencent.android.qqdownloader",
            "com.tencent.qqlive", "com.hihonor.coauthservice", "com.phoenix.read", "com.tencent.mtt", "tv.danmaku.bili",
            "com.alibaba.android.rimet", "com.tencent.tmgp.pubgmhd", "com.hihonor.collectcenter", "com.xs.fm",
            "com.tencent.qqmusic", "com.ss.android.article.video", "com.baidu.input_hihonor",
            StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".appmarket"), "com.ss.android.article.lite", "com.hihonor.id",
            StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".hidisk"), "com.sina.weibo", "com.UCMobile", StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".fastapp"),
            StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".android.pushagent"), StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".vassistant"),
            "com.hihonor.smartshot", "com.hihonor.lens", "com.hihonor.controlcenter", "com.qiyi.video",
            "com.quark.browser", "com.ss.android.ugc.live", "com.hihonor.assistant", "com.tmri.app.main",
            "com.lemon.lv", "com.tencent.wework", "com.taobao.idlefish", "com.tencent.news", "com.baidu.searchbox.lite",
            "com.netease.cloudmusic", "com.MobileTicket", "com.hihonor.parentcontrol", "com.snda.wifilocating",
            "com.kmxs.reader", "com.greenpoint.android.mc10086.activity", "com.hihonor.keychain", "com.moji.mjweather",
            "com.chinamworld.main", "com.icbc", "com.happyelements.AndroidAnimal", "com.youku.phone",
            "com.cmri.universalapp", StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".music"), "com.ximalaya.ting.android",
            StringUtils3.concatThree("com.", LazyKeys.getFirstKey(), ".himovie"), "com.luna.music"});
    public static final int sysSlotCount;
    public static final int totalSlotCount;

    static {
        AppSuggestProvider provider = AppSuggestProvider.INSTANCE;
        sysSlotCount = AppSuggestProvider.getInitialCount();
        totalSlotCount = AppSuggestProvider.getListLimit();
    }

    public static List pickIndices(int startIndex, int need, List data, List hiddenApps) {
        int totalCount = data.size();
        if (totalCount == 0) {
            return EmptyList.INSTANCE;
        }
        int currentIndex = startIndex % totalCount;
        ArrayList picked = new ArrayList<>();
        for (int i = 0; i < totalCount; i++) {
            String app = (String) CollectionsKt.getOrNull(data, currentIndex);
            if (app != null && app.length() != 0) {
                if (!PackageChecks.isInstalled(app)) {
                    LogUtils.INSTANCE.i("LocalDefaultCtl", "not installed: ".concat(app));
                } else if (!PackageChecks.isLaunchable(app)) {
                    LogUtils.INSTANCE.i("LocalDefaultCtl", "can not launch: ".concat(app));
                } else if (hiddenApps.contains(app)) {
                    LogUtils.INSTANCE.i("LocalDefaultCtl", "hidden: ".concat(app));
                } else {
                    picked.add(Integer.valueOf(currentIndex));
                    if (picked.size() == need) {
                        return picked;
                    }
                }
            } else {
                LogUtils.INSTANCE.i("LocalDefaultCtl", "empty");
            }
            currentIndex++;
            currentIndex %= totalCount;
        }
        // 没有现在满足need的数据，返回已有的，可能为0
        return picked;
    }

    public static List loadHiddenList(boolean cloned) {
        EmptyList empty = EmptyList.INSTANCE;
        try {
            DeviceHelperDelegate delegate = DeviceHelperDelegate.instance;
            Integer userId = delegate.delegate.myUserId();
            if (userId == null || userId.intValue() != 0) {
                LogUtils.INSTANCE.i("LocalDefaultCtl", "not main user");
                return empty;
            }
            if (1 != delegate.delegate.getPropertiesInt("msc.security.hide_app_icon", 0)) {
                LogUtils.INSTANCE.i("LocalDefaultCtl", "hide security off");
                return empty;
            }
            if (1 != Settings.Secure.getInt(AppContextHolder2.getApplication().getContentResolver(), "hide_app_icon_ablity_on")) {
                LogUtils.INSTANCE.i("LocalDefaultCtl", "hide ablity off");
                return empty;
            }
            String listStr = Settings.Secure.getString(AppContextHolder2.getApplication().getContentResolver(),
                    cloned ? "hide_app_icon_cloned_list" : "hide_app_icon_list");
            String json = listStr == null ? "" : listStr;
            Moshi moshi = MoshiHolder.moshi;
            ParameterizedType type = Types.newParameterizedType(List.class, String.class);
            List list = (List) MoshiHolder.fromJson(json, (Type) type);
            if (list == null) {
                list = new ArrayList<>();
            }
            LogUtils.INSTANCE.i("LocalDefaultCtl", "hidden list:" + list);
            return list;
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("LocalDefaultCtl", StringFormat.concat("get hide list error ", e));
            return empty;
        }
    }

    public static boolean isHidden(String pkgName, Integer userId, List hideList, List clonedHideList) {
        if (pkgName != null && userId != null) {
            return userId.intValue() == 1 ? clonedHideList.contains(pkgName) : hideList.contains(pkgName);
        }
        return false;
    }

    @Override
    public final Object run(Object[] params, Continuation continuation) {
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("LocalDefaultCtl", "getMixData");
        boolean isDr1 = AreaControl.isDr1();
        List result = EmptyList.INSTANCE;
        List thirdCandidates;
        if (isDr1 && FeatureFlags2.isFeatureD()) {
            thirdCandidates = LocalDefaultController.thirdApps;
        } else {
            thirdCandidates = result;
        }
        List hiddenApps = loadHiddenList(false);
        int sysStart = LocalDefaultController.sysIndex;
        int slotCount = LocalDefaultController.sysSlotCount;
        List systemApps = LocalDefaultController.sysApps;
        // 初筛
        List sysFinds = pickIndices(sysStart, slotCount, systemApps, hiddenApps);
        utils.i("LocalDefaultCtl", "current sysIndex:" + LocalDefaultController.sysIndex + ", find:" + sysFinds);
        List thirdFinds = pickIndices(thirdIndex, slotCount, thirdCandidates, hiddenApps);
        utils.i("LocalDefaultCtl", "current thirdIndex:" + thirdIndex + ", find:" + thirdFinds);
        int size = sysFinds.size();
        if (thirdFinds.size() + size < slotCount) {
            utils.i("LocalDefaultCtl", "not enough apps");
        } else {
            int sysCount = sysFinds.size();
            int foundCount = thirdFinds.size() + sysCount;
            int totalCount = LocalDefaultController.totalSlotCount;
            if (foundCount < totalCount) {
                if (sysFinds.size() == slotCount) {
                    // 补齐系统app
                    int need = totalCount - thirdFinds.size();
                    sysFinds = pickIndices(LocalDefaultController.sysIndex, need, systemApps, hiddenApps);
                    utils.i("LocalDefaultCtl", "third not enough refind sys " + need + ":" + sysFinds);
                }
                if (thirdFinds.size() == slotCount) {
                    // 补齐三方apps
                    int need = totalCount - sysFinds.size();
                    thirdFinds = pickIndices(thirdIndex, need, thirdCandidates, hiddenApps);
                    utils.i("LocalDefaultCtl", "sys not enough refind third " + need + ":" + thirdFinds);
                }
            }
            Integer lastSys = (Integer) CollectionsKt.lastOrNull(sysFinds);
            LocalDefaultController.sysIndex = lastSys != null ? lastSys.intValue() + 1 : LocalDefaultController.sysIndex;
            Integer lastThird = (Integer) CollectionsKt.lastOrNull(thirdFinds);
            thirdIndex = lastThird != null ? lastThird.intValue() + 1 : thirdIndex;
            // 混排
            int mixCount = sysFinds.size();
            int thirdSize = thirdFinds.size();
            if (mixCount > thirdSize) {
                mixCount = thirdSize;
            }
            ArrayList mixData = new ArrayList<>();
            result = mixData;
            for (int i = 0; i < mixCount; i++) {
                mixData.add(systemApps.get(((Number) sysFinds.get(i)).intValue()));
                mixData.add(thirdCandidates.get(((Number) thirdFinds.get(i)).intValue()));
                LogUtils logUtils = LogUtils.INSTANCE;
                Object sysApp = systemApps.get(((Number) sysFinds.get(i)).intValue());
                Object sysAppIndex = sysFinds.get(i);
                logUtils.i("LocalDefaultCtl", "mix sysApps:" + sysApp + ", sysIndex:" + sysAppIndex);
                Object thirdApp = thirdCandidates.get(((Number) thirdFinds.get(i)).intValue());
                Object thirdAppIndex = thirdFinds.get(i);
                logUtils.i("LocalDefaultCtl", "mix thirdApp:" + thirdApp + ", thirdIndex:" + thirdAppIndex);
            }
            if (sysFinds.size() > mixCount) {
                int end = sysFinds.size();
                for (int i = mixCount; i < end; i++) {
                    mixData.add(systemApps.get(((Number) sysFinds.get(i)).intValue()));
                }
            }
            if (thirdFinds.size() > mixCount) {
                int end = thirdFinds.size();
                for (; mixCount < end; mixCount++) {
                    mixData.add(thirdCandidates.get(((Number) thirdFinds.get(mixCount)).intValue()));
                }
            }
            LogUtils.INSTANCE.i("LocalDefaultCtl", "getMixData end");
        }
        Iterable iterable = (Iterable) result;
        ArrayList suggestions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (String app : (Iterable<String>) iterable) {
            suggestions.add(new SuggestData(3L, null, null, app, null, null, null, null, "", "", "", "", "", "", true, null));
        }
        return suggestions;
    }
}
