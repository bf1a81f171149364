// Stand-in for the Huawei AppGallery download (AGD) SDK ResultCallback, which no registry serves: the callback of a market call.
package com.huawei.appgallery.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;

public interface ResultCallback<T> {
    void onResult(Status<T> status);
}
