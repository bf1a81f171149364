/*
 * Ranks launcher suggestions by how the app name matches the query. Lower scores rank first, and
 * each score is written back into the input objects. The tiers are exact name or hit type 1, full
 * pinyin, all initials, name prefix, name substring, then partial pinyin. Negative scores are
 * dropped, the rest are sorted ascending, whitelisted packages move to the front, and the list is
 * cut to maxCount.
 */
package com.hihonor.oldbrain.search.core;

import android.text.TextUtils;

import com.hihonor.oldbrain.search.model.LauncherSuggestionData;
import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 桌面应用重排逻辑的实现
 */
public class LauncherRescorer implements Rescorer<LauncherSuggestionData> {
    private static final String TAG = "LauncherRescorer";

    /**
     * Packages starting with these prefixes get a better score in both the exact and fuzzy scoring
     * paths.
     */
    private static final String[] HONOR_PREFIX_ARRAY = {
            "com.hihonor", "cn.honor", "com.dorbebex"
    };

    private static final Set<String> WHITE_SET = new HashSet<>(Arrays.asList("com.hihonor.health"));

    @Override
    public List<LauncherSuggestionData> rescore(List<LauncherSuggestionData> rawData, int maxCount) {
        // An empty list is returned unchanged; a null list throws at size().
        if (rawData.size() == 0) {
            return rawData;
        }
        List<LauncherSuggestionData> sortedData = pinyinSort(rawData);
        // The whitelist is applied after sorting, so a whitelisted app leads even with a worse
        // score, and the limit is applied last.
        return whiteListFilter(sortedData).stream().limit(maxCount).collect(Collectors.toList());
    }

    /**
     * Adds 1e-6 when the intent data lacks "user=0". This only breaks ties, placing such an entry
     * just after an otherwise equal one.
     */
    private float cloneAppFilter(LauncherSuggestionData data, float score) {
        if (!data.getIntentData().contains("user=0")) {
            score += (float) Math.pow(10.0, -6.0);
        }
        return score;
    }

    /**
     * Base scores: 1 exact, 2 full pinyin, 3 all initials, 4 prefix, 5 substring, 6 or more
     * partial pinyin. A missing name or package, or no pinyin match, gives -1, which the caller
     * filters out.
     */
    private float getMatchScore(LauncherSuggestionData data, List<String> pinyin) {
        if (TextUtils.isEmpty(data.getApkName()) || TextUtils.isEmpty(data.getPkgName())) {
            return -1.0F;
        }

        float currentScore;
        String input = data.getQuery();
        if (data.getHitType() != 1
                && !data.getApkName().toLowerCase().equals(input.toLowerCase())) {
            if (data.getApkName().toLowerCase().startsWith(input.toLowerCase())) {
                currentScore = scoreFuzzyMatch(data, 4.0F);
            } else if (data.getApkName().toLowerCase().contains(input.toLowerCase())) {
                currentScore = scoreFuzzyMatch(data, 5.0F);
            } else if (String.join("", pinyin).equals(input.toLowerCase())) {
                // 匹配apk名称的全拼
                currentScore = scoreExactMatch(data, 2.0F);
            } else {
                // 匹配apk首字母或者模糊匹配
                int match = queryMatch(pinyin, input.toLowerCase());
                if (match < 0) {
                    // -1 is not match, 0 is match
                    Logger.info(TAG, "Filtered App:" + data.getApkName() + " pinyin" + pinyin);
                    // A match of -1 becomes the score, so pinyinSort removes this entry.
                    currentScore = match;
                } else if (match == 0 && input.length() == pinyin.size()) {
                    // 首字母全部匹配
                    currentScore = scoreExactMatch(data, 3.0F);
                } else {
                    // queryMatch returns 0 or a 1-based syllable index here. Example: match 2
                    // gives base 8, and match 0 with fewer characters than syllables gives 6.
                    currentScore = scoreFuzzyMatch(data, match + 6);
                }
            }
        } else {
            currentScore = scoreExactMatch(data, 1.0F);
        }
        return currentScore;
    }

    private boolean isHonorApp(String pkgName) {
        for (String prefix : HONOR_PREFIX_ARRAY) {
            if (pkgName.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private List<LauncherSuggestionData> pinyinSort(List<LauncherSuggestionData> rawData) {
        SearchTextPinyinUtil pinyinUtil = SearchTextPinyinUtil.getInstance();
        for (LauncherSuggestionData data : rawData) {
            List<String> pinyin = pinyinUtil.getPinyinArr(data.getApkName());
            data.setScore(getMatchScore(data, pinyin));
            Logger.info(TAG, "Score result: apkName: %s, pinyin: %s, pkgName: %s, score: %f",
                    data.getApkName(), pinyin, data.getPkgName(), data.getScore());
        }
        // Entries scored below zero are removed before sorting.
        List<LauncherSuggestionData> sortedData = rawData.stream()
                .filter(it -> it.getScore() >= 0)
                .collect(Collectors.toList());
        try {
            return sortedData.stream()
                    .sorted((it0, it1) -> Float.compare(it0.getScore(), it1.getScore()))
                    .collect(Collectors.toList());
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, "Sort apk failed");
            return sortedData;
        }
    }

    // 无法匹配返回-1，完整匹配返回0，否则返回匹配位置加1
    private int queryMatch(List<String> pinyinList, String input) {
        // Example: syllables [zhi, fu, bao] with input "fubao" returns 2 at i=1 because "fubao"
        // starts the remaining joined text. Input "zfb" consumes one letter from each syllable and
        // ends with pos equal to the size, so it returns 0, scored as all initials. Input "zf"
        // returns 2.
        int length = pinyinList.size();
        int inputLen = 0;
        int pos = 0;
        for (int i = 0; i < length; i++) {
            if (String.join("", pinyinList.subList(i, length)).startsWith(input)) {
                return i + 1;
            }
            String currentPinyin = pinyinList.get(i);
            String inPinyin = input.substring(inputLen);
            int j = 0;
            while (j < currentPinyin.length() && inPinyin.startsWith(currentPinyin.substring(0, j + 1))) {
                j++;
                inputLen++;
            }
            // A syllable matched nothing after earlier progress, so the counts reset and the loop
            // restarts one syllable after where the failed run began.
            if (j == 0 && inputLen != 0) {
                i = i - pos;
                inputLen = 0;
                pos = 0;
            } else if (j != 0) {
                pos++;
            } else {
                pos = 0;
            }
            // The whole input is used up before every syllable matched, so this is reported as a
            // partial match at the current syllable.
            if (inputLen == input.length() && pos != pinyinList.size()) {
                return i + 1;
            }
        }
        // Input left unconsumed after all syllables means no match (-1); full consumption means
        // every syllable matched (0).
        if (inputLen != input.length()) {
            return -1;
        }
        return 0;
    }

    /**
     * Brand-prefix packages get 0.5 off, e.g. base 1 becomes 0.5. Adding name length times 1e-5
     * then puts shorter names first, e.g. a 5-character name adds 0.00005.
     */
    private float scoreExactMatch(LauncherSuggestionData data, float score) {
        if (isHonorApp(data.getPkgName())) {
            score -= 0.5;
        }
        score = cloneAppFilter(data, score);
        score += (float) (Math.pow(10.0, -5.0) * data.getApkName().length());
        return score;
    }

    /**
     * Brand-prefix packages are set to 3.5 whatever the base, placing their fuzzy matches between
     * the initials tier (3) and the prefix tier (4).
     */
    private float scoreFuzzyMatch(LauncherSuggestionData data, float score) {
        if (isHonorApp(data.getPkgName())) {
            score = 3.5F;
        }
        score = cloneAppFilter(data, score);
        score += (float) (Math.pow(10.0, -5.0) * data.getApkName().length());
        return score;
    }

    /**
     * Stable partition: whitelisted packages first, the rest after, each group keeping its sorted
     * order.
     */
    private List<LauncherSuggestionData> whiteListFilter(List<LauncherSuggestionData> data) {
        List<LauncherSuggestionData> whitelist = new ArrayList<>();
        List<LauncherSuggestionData> others = new ArrayList<>();
        for (LauncherSuggestionData datum : data) {
            if (WHITE_SET.contains(datum.getPkgName())) {
                whitelist.add(datum);
            } else {
                others.add(datum);
            }
        }
        whitelist.addAll(others);
        return whitelist;
    }
}
