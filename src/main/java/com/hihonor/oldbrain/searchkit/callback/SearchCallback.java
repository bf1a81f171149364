package com.hihonor.oldbrain.searchkit.callback;

import java.util.Map;

/**
 * search callback
 */
public interface SearchCallback {
    /**
     * 成功得到数据后的回调函数
     *
     * @param result result
     */
    void onResult(Map<String, Object> result);
}
