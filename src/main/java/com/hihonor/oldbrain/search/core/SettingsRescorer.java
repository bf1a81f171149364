/*
 * Scores each settings suggestion by where the query occurs and sorts ascending. Tiers are 1 exact
 * name, 2 name prefix, 3 name substring, 4 path substring and 5 otherwise, plus name length times
 * 1e-5. Entries with no name and no path get -1 and are dropped. An empty list runs through the
 * same steps and yields an empty result.
 */
package com.hihonor.oldbrain.search.core;

import android.text.TextUtils;

import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 设置重排逻辑的实现
 */
public class SettingsRescorer implements Rescorer<SettingsSuggestionData> {
    private static final String TAG = "SettingsRescorer";

    @Override
    public List<SettingsSuggestionData> rescore(List<SettingsSuggestionData> rawData, int maxCount) {
        // Scores are stored on the input objects before filtering, so callers see them even for
        // entries dropped later.
        rawData.forEach(this::applyScore);
        List<SettingsSuggestionData> sortedData = rawData.stream()
                .filter(this::isScorePositive)
                .collect(Collectors.toList());
        try {
            return sortedData.stream()
                    .sorted(this::compareScores)
                    .limit(maxCount)
                    .collect(Collectors.toList());
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, "Sort settings failed");
            return sortedData;
        }
    }

    private float getMatchScore(SettingsSuggestionData data) {
        if (TextUtils.isEmpty(data.getSetName()) && TextUtils.isEmpty(data.getPathName())) {
            return -1.0F;
        }

        final float currentScore;
        String input = data.getQuery();
        String setName = data.getSetName() == null ? "" : data.getSetName();
        String pathName = data.getPathName() == null ? "" : data.getPathName();
        // Matching is case-insensitive. Example: name "Wi-Fi" with query "wi" hits the prefix
        // tier, 2 + 5 × 1e-5 = 2.00005.
        if (setName.toLowerCase().equals(input.toLowerCase())) {
            currentScore = scoreSetName(1.0F, data);
        } else if (setName.toLowerCase().startsWith(input.toLowerCase())) {
            currentScore = scoreSetName(2.0F, data);
        } else if (setName.toLowerCase().contains(input.toLowerCase())) {
            currentScore = scoreSetName(3.0F, data);
        } else if (pathName.toLowerCase().contains(input.toLowerCase())) {
            currentScore = scoreSetName(4.0F, data);
        } else {
            // Entries with no textual match are kept at the worst tier rather than removed.
            currentScore = scoreSetName(5.0F, data);
        }
        return currentScore;
    }

    private float scoreSetName(float currentScore, SettingsSuggestionData data) {
        currentScore += (float) (Math.pow(10.0, -5.0)
                * (data.getSetName() == null ? 0 : data.getSetName().length()));
        return currentScore;
    }

    private boolean isScorePositive(SettingsSuggestionData data) {
        // Only the -1 given for a missing name and path fails this, since every other score is at
        // least 1.
        return data.getScore() > 0;
    }

    private int compareScores(SettingsSuggestionData s, SettingsSuggestionData t) {
        return Float.compare(s.getScore(), t.getScore());
    }

    private void applyScore(SettingsSuggestionData data) {
        data.setScore(getMatchScore(data));
        Logger.info(TAG, "Score result: settings name: %s, score: %f", data.getSetName(), data.getScore());
    }
}
