/*
 * Looks up a rescorer for each result bean by package name and replaces that bean's suggestions
 * with the rescored list in place. Beans with a null or unsupported package, or null suggestions,
 * are left untouched. A ClassCastException raised by elements of the wrong type is logged, and the
 * suggestions stay unchanged.
 */
package com.hihonor.oldbrain.search.core;

import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.search.model.Suggestion;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.List;

/**
 * 重排工具类，透出不同业务重排方法
 */
public class SortHelper {
    private static final String TAG = "SortHelper";

    /**
     * 批量对数据进行重排
     *
     * @param data     原始数据
     * @param maxCount 最多返回条数
     */
    public static void packageSort(List<SearchResultBean> data, int maxCount) {
        for (SearchResultBean resultBean : data) {
            packageSort(resultBean, maxCount);
        }
    }

    /**
     * 单条业务重排逻辑，如不支持重排业务则不进行任何修改
     *
     * @param data     数据
     * @param maxCount 最多返回条数
     */
    public static void packageSort(SearchResultBean data, int maxCount) {
        String pkgName = data.getPkgName();
        if (pkgName == null) {
            return;
        }
        // The raw Rescorer type lets the Suggestion list pass without a compile-time element
        // check, so a mismatch shows up only as the ClassCastException caught below.
        RescorerFactory.getRescore(pkgName).ifPresent(rescorer -> {
            List<Suggestion> suggestions = data.getSuggestions();
            if (suggestions != null) {
                try {
                    data.setSuggestions(rescorer.rescore(suggestions, maxCount));
                } catch (ClassCastException e) {
                    Logger.warn(TAG, "Suggestion occurs ClassCastException");
                }
            }
        });
    }
}
