/*
 * Matches media period ids against the player's current playback position and keeps a map from
 * period ids to the Timeline that still holds each one. findMatch and matches are stateless: they
 * read the period uid, ad group and ad index from the player and return the first matching
 * candidate. The instance tracks previous, current and next ids plus a list of items.
 * updateLayoutAfterItemsChanged rebuilds matchResult from those ids, and addCandidate reads the
 * old matchResult while the new one is built.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.ImmutableList;

public final class ItemResolver2 {
    public MediaSource.MediaPeriodId previousItem;
    public MediaSource.MediaPeriodId currentItem;
    public MediaSource.MediaPeriodId nextItem;
    public final Timeline.Period owner;
    public ImmutableList items;
    public MatchResult matchResult;

    public ItemResolver2(final Timeline.Period owner) {
        this.owner = owner;
        this.items = ImmutableList.of();
        this.matchResult = MatchResult.EMPTY;
    }

    public static MediaSource.MediaPeriodId findMatch(final PlayerSession playerSession, final ImmutableList list, final MediaSource.MediaPeriodId fallback, final Timeline.Period period2) {
        // The session must be a PlayerHost, or the cast throws ClassCastException.
        final PlayerHost player = (PlayerHost) playerSession;
        final Timeline timeline = player.getTimeline();
        final int periodIndex = player.getCurrentPeriodIndex();
        Object uid;
        // With an empty timeline the uid is null, so by the equals contract no candidate can
        // match.
        if (timeline.isEmpty()) {
            uid = null;
        }
        else {
            uid = timeline.getUidOfPeriod(periodIndex);
        }
        int nextAdGroup;
        // The next ad group is looked up only during content, using the position made relative to
        // the period's start. During an ad, or with an empty timeline, it is -1.
        if (!player.isPlayingAd() && !timeline.isEmpty()) {
            nextAdGroup = timeline.getPeriod(periodIndex, period2)
                    .getAdGroupIndexAfter(TimeUtil.toMicros(player.getCurrentPosition()) - period2.getPositionInWindowUs());
        }
        else {
            nextAdGroup = -1;
        }
        for (int i = 0; i < list.size(); ++i) {
            final MediaSource.MediaPeriodId candidate = (MediaSource.MediaPeriodId) list.get(i);
            if (matches(candidate, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroup)) {
                return candidate;
            }
        }
        // The fallback is tried only when the list is empty. A non-empty list with no match
        // returns null, even if the fallback would match.
        if (list.isEmpty() && fallback != null && matches(fallback, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroup)) {
            return fallback;
        }
        return null;
    }

    /**
     * During an ad, the ad group and ad index must both equal the player's. During content, the id
     * must be a non-ad id (adGroupIndex -1) whose nextAdGroupIndex equals the computed one. For
     * example, with content playing and nextAdGroup 2, an id with adGroupIndex -1 and
     * nextAdGroupIndex 2 matches, but one with adGroupIndex 0 does not.
     */
    public static boolean matches(final MediaSource.MediaPeriodId periodKey, final Object uid, final boolean playingAd, final int adGroup, final int adIndex, final int nextAdGroup) {
        final boolean equals = periodKey.periodUid.equals(uid);
        boolean matched = false;
        if (!equals) {
            return false;
        }
        final int adGroupIndex = periodKey.adGroupIndex;
        return playingAd && adGroupIndex == adGroup && periodKey.adIndexInAdGroup == adIndex
                || !playingAd && adGroupIndex == -1 && periodKey.nextAdGroupIndex == nextAdGroup ? true : matched;
    }

    /**
     * Null ids are skipped. The new timeline is used when it still contains the period. Otherwise
     * the timeline recorded in the previous matchResult is reused, and the id is dropped if
     * neither has it.
     */
    public final void addCandidate(final MapBuilder builder, final MediaSource.MediaPeriodId periodKey, final Timeline timeline2) {
        if (periodKey == null) {
            return;
        }
        if (timeline2.getIndexOfPeriod(periodKey.periodUid) != -1) {
            builder.put(periodKey, timeline2);
        }
        else {
            final Timeline cached = (Timeline) this.matchResult.get(periodKey);
            if (cached != null) {
                builder.put(periodKey, cached);
            }
        }
    }

    public final void updateLayoutAfterItemsChanged(final Timeline timeline2) {
        final MapBuilder builder = MapBuilders.create();
        // With no item list, current, next and previous are added. An id is skipped when
        // CidResolver.equal says it matches one already added, so each id is mapped at most once.
        if (this.items.isEmpty()) {
            this.addCandidate(builder, this.currentItem, timeline2);
            if (!CidResolver.equal(this.nextItem, this.currentItem)) {
                this.addCandidate(builder, this.nextItem, timeline2);
            }
            if (!CidResolver.equal(this.previousItem, this.currentItem) && !CidResolver.equal(this.previousItem, this.nextItem)) {
                this.addCandidate(builder, this.previousItem, timeline2);
            }
        }
        else {
            for (int i = 0; i < this.items.size(); ++i) {
                this.addCandidate(builder, (MediaSource.MediaPeriodId) this.items.get(i), timeline2);
            }
            // The previous id is added only when the list does not already contain it.
            if (!this.items.contains(this.previousItem)) {
                this.addCandidate(builder, this.previousItem, timeline2);
            }
        }
        // matchResult is replaced only after every candidate has had the chance to read the old
        // map in addCandidate.
        this.matchResult = builder.build();
    }
}
