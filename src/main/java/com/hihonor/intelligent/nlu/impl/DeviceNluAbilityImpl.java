/*
 * Serves event-label and event-extraction requests through an NluClient by passing the JSON text
 * with an operation name and returning the client's string result. Both public methods share one
 * guard. It returns an empty string when no client was supplied, the client reports it is not
 * connected, or the text is empty.
 */
package com.hihonor.intelligent.nlu.impl;

import com.hihonor.intelligent.nlu.interfaces.ICommonNluAbility;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.util.StringUtil;

import java.util.Objects;

import unnamed.Logger3;
import unnamed.NluClient;

public class DeviceNluAbilityImpl implements ICommonNluAbility {
    private static final String TAG = DeviceNluAbilityImpl.class.getSimpleName();

    /**
     * Null after the no-argument constructor, which makes every request return an empty string.
     */
    private NluClient nluServiceClient;

    public DeviceNluAbilityImpl() {
    }

    public DeviceNluAbilityImpl(NluClient nluServiceClient) {
        this.nluServiceClient = nluServiceClient;
    }

    /**
     * 当前NLU请求是否异常
     *
     * @param jsonText 事件类型推荐请求参数
     * @return true表示请求异常，否则表示正常
     */
    private boolean checkRequestAbnormal(String jsonText) {
        // The client is checked before the input, so a missing or disconnected client is reported
        // even when jsonText is also empty.
        if (Objects.isNull(nluServiceClient)) {
            LogUtil.error(TAG, "nluServiceClient is null");
            return true;
        }
        if (!nluServiceClient.isConnected()) {
            LogUtil.error(TAG, "nluServiceClient is not connected");
            return true;
        }
        if (StringUtil.isEmpty(jsonText)) {
            LogUtil.error(TAG, "jsonText is empty");
            return true;
        }
        return false;
    }

    /**
     * getEventExtraction
     *
     * @param jsonText jsonText
     * @return result
     */
    @Override
    public String getEventExtraction(String jsonText) {
        if (checkRequestAbnormal(jsonText)) {
            return "";
        }
        Logger3.info("rd6", "start eventExtraction.");
        // The client's result is returned unchanged, without checking for null or empty.
        return nluServiceClient.executeNlu("EVENT_EXTRACTION", jsonText);
    }

    /**
     * 事件类型推荐
     *
     * @param jsonText jsonText
     * @return eventLabel
     */
    @Override
    public String getEventLabel(String jsonText) {
        if (checkRequestAbnormal(jsonText)) {
            return "";
        }
        Logger3.info("rd6", "getEventLabel start.");
        return nluServiceClient.executeNlu("GET_EVENT_LABEL", jsonText);
    }
}
