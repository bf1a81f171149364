/*
 * Turns a load response into brand express ads and hands them to the listener. onLoadSuccess wraps
 * each ad info in an ad object carrying the slot's render type and registers the info with the
 * shared AdInfoManager. It then ends the load, handles the response, and calls report, which sends
 * a loaded event and passes the ads to the listener.
 */
package com.hihonor.adsdk.brand;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.api.BaseExpressAdImpl;
import com.hihonor.adsdk.base.bean.BaseAdInfo;
import com.hihonor.adsdk.base.bean.BaseAdInfoResp;
import com.hihonor.adsdk.base.api.BaseAdLoader;
import com.hihonor.adsdk.base.loader.AdInfoManager;
import com.hihonor.adsdk.base.report.event.track.events.AdLoadedEvent;
import com.hihonor.adsdk.base.utils.AdRespUtils;
import com.hihonor.adsdk.brand.api.BrandAdLoadListener;
import com.hihonor.adsdk.brand.api.BrandExpressAd;

import java.util.ArrayList;
import java.util.List;

public class BrandAdLoadImpl extends BaseAdLoader<BrandAdLoadListener> {
    @Override
    public int getAdType() {
        return 7;
    }

    @Override
    public void onLoadSuccess(int code, String message, BaseAdInfoResp baseAdInfoResp) {
        ArrayList arrayList = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        // The two lists are filled in step, so the ad ids in arrayList2 follow the same order as
        // the ad objects in arrayList.
        for (BaseAdInfo baseAdInfo : baseAdInfoResp.getList()) {
            BaseExpressAdImpl brandExpressAdImpl = new BrandExpressAdImpl(baseAdInfo);
            brandExpressAdImpl.setRenderType(this.adSlot.getRenderType());
            AdInfoManager.getInstance().register(baseAdInfo);
            arrayList.add(brandExpressAdImpl);
            arrayList2.add(baseAdInfo.getAdId());
        }
        onLoadFinished();
        AdSlot adSlot = this.adSlot;
        // When no slot is set, the response is handled with data type 0.
        handleResponse(baseAdInfoResp, adSlot != null ? adSlot.getDataType() : 0);
        report(baseAdInfoResp, arrayList2, arrayList);
    }

    @Override
    public boolean isCacheEnabled() {
        // Cache lookup is turned off for this ad type.
        return false;
    }

    // Reports the loaded ads and notifies the listener only once.
    private synchronized void report(BaseAdInfoResp baseAdInfoResp, List<String> list, List<BrandExpressAd> list2) {
        // A null listener means the result was already delivered or there is no receiver, so no
        // loaded event is sent either.
        if (listener == null) {
            return;
        }
        String requestId = AdRespUtils.getRequestId(baseAdInfoResp);
        String adUnitId = AdRespUtils.getAdUnitId(baseAdInfoResp);
        com.hihonor.adsdk.base.data.ReportInfo reportInfo = createReportInfo(requestId);
        new AdLoadedEvent(reportInfo, list, requestId, com.hihonor.adsdk.base.report.event.builder.ReportParamsBuilder.build(reportInfo, adUnitId)).send();
        listener.onAdLoaded(list2);
        // Clearing the listener inside this synchronized method makes any later or concurrent call
        // return at the null check above.
        listener = null;
    }
}
