package com.hihonor.search.feature.mainpage.data.remote.model;

import androidx.annotation.Keep;

/**
 * One switch of the switch-config answer (the request, SearchSwitchConfigReq, names the keys): its key
 * and its value, a string such as "1"/"0" or "true"/"false" that SwitchValueProvider reads, and the
 * code of the experiment that chose the value, if any (ConfigController sends it back as ExpParam). A plain
 * class, so that Gson (the TypeToken lists) and Moshi (ChatMessage.switchData) both read it by reflection.
 */
@Keep
public final class SearchSwitchConfigRsp {
    private String switchKey;
    private String value;
    private String expCode;

    public String getSwitchKey() {
        return switchKey;
    }

    public String getValue() {
        return value;
    }

    public String getExpCode() {
        return expCode;
    }
}
