/*
 * Does no scoring. It moves suggestions whose non-null package name starts with a listed prefix
 * ahead of all others, keeping input order within both groups, then cuts the result to maxCount.
 * An empty list is returned as is.
 */
package com.hihonor.oldbrain.search.core;

import com.hihonor.oldbrain.search.model.RecoverSuggestionData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 恢复应用重排逻辑的实现
 */
public class RecoverRescorer implements Rescorer<RecoverSuggestionData> {
    private static final String[] HONOR_PREFIX_ARRAY = {
            "com.hihonor", "cn.honor", "com.dorbebex"
    };

    @Override
    public List<RecoverSuggestionData> rescore(List<RecoverSuggestionData> rawData, int maxCount) {
        if (rawData.size() == 0) {
            return rawData;
        }
        return mergeHit(rawData).stream().limit(maxCount).collect(Collectors.toList());
    }

    private boolean isHonorApp(String pkgName) {
        for (String prefix : HONOR_PREFIX_ARRAY) {
            if (pkgName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private List<RecoverSuggestionData> mergeHit(List<RecoverSuggestionData> rawData) {
        List<RecoverSuggestionData> prefixedAppList = new ArrayList<>();
        List<RecoverSuggestionData> others = new ArrayList<>();
        for (RecoverSuggestionData singleData : rawData) {
            String pkgName = singleData.getPkgName();
            // A null package name goes to the second group instead of failing in startsWith.
            if (pkgName != null && isHonorApp(pkgName)) {
                prefixedAppList.add(singleData);
            } else {
                others.add(singleData);
            }
        }
        prefixedAppList.addAll(others);
        return prefixedAppList;
    }
}
