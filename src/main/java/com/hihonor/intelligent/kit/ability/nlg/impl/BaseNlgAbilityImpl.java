/*
 * Cancels an in-flight cloud request by looking its id up in the shared RequestManager registry
 * and stopping the OkHttp Call or server-sent event source stored there. The integer result tells
 * the caller whether a cancel happened (0), the id was unusable (1), or nothing was registered for
 * it any more (2).
 */
package com.hihonor.intelligent.kit.ability.nlg.impl;

import android.text.TextUtils;

import com.hihonor.intelligent.kit.utils.RequestManager;
import com.hihonor.intelligent.util.LogUtil;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.internal.sse.RealEventSource;

/**
 *   NLG基础能力类
 */
public class BaseNlgAbilityImpl {
    private static final String TAG = "BaseNlgAbilityImpl";

    /**
     * 取消当前请求
     *
     * @param completionId 请求Id
     * @return 取消结果：0 成功，1 失败，2 请求已结束
     */
    public int cancelRequestById(String completionId) {
        LogUtil.info(TAG, "cancel current request:" + completionId);
        if (TextUtils.isEmpty(completionId)) {
            LogUtil.warning(TAG, "need canceled request id is empty");
            return 1;
        }
        // The entry is removed before it is cancelled, so a second cancel with the same id finds
        // nothing and returns 2.
        Object requestTmp = RequestManager.getInstance().remove(completionId);
        if (Objects.isNull(requestTmp)) {
            LogUtil.info(TAG, "cancel current request[" + completionId + "]finished");
            return 2;
        }
        // Plain calls and event streams are cancelled through their own types; both paths report
        // 0.
        if (requestTmp instanceof Call) {
            ((Call) requestTmp).cancel();
            LogUtil.info(TAG, "[Cloud]cancel current Call request[" + completionId + "]success");
            return 0;
        } else if (requestTmp instanceof RealEventSource) {
            ((RealEventSource) requestTmp).cancel();
            LogUtil.info(TAG, "[Cloud]cancel current RealEventSource request[" + completionId + "]success");
            return 0;
        } else {
            // An entry of any other type has already been removed from the registry but is not
            // cancelled, and 1 is returned.
            LogUtil.info(TAG, "cancel current request[" + completionId + "]failed");
            return 1;
        }
    }
}
