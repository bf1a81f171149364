/*
 * Matches media-period candidates against an ExoPlayer and keeps a map from each candidate to the
 * Timeline it belongs to. findBestMatch compares the player's current period uid, ad group, ad
 * index and next ad group with each candidate and returns the first match. It tries the extra
 * value only when the list is empty. buildResult rebuilds resultMap from candidates and the
 * primary, secondary and tertiary values. While the new map is being built, collectCandidate reads
 * the previous one, so a candidate whose period has left the new timeline keeps the timeline it
 * had before.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline.Period;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class CandidateSelector {
    public ImmutableList candidates;
    public KeyedValue2 primary;
    public KeyedValue2 secondary;
    public final Period source;
    /**
     * Candidate-to-Timeline map from the last buildResult; it starts empty and buildResult
     * replaces it as a whole.
     */
    public ImmutableMapHolder resultMap;
    public KeyedValue2 tertiary;

    public CandidateSelector(Period period) {
        this.source = period;
        this.candidates = ImmutableList.of();
        this.resultMap = ImmutableMapHolder.EMPTY;
    }

    public static KeyedValue2 findBestMatch(Player player, ImmutableList immutableList, KeyedValue2 keyedValue2, Period period) {
        Object uidOfPeriod;
        ExoPlayer exoPlayer = (ExoPlayer) player;
        Timeline currentTimeline = exoPlayer.getCurrentTimeline();
        int currentMediaItemIndex = exoPlayer.getCurrentPeriodIndex();
        if (currentTimeline.isEmpty()) {
            uidOfPeriod = null;
        } else {
            uidOfPeriod = currentTimeline.getUidOfPeriod(currentMediaItemIndex);
        }
        // Holds the next ad group for the current position, or -1 while an ad plays or the
        // timeline is empty. The receiver call getPeriodAtIndex runs before its argument is
        // evaluated, so period is filled before getPositionInWindowUs is read. The position passed
        // in is the player position run through positionToUs, minus the period's offset in its
        // window.
        int indexForPosition = (exoPlayer.isPlayingAd() || currentTimeline.isEmpty()) ? -1 : currentTimeline.getPeriodAtIndex(currentMediaItemIndex, period).getIndexForPosition(BinarySearch.positionToUs(exoPlayer.getCurrentPosition()) - period.getPositionInWindowUs());
        for (int i = 0; i < immutableList.size(); i++) {
            KeyedValue2 keyedValue22 = (KeyedValue2) immutableList.get(i);
            if (matchesCandidate(keyedValue22, uidOfPeriod, exoPlayer.isPlayingAd(), exoPlayer.getCurrentAdGroupIndex(), exoPlayer.getCurrentAdIndexInAdGroup(), indexForPosition)) {
                return keyedValue22;
            }
        }
        // The fallback value is only tried when the list is empty; a non-empty list with no match
        // gives null.
        if (!immutableList.isEmpty() || keyedValue2 == null) {
            return null;
        }
        if (matchesCandidate(keyedValue2, uidOfPeriod, exoPlayer.isPlayingAd(), exoPlayer.getCurrentAdGroupIndex(), exoPlayer.getCurrentAdIndexInAdGroup(), indexForPosition)) {
            return keyedValue2;
        }
        return null;
    }

    /**
     * During an ad, a match needs the same period, ad group and ad index. Otherwise the candidate
     * must be a content entry (adGroupIndex -1) whose nextAdGroupIndex equals i3. Example: no ad
     * playing, i3 = 2, and a candidate on the same period with adGroupIndex -1 and
     * nextAdGroupIndex 2 gives true. A null uid from an empty timeline never equals a candidate's
     * uid.
     */
    public static boolean matchesCandidate(KeyedValue2 keyedValue2, Object obj, boolean z, int i, int i2, int i3) {
        if (!keyedValue2.periodUid.equals(obj)) {
            return false;
        }
        int i4 = keyedValue2.adGroupIndex;
        return (z && i4 == i && keyedValue2.adIndexInAdGroup == i2) || (!z && i4 == -1 && keyedValue2.nextAdGroupIndex == i3);
    }

    /**
     * Skips null values. A value whose period is still in the new timeline is paired with that
     * timeline. Otherwise it is paired with the timeline the previous resultMap held for it, or
     * dropped if there is none.
     */
    public final void collectCandidate(PairMapBuilder pairMapBuilder, KeyedValue2 keyedValue2, Timeline timeline) {
        if (keyedValue2 == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(keyedValue2.periodUid) != -1) {
            pairMapBuilder.append(keyedValue2, timeline);
            return;
        }
        Timeline timeline2 = (Timeline) this.resultMap.get(keyedValue2);
        if (timeline2 != null) {
            pairMapBuilder.append(keyedValue2, timeline2);
        }
    }

    public final void buildResult(Timeline timeline) {
        PairMapBuilder builder = ImmutableMap.builder();
        if (!this.candidates.isEmpty()) {
            for (int i = 0; i < this.candidates.size(); i++) {
                collectCandidate(builder, (KeyedValue2) this.candidates.get(i), timeline);
            }
            // Primary is added after the list only when the list does not already hold it, so it
            // is not collected twice.
            if (!this.candidates.contains(this.primary)) {
                collectCandidate(builder, this.primary, timeline);
            }
        } else {
            // With no candidates, secondary, tertiary and primary are tried in that order,
            // skipping any that isSameCandidate matches to a value tried before it.
            collectCandidate(builder, this.secondary, timeline);
            if (!CidResolver.isSameCandidate(this.tertiary, this.secondary)) {
                collectCandidate(builder, this.tertiary, timeline);
            }
            if (!CidResolver.isSameCandidate(this.primary, this.secondary) && !CidResolver.isSameCandidate(this.primary, this.tertiary)) {
                collectCandidate(builder, this.primary, timeline);
            }
        }
        // Assigned only after every collectCandidate call, because those calls still read the old
        // map.
        this.resultMap = builder.build();
    }
}
