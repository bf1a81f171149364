/*
 * Forwards search, pre-search, click report and switch requests to a BrainSearchProxy and turns
 * its asynchronous outcomes into results for the caller. One shared instance holds the first
 * Context given, and its package name is sent with search and setSwitch. search and setSwitch
 * always answer through OnSearchCallBack.onSuccess, putting a failure JSON or false in place of an
 * error. clickReport and preSearch only log a returned value and ignore failure and timeout.
 */
package com.hihonor.brain.searchkit.client.search;

import android.content.Context;

import com.hihonor.brain.searchkit.client.BrainSearchProxy;
import com.hihonor.brain.searchkit.util.ClickMessage;
import com.hihonor.brain.searchkit.util.JsonUtil;
import com.hihonor.brain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 搜索处理类
 */
public class SearchManager {
    private static final String TAG = "SearchManager";

    /**
     * Code written into every failure result, alongside a size of 0 and an empty result list.
     */
    private static final int FAIL = -1;

    private final Context mContext;

    private static volatile SearchManager mInstance;

    private SearchManager(Context context) {
        mContext = context;
    }

    /**
     * 获取SearchManager实例
     *
     * @param context 上下文
     * @return mInstance
     */
    public static SearchManager getInstance(Context context) {
        // The volatile field plus the re-check inside the lock yields a single instance even when
        // threads race; a context passed on later calls is ignored.
        if (mInstance == null) {
            synchronized (SearchManager.class) {
                if (mInstance == null) {
                    mInstance = new SearchManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 构建失败结果
     *
     * @param msg 错误原因
     * @param requestId 请求id
     * @param query 查询关键字
     * @return 返回结果
     */
    public String buildFailedResult(String msg, String requestId, String query) {
        // Serialized with code -1, the given message, requestId and query, size 0 and an empty
        // searchResultBeanList, so a failure still arrives as a JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("code", FAIL);
        map.put("msg", msg);
        map.put("requestId", requestId);
        map.put("query", query);
        map.put("size", 0);
        map.put("searchResultBeanList", new ArrayList<>());

        return JsonUtil.beanToJson(map);
    }

    /**
     * 搜索点击上报
     *
     * @param message 消息
     * @param proxy   接口
     */
    public void clickReport(ClickMessage message, BrainSearchProxy proxy) {
        Logger.debug(TAG, "click report");
        proxy.clickReport(message,
            new BrainSearchProxy.CallBack() {
                @Override
                public void onResult(Optional<String> result) {
                    // Only a present result is logged; in no case is anything passed back to the
                    // caller.
                    result.ifPresent(
                            val -> logClickReport(val)
                    );
                }

                @Override
                public void onFailed(String e) {
                }

                @Override
                public void onTimeout() {
                }

                private void logClickReport(String val) {
                    Logger.info(TAG, "click report: " + val);
                }
            });
    }

    /**
     * 预搜索
     *
     * @param proxy 接口
     */
    public void preSearch(BrainSearchProxy proxy) {
        Logger.debug(TAG, "pre-search");
        proxy.preSearch(new BrainSearchProxy.CallBack() {
            private Map<String, Object> map = new HashMap<>();

            @Override
            public void onResult(Optional<String> result) {
                result.ifPresent(this::logPreSearch);
            }

            @Override
            public void onFailed(String e) {
            }

            @Override
            public void onTimeout() {
            }

            private void logPreSearch(String val) {
                Logger.info(TAG, "preSearch: " + val);
            }
        });
    }

    /**
     * 搜索
     *
     * @param requestId 请求id
     * @param query 查询关键字
     * @param requestParams 请求数据
     * @param callBack  回调接口
     * @param proxy 处理接口
     */
    public void search(String requestId, String query, String requestParams, OnSearchCallBack callBack,
                       BrainSearchProxy proxy) {
        Logger.debug(TAG, "search");
        proxy.search(requestParams, mContext.getPackageName(), new BrainSearchProxy.CallBack() {
            @Override
            public void onResult(Optional<String> result) {
                // An empty Optional, a failure and a timeout each become a failure JSON with its
                // own message, delivered through onSuccess; the code value -1 is what marks it as
                // a failure.
                if (result.isPresent()) {
                    callBack.onSuccess(result.get());
                } else {
                    callBack.onSuccess(buildFailedResult("brain response null", requestId, query));
                }
            }

            @Override
            public void onFailed(String e) {
                callBack.onSuccess(buildFailedResult("brain response failed", requestId, query));
            }

            @Override
            public void onTimeout() {
                callBack.onSuccess(buildFailedResult("brain response timeout", requestId, query));
            }
        });
    }

    /**
     * 设置开关
     *
     * @param open 开关状态
     * @param callBack  回调接口
     * @param proxy 处理接口
     */
    public void setSwitch(Boolean open, OnSearchCallBack callBack, BrainSearchProxy proxy) {
        Logger.debug(TAG, "setSwitch");
        proxy.setSwitch(open, mContext.getPackageName(), new BrainSearchProxy.CallBack() {
            @Override
            public void onResult(Optional<String> result) {
                // A missing result, a failure and a timeout are all reported as the JSON form of
                // false.
                if (result.isPresent()) {
                    callBack.onSuccess(result.get());
                } else {
                    callBack.onSuccess(JsonUtil.beanToJson(false));
                }
            }

            @Override
            public void onFailed(String e) {
                callBack.onSuccess(JsonUtil.beanToJson(false));
            }

            @Override
            public void onTimeout() {
                callBack.onSuccess(JsonUtil.beanToJson(false));
            }
        });
    }
}
