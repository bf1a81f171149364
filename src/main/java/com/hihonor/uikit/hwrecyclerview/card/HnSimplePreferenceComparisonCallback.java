/*
 * Compares preferences for list diffing and defers to the androidx default comparison, except
 * inside an HnCardPreferenceCategory. There it reports changed content when the old preference
 * gained or lost the category's last or first visible slot. It decides this by comparing the
 * category's current and previous visible preferences, so such an item gets rebound.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;

import androidx.preference.PreferenceManager;

/**
 * PreferenceManager DiffUtil.ItemCallback的通用实现类
 */
public class HnSimplePreferenceComparisonCallback extends PreferenceManager.SimplePreferenceComparisonCallback {
    @Override
    public boolean arePreferenceItemsTheSame(Preference oldPreference,
        Preference newPreference) {
        return super.arePreferenceItemsTheSame(oldPreference, newPreference);
    }

    @Override
    public boolean arePreferenceContentsTheSame(Preference oldPreference,
        Preference newPreference) {
        // HnCardPreferenceCategory的首尾可见项发生变化时返回false，强制刷新该项
        PreferenceGroup group = oldPreference.getParent();
        // Only the old preference's parent is checked. Preferences outside such a category go
        // straight to the default comparison.
        if (group instanceof HnCardPreferenceCategory) {
            HnCardPreferenceCategory hnCardPreferenceCategory = (HnCardPreferenceCategory) group;
            Preference lastVisiblePreference = hnCardPreferenceCategory.mLastVisiblePreference;
            Preference oldLastVisiblePreference = hnCardPreferenceCategory.mOldLastVisiblePreference;
            // Both references must be set. For example, if the last visible item went from A to B,
            // A matches the second branch and B the first, so both return false. Every other item
            // falls through to super.
            if (lastVisiblePreference != null && oldLastVisiblePreference != null &&
                ((lastVisiblePreference == oldPreference && oldLastVisiblePreference != oldPreference) ||
                    (lastVisiblePreference != oldPreference && oldLastVisiblePreference == oldPreference))) {
                return false;
            }

            Preference firstVisiblePreference = hnCardPreferenceCategory.mFirstVisiblePreference;
            Preference oldFirstVisiblePreference = hnCardPreferenceCategory.mOldFirstVisiblePreference;
            // The first-visible check uses the same rule, so an item entering or leaving the top
            // slot is also reported as changed.
            if (firstVisiblePreference != null && oldFirstVisiblePreference != null &&
                ((firstVisiblePreference == oldPreference && oldFirstVisiblePreference != oldPreference) ||
                    (firstVisiblePreference != oldPreference && oldFirstVisiblePreference == oldPreference))) {
                return false;
            }
        }
        return super.arePreferenceContentsTheSame(oldPreference, newPreference);
    }
}
