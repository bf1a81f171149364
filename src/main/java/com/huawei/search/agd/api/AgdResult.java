/*
 * Base for results holding the service Status; the status code is read from it.
 */
package com.huawei.search.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;

public abstract class AgdResult {
    public Status mStatus;

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
