/*
 * Turns a server list of quick-service entries into a ServiceData floor for the search pages, and
 * handles taps on its items. filterQuickServiceData picks the quick-service config from the
 * match-page or result-page controller, based on SearchTrackUtil.trackDisabled. It stores that
 * config in the static currentQuickService and refreshes the static agentSupported flag; both
 * statics are read later in the same pass. Operation entries (source "1") and smart entries
 * (source "2") are validated and converted to ServiceInfoData; smart link lists are built by
 * buildLinkInfos. handleItemClick checks the item, either jumps through JumpHelper or shows a
 * not-installed toast, and reports a tracking event with the outcome.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.ServiceInfoData;
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg;
import com.hihonor.search.feature.mainpage.data.remote.model.OperationServiceInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.QuickServiceListData;
import com.hihonor.search.feature.mainpage.data.remote.model.ServiceData;
import com.hihonor.search.feature.mainpage.data.remote.model.SmartServiceInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public abstract class QuickServiceHelper {
    /**
     * Config chosen by the latest filterQuickServiceData call. When it is null, or its style code
     * is not "quick_service_1002", no items are produced. As shared static state it reflects the
     * last call made from any thread.
     */
    public static AssociatePageCfg.QuickService currentQuickService;
    /**
     * Result of the last updateAgentSupport read, false until one succeeds. It gates whether
     * "700-0-0" smart entries are converted at all.
     */
    public static boolean agentSupported;

    /**
     * Converts smart-service link entries into LinkInfo objects, one for each entry whose linkType
     * string is "1" to "4". Entries with a null or other type are skipped, and a null linkInfo or
     * link list gives an empty list. Each type reads its own param block (H5, native, quick app,
     * SDK), and every read is null-checked, so a missing block gives null fields instead of an
     * exception. Version strings become Integers through NumberParser.toIntOrNull, and absent
     * strings stay null.
     */
    public static final ArrayList<LinkInfo> buildLinkInfos(SmartServiceInfo.LinkInfo linkInfo, String materialFormat) {
        ArrayList<LinkInfo> arrayList = new ArrayList<>();
        if (linkInfo != null) {
            List<SmartServiceInfo.LinkList> linkList = linkInfo.getLinkList();
            if (linkList != null) {
                for (SmartServiceInfo.LinkList linkItem : linkList) {
                    LogUtils.INSTANCE.i("QuickServiceHelper", StringUtils3.concat("linkType: ", linkItem.getLinkType()));
                    String linkType = linkItem.getLinkType();
                    if (linkType != null) {
                        switch (linkType) {
                            // H5 links carry only the deep link and app name; the package and
                            // version slots stay null.
                            case "1": {
                                SmartServiceInfo.H5Param h5Param = linkItem.getH5Param();
                                String deepLink = h5Param != null ? h5Param.getDeepLink() : null;
                                SmartServiceInfo.H5Param h5Param2 = linkItem.getH5Param();
                                String appName = h5Param2 != null ? h5Param2.getAppName() : null;
                                Integer linkTypeValue = JumpHelper.linkTypeValue(1);
                                arrayList.add(new LinkInfo(1, deepLink, appName, null, null, null, null, null, null, null, null, linkTypeValue));
                                break;
                            }
                            case "2": {
                                String pkgName;
                                // For material format "700-0-0" the package is fixed to the voice
                                // assistant package, whatever the native params say. This is the
                                // same package whose metadata updateAgentSupport reads.
                                if (Objects.equals(materialFormat, "700-0-0")) {
                                    pkgName = "com.hihonor.magicvoice";
                                } else {
                                    SmartServiceInfo.NativeParam pkgParam = linkItem.getNativeParam();
                                    pkgName = pkgParam != null ? pkgParam.getPkgName() : null;
                                }
                                SmartServiceInfo.NativeParam nativeParam = linkItem.getNativeParam();
                                String deepLink = nativeParam != null ? nativeParam.getDeepLink() : null;
                                SmartServiceInfo.NativeParam nativeParam2 = linkItem.getNativeParam();
                                String appName = nativeParam2 != null ? nativeParam2.getAppName() : null;
                                SmartServiceInfo.NativeParam nativeParam3 = linkItem.getNativeParam();
                                String minVersionCode = nativeParam3 != null ? nativeParam3.getMinVersionCode() : null;
                                Integer minVersion = minVersionCode != null ? NumberParser.toIntOrNull(minVersionCode) : null;
                                SmartServiceInfo.NativeParam nativeParam4 = linkItem.getNativeParam();
                                String minAndroidApiLevel = nativeParam4 != null ? nativeParam4.getMinAndroidApiLevel() : null;
                                // Only native links fill the minimum API level slot. Both version
                                // values are parsed from strings, so "30" becomes 30.
                                Integer minApiLevel = minAndroidApiLevel != null ? NumberParser.toIntOrNull(minAndroidApiLevel) : null;
                                Integer linkTypeValue = JumpHelper.linkTypeValue(2);
                                arrayList.add(new LinkInfo(2, deepLink, appName, pkgName, minVersion, minApiLevel, null, null, null, null, null, linkTypeValue));
                                break;
                            }
                            case "3": {
                                SmartServiceInfo.QuickAppParam quickAppParam = linkItem.getQuickAppParam();
                                String deepLink2 = quickAppParam != null ? quickAppParam.getDeepLink() : null;
                                SmartServiceInfo.QuickAppParam quickAppParam2 = linkItem.getQuickAppParam();
                                String appName2 = quickAppParam2 != null ? quickAppParam2.getAppName() : null;
                                SmartServiceInfo.QuickAppParam quickAppParam3 = linkItem.getQuickAppParam();
                                String pkgName2 = quickAppParam3 != null ? quickAppParam3.getPkgName() : null;
                                SmartServiceInfo.QuickAppParam quickAppParam4 = linkItem.getQuickAppParam();
                                String minVersionCode2 = quickAppParam4 != null ? quickAppParam4.getMinVersionCode() : null;
                                Integer minVersion2 = minVersionCode2 != null ? NumberParser.toIntOrNull(minVersionCode2) : null;
                                SmartServiceInfo.QuickAppParam quickAppParam5 = linkItem.getQuickAppParam();
                                String minPlatformVersion = quickAppParam5 != null ? quickAppParam5.getMinPlatformVersion() : null;
                                Integer minPlatform = minPlatformVersion != null ? NumberParser.toIntOrNull(minPlatformVersion) : null;
                                Integer linkTypeValue = JumpHelper.linkTypeValue(3);
                                // Quick-app links fill the platform-version slot instead of the
                                // API-level slot used by native links.
                                arrayList.add(new LinkInfo(3, deepLink2, appName2, pkgName2, minVersion2, null, minPlatform, null, null, null, null, linkTypeValue));
                                break;
                            }
                            case "4": {
                                SmartServiceInfo.SdkParam sdkParam = linkItem.getSdkParam();
                                String pkgName3 = sdkParam != null ? sdkParam.getPkgName() : null;
                                SmartServiceInfo.SdkParam sdkParam2 = linkItem.getSdkParam();
                                String minVersionCode3 = sdkParam2 != null ? sdkParam2.getMinVersionCode() : null;
                                Integer minVersion3 = minVersionCode3 != null ? NumberParser.toIntOrNull(minVersionCode3) : null;
                                // For SDK links the minimum platform version is read from the
                                // quick-app params, not the SDK params. An SDK entry therefore
                                // carries it only when it also has a quick-app block.
                                SmartServiceInfo.QuickAppParam quickAppParam6 = linkItem.getQuickAppParam();
                                String minPlatformVersion2 = quickAppParam6 != null ? quickAppParam6.getMinPlatformVersion() : null;
                                Integer minPlatform2 = minPlatformVersion2 != null ? NumberParser.toIntOrNull(minPlatformVersion2) : null;
                                SmartServiceInfo.SdkParam sdkParam3 = linkItem.getSdkParam();
                                SmartServiceInfo.SdkParameters parameters;
                                // Each SDK parameter goes through a two-level null check: missing
                                // SDK params or missing parameters give null for type, appId, path
                                // and key alike.
                                String type = (sdkParam3 == null || (parameters = sdkParam3.getParameters()) == null) ? null : parameters.getType();
                                SmartServiceInfo.SdkParam sdkParam4 = linkItem.getSdkParam();
                                SmartServiceInfo.SdkParameters parameters2;
                                String appId = (sdkParam4 == null || (parameters2 = sdkParam4.getParameters()) == null) ? null : parameters2.getAppId();
                                SmartServiceInfo.SdkParam sdkParam5 = linkItem.getSdkParam();
                                SmartServiceInfo.SdkParameters parameters3;
                                String path = (sdkParam5 == null || (parameters3 = sdkParam5.getParameters()) == null) ? null : parameters3.getPath();
                                SmartServiceInfo.SdkParam sdkParam6 = linkItem.getSdkParam();
                                SmartServiceInfo.SdkParameters parameters4;
                                String key = (sdkParam6 == null || (parameters4 = sdkParam6.getParameters()) == null) ? null : parameters4.getKey();
                                Integer linkTypeValue = JumpHelper.linkTypeValue(4);
                                // SDK links carry no deep link or app name; the package and the
                                // four SDK parameters are what they pass on.
                                arrayList.add(new LinkInfo(4, null, null, pkgName3, minVersion3, null, minPlatform2, type, appId, path, key, linkTypeValue));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Builds the service floor for one query. It returns an empty ServiceData when no config
     * exists or its style code is not "quick_service_1002". Otherwise it keeps at most 10 valid
     * items in input order and tags each with nonce as its request id. It then sets the floor
     * title, from the config or else the service_floor_title string, and the query text. Entries
     * with an unknown source are logged and skipped.
     */
    public static final ServiceData filterQuickServiceData(String queryText, String nonce, List<QuickServiceListData> quickServiceList) {
        AssociatePageCfg.QuickService quickService;
        // The flag picks whose config is used: false reads the match-page config, true reads the
        // new result-page config.
        if (!SearchTrackUtil.trackDisabled) {
            AssociatePageCfg.AssociatePageStyle pageStyle = MatchPageController.pageCfg.getPageStyle();
            quickService = pageStyle != null ? pageStyle.getQuickService() : null;
        } else {
            NewResultPageCfg.NewResultPageStyle pageStyle2 = ResultPageController.newResultPageCfg.getPageStyle();
            quickService = pageStyle2 != null ? pageStyle2.getQuickService() : null;
        }
        // Stored before the checks below, which read the static field rather than the local.
        currentQuickService = quickService;
        // Refreshed on every call, so the "700-0-0" branch uses fresh metadata from the voice
        // assistant package.
        updateAgentSupport();
        LogUtils utils = LogUtils.INSTANCE;
        AssociatePageCfg.QuickService loggedService = currentQuickService;
        String styleCode = loggedService != null ? loggedService.getStyleCode() : null;
        AssociatePageCfg.QuickService titledService = currentQuickService;
        AssociatePageCfg.CompStyle compStyle;
        String title = (titledService == null || (compStyle = titledService.getCompStyle()) == null) ? null : compStyle.getTitle();
        utils.i("QuickServiceHelper", StringFormat.concat("refresh, styleCode : ", styleCode, "  serviceFloorTitle : ", title));
        utils.i("QuickServiceHelper", StringFormat.concat("filterQuickServiceData before, size : ", quickServiceList.size()));
        AssociatePageCfg.QuickService quickService2 = currentQuickService;
        // Only style code "quick_service_1002" yields items. A config with any other style code
        // returns a ServiceData with nothing set by this method, not even the title or query text.
        if (quickService2 == null || !Objects.equals(quickService2.getStyleCode(), "quick_service_1002")) {
            utils.i("QuickServiceHelper", "quickService is null");
            return new ServiceData();
        }
        ArrayList<ServiceInfoData> arrayList = new ArrayList<>();
        for (QuickServiceListData quickServiceListData : quickServiceList) {
            String quickServiceSource = quickServiceListData.getQuickServiceSource();
            // Operation entries are kept only when icon URL, service name and app name are all
            // non-blank and JumpHelper.canJump accepts their link list. A blank icon URL or
            // service name drops the entry without its own log line.
            if (Objects.equals(quickServiceSource, "1")) {
                OperationServiceInfo operationServiceInfo = quickServiceListData.getOperationServiceInfo();
                if (operationServiceInfo != null) {
                    operationServiceInfo.getServiceName();
                }
                ServiceInfoData serviceInfoData = null;
                if (operationServiceInfo != null) {
                    String iconUrl = operationServiceInfo.getIconUrl();
                    if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                        String serviceName = operationServiceInfo.getServiceName();
                        if (serviceName != null && !StringsKt.isBlank(serviceName)) {
                            String appName = operationServiceInfo.getAppName();
                            if (appName != null && !StringsKt.isBlank(appName)) {
                                if (JumpHelper.canJump(operationServiceInfo.getLinkList(), false, 6)) {
                                    // Operation items get service type 1 and source "1", with a
                                    // null material id and empty source type and cp id.
                                    serviceInfoData = new ServiceInfoData(operationServiceInfo.getServiceId(), operationServiceInfo.getServiceName(), operationServiceInfo.getAppName(), operationServiceInfo.getIconUrl(), operationServiceInfo.getLinkList(), 1, null, "1", "", "", "", false);
                                } else {
                                    LogUtils.INSTANCE.i("QuickServiceHelper", "not can jump");
                                }
                            } else {
                                LogUtils.INSTANCE.i("QuickServiceHelper", "appName is null");
                            }
                        }
                    }
                }
                LogUtils.INSTANCE.i("QuickServiceHelper", StringFormat.concat("checkOperationService:  ", serviceInfoData != null));
                // The cap is checked after conversion, so later valid entries are still built and
                // logged but then dropped. For example, the 11th valid entry is discarded.
                if (serviceInfoData != null && arrayList.size() < 10) {
                    serviceInfoData.setReqId(nonce);
                    arrayList.add(serviceInfoData);
                }
            } else if (Objects.equals(quickServiceSource, "2")) {
                SmartServiceInfo smartServiceInfo = quickServiceListData.getSmartServiceInfo();
                LogUtils utils3 = LogUtils.INSTANCE;
                SmartServiceInfo.BaseInfo baseInfo;
                String materialFormat = (smartServiceInfo == null || (baseInfo = smartServiceInfo.getBaseInfo()) == null) ? null : baseInfo.getMaterialFormat();
                utils3.i("QuickServiceHelper", StringUtils3.concat("convertSmartToServiceData, materialFormat : ", materialFormat));
                SmartServiceInfo.BaseInfo formatInfo;
                String materialFormat2 = (smartServiceInfo == null || (formatInfo = smartServiceInfo.getBaseInfo()) == null) ? null : formatInfo.getMaterialFormat();
                ServiceInfoData smartServiceData = null;
                // Format "100-0-0" is an icon service. It needs present info, a non-empty link
                // list, and a non-blank icon URL, service name and brand name; the brand name
                // becomes the item's app name.
                if (Objects.equals(materialFormat2, "100-0-0")) {
                    // smartServiceInfo and its base info are non-null here, because either being
                    // null gives a null format, which cannot equal "100-0-0".
                    SmartServiceInfo.BaseInfo baseInfo2 = smartServiceInfo.getBaseInfo();
                    SmartServiceInfo.IconInfo iconInfo = smartServiceInfo.getIconInfo();
                    SmartServiceInfo.LinkInfo linkInfo = smartServiceInfo.getLinkInfo();
                    if ((iconInfo != null ? iconInfo.getPresentInfo() : null) != null) {
                        List<SmartServiceInfo.LinkList> links = linkInfo != null ? linkInfo.getLinkList() : null;
                        if (links != null && !links.isEmpty()) {
                            String iconUrl = iconInfo.getPresentInfo().getIconUrl();
                            if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                                String serviceName = iconInfo.getPresentInfo().getServiceName();
                                if (serviceName != null && !StringsKt.isBlank(serviceName)) {
                                    String brandName = iconInfo.getPresentInfo().getBrandName();
                                    if (brandName != null && !StringsKt.isBlank(brandName)) {
                                        // Links are built with the entry's own format, "100-0-0",
                                        // so the voice assistant package override in
                                        // buildLinkInfos does not apply on this path.
                                        ArrayList<LinkInfo> linkInfos = buildLinkInfos(linkInfo, baseInfo2.getMaterialFormat());
                                        linkInfos.toString();
                                        // The entry is dropped unless hasJumpableLink accepts the
                                        // built list.
                                        if (JumpHelper.hasJumpableLink(linkInfos, true, true)) {
                                            iconInfo.getPresentInfo().getServiceName();
                                            SmartServiceInfo.IconBaseInfo iconBaseInfo = iconInfo.getIconBaseInfo();
                                            // Icon items get service type 1 and source "2".
                                            // Material id, source type and cp id come from base
                                            // info, and the service id comes from the icon base
                                            // info when present.
                                            smartServiceData = new ServiceInfoData(iconBaseInfo != null ? iconBaseInfo.getServiceId() : null, iconInfo.getPresentInfo().getServiceName(), iconInfo.getPresentInfo().getBrandName(), iconInfo.getPresentInfo().getIconUrl(), linkInfos, 1, baseInfo2.getMaterialId(), "2", baseInfo2.getSourceType(), baseInfo2.getCpId(), "", false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (Objects.equals(materialFormat2, "700-0-0") && agentSupported) {
                    // Reached for format "700-0-0" only while agentSupported is true, so with no
                    // agent support these entries yield nothing. Unlike icon services, no brand
                    // name is required.
                    SmartServiceInfo.BaseInfo baseInfo3 = smartServiceInfo.getBaseInfo();
                    SmartServiceInfo.AgentInfo agentInfo = smartServiceInfo.getAgentInfo();
                    SmartServiceInfo.LinkInfo linkInfo2 = smartServiceInfo.getLinkInfo();
                    if ((agentInfo != null ? agentInfo.getPresentInfo() : null) != null) {
                        List<SmartServiceInfo.LinkList> links2 = linkInfo2 != null ? linkInfo2.getLinkList() : null;
                        if (links2 != null && !links2.isEmpty()) {
                            String iconUrl2 = agentInfo.getPresentInfo().getIconUrl();
                            if (iconUrl2 != null && !StringsKt.isBlank(iconUrl2)) {
                                String serviceName2 = agentInfo.getPresentInfo().getServiceName();
                                if (serviceName2 != null && !StringsKt.isBlank(serviceName2)) {
                                    // With format "700-0-0", every native link built here gets the
                                    // voice assistant package name.
                                    ArrayList<LinkInfo> linkInfos2 = buildLinkInfos(linkInfo2, baseInfo3.getMaterialFormat());
                                    linkInfos2.toString();
                                    if (JumpHelper.hasJumpableLink(linkInfos2, true, true)) {
                                        agentInfo.getPresentInfo().getServiceName();
                                        SmartServiceInfo.AgentBaseInfo agentBaseInfo = agentInfo.getAgentBaseInfo();
                                        // Agent items get service type 2, and their app name comes
                                        // from the agent_service_app_name string resource instead
                                        // of the server data.
                                        smartServiceData = new ServiceInfoData(agentBaseInfo != null ? agentBaseInfo.getServiceId() : null, agentInfo.getPresentInfo().getServiceName(), AppContextHolder2.getApplication().getString(R.string.agent_service_app_name), agentInfo.getPresentInfo().getIconUrl(), linkInfos2, 2, baseInfo3.getMaterialId(), "2", baseInfo3.getSourceType(), baseInfo3.getCpId(), "", false);
                                    }
                                }
                            }
                        }
                    }
                }
                utils3.i("QuickServiceHelper", StringFormat.concat("checkSmartService:  ", smartServiceData != null));
                // Same cap of 10 as for operation entries; both sources share one list, so the
                // combined count is what is limited.
                if (smartServiceData != null && arrayList.size() < 10) {
                    smartServiceData.setReqId(nonce);
                    arrayList.add(smartServiceData);
                }
            } else {
                LogUtils.INSTANCE.w("QuickServiceHelper", "quickServiceSource is error");
            }
        }
        LogUtils.INSTANCE.i("QuickServiceHelper", StringFormat.concat("filterQuickServiceData end, size : ", arrayList.size()));
        ServiceData serviceData = new ServiceData();
        AssociatePageCfg.QuickService floorService = currentQuickService;
        AssociatePageCfg.CompStyle floorStyle;
        String floorTitle;
        // Falls back to the service_floor_title string when the config, its component style or its
        // title is missing.
        if (floorService == null || (floorStyle = floorService.getCompStyle()) == null || (floorTitle = floorStyle.getTitle()) == null) {
            floorTitle = AppContextHolder2.getApplication().getString(R.string.service_floor_title);
        }
        serviceData.setFloorTitle(floorTitle);
        serviceData.setDataList(arrayList);
        serviceData.setQueryText(queryText);
        return serviceData;
    }

    /**
     * Reads the integer metadata value from the voice assistant package. Support means a value of
     * at least 1. A missing package or value, or a non-int one, reads as the default 0, so the
     * flag turns false. Any exception is logged and the previous flag value is kept.
     */
    public static final boolean updateAgentSupport() {
        try {
            agentSupported = ((Number) PackageUtils.getMetaData(0, "com.hihonor.magicvoice", "com.hihonor.magicvoice.agent")).intValue() >= 1;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("QuickServiceHelper", StringUtils3.concat("isSupportAgent : ", e.getMessage()));
        }
        LogUtils.INSTANCE.i("QuickServiceHelper", StringFormat.concat("isSupportYOYOAgent : ", agentSupported));
        // After a failed read this returns the value from the previous successful read, or false
        // if none has succeeded yet.
        return agentSupported;
    }

    /**
     * Handles a tap on a floor item. Service types other than 1 and 2 are rejected. When a lone
     * native or SDK link targets an uninstalled package, the jump is blocked with a toast and the
     * keyboard is closed. Otherwise the item jumps through JumpHelper with an ad request built
     * from the page ids, and a click event carrying the jump result is reported last.
     */
    public static final void handleItemClick(int position, ServiceInfoData serviceInfoData, Context context, String pageId, String subPageId) {
        Integer serviceType = serviceInfoData.getServiceType();
        // A null service type also counts as an error; such taps return here, before any jump or
        // tracking.
        if ((serviceType == null || serviceType.intValue() != 1) && (serviceType == null || serviceType.intValue() != 2)) {
            LogUtils.INSTANCE.w("QuickServiceHelper", StringFormat.concat("serviceType is error, position : ", position));
            return;
        }
        List<LinkInfo> linkList = serviceInfoData.getLinkList();
        // A single native or SDK link needs its app installed before jumping
        boolean appMissing = false;
        // Lists with more than one link skip this check and go straight to jumpService with all
        // their links.
        if (linkList != null && linkList.size() == 1) {
            LinkInfo firstLink = ListUtils.getOrNull(0, serviceInfoData.getLinkList());
            Integer linkType = firstLink != null ? firstLink.getLinkType() : null;
            if (linkType != null && (linkType.intValue() == 2 || linkType.intValue() == 4)) {
                LinkInfo appLink = ListUtils.getOrNull(0, serviceInfoData.getLinkList());
                // Only the first link's package is checked, which here is also the only link.
                appMissing = !PackageUtils.isPackageInstalled(appLink != null ? appLink.getPkgName() : null);
            }
        }
        int jumpType;
        if (appMissing) {
            StringHelpers.notifyWithStringResource(context, R.string.not_installed, "getString(...)", ToastUtils2.INSTANCE, 0);
            MutableLiveData mutableLiveData = ImeStatement.sharedLiveData;
            AppSearchHelper.closeKeyboard(context, new ImeCloseParam("hideServiceAppSoft"));
            // -1 marks a jump blocked for a missing app and is what gets reported as jump_type.
            jumpType = -1;
        } else {
            // Page id "H02" sets the ad request's page name to "result_page"; any other id,
            // including null, sets "match_page".
            AdRequest adRequest = new AdRequest(null, pageId, Objects.equals(pageId, "H02") ? "result_page" : "match_page", subPageId, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, 134217713);
            // The value returned by jumpService is used only in the log and tracking below.
            jumpType = JumpHelper.jumpService(context, serviceInfoData.getLinkList(), false, false, false, adRequest, false, null, 0, 476);
        }
        LogUtils utils = LogUtils.INSTANCE;
        String jumpPkgName = null;
        // Logs the first link's package, or null when the list is null, empty, or its first
        // element is null.
        List<LinkInfo> linkList2 = serviceInfoData.getLinkList();
        if (linkList2 != null) {
            LinkInfo jumpLink = ListUtils.getOrNull(0, linkList2);
            if (jumpLink != null) {
                jumpPkgName = jumpLink.getPkgName();
            }
        }
        utils.i("QuickServiceHelper", new StringBuilder("onClick, position : ").append(position).append(" jumpType : ").append(jumpType).append("  jumpPkgName ").append(jumpPkgName).toString());
        String itemPos = String.valueOf(position);
        Tracker2 tracker2 = Tracking.tracker;
        // The tracking map keeps insertion order. sub_tp_id is added only when subPageId is
        // non-null. Null text fields are sent as empty strings, except req_id and web_req_id,
        // which are put as they are.
        LinkedHashMap trackParams = MapFactory.linkedMapOf("tp_id", pageId);
        if (subPageId != null) {
            trackParams.put("sub_tp_id", subPageId);
        }
        String appName = serviceInfoData.getAppName();
        trackParams.put("app_name", appName == null ? "" : appName);
        trackParams.put("item_pos", itemPos);
        trackParams.put("req_id", serviceInfoData.getReqId());
        trackParams.put("web_req_id", tracker2.webReqId);
        String serviceSource = serviceInfoData.getServiceSource();
        trackParams.put("service_source", serviceSource == null ? "" : serviceSource);
        // At this point service_type is always "1" or "2", because every other value returned
        // early.
        trackParams.put("service_type", String.valueOf(serviceInfoData.getServiceType()));
        String serviceId = serviceInfoData.getServiceId();
        trackParams.put("service_id", serviceId == null ? "" : serviceId);
        String serviceName = serviceInfoData.getServiceName();
        trackParams.put("service_name", serviceName == null ? "" : serviceName);
        String materialId = serviceInfoData.getMaterialId();
        trackParams.put("material_id", materialId == null ? "" : materialId);
        String sourceType = serviceInfoData.getSourceType();
        trackParams.put("source_type", sourceType == null ? "" : sourceType);
        String cpId = serviceInfoData.getCpId();
        trackParams.put("cp_id", cpId != null ? cpId : "");
        trackParams.put("jump_type", String.valueOf(jumpType));
        // One event per accepted tap, including blocked ones reported with jump_type -1.
        tracker2.reportEvent("881301010062", trackParams);
    }
}
