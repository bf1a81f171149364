/*
 * Compares two objects in a way picked by kind. Kinds 0 to 2 pass lists of text, video and audio
 * track infos to their compareSelections methods. Kinds 3 to 5 share one video comparison and
 * kinds 6 to 8 share another. Kind 9 orders holders by descending rank, kind 10 orders integers
 * with -1 first, and any other kind treats every pair as equal.
 */
package com.google.android.exoplayer2.trackselection;

import java.util.Comparator;
import java.util.List;

import unnamed.SourceHolder3;
import com.google.common.collect.Ordering;

public final class b implements Comparator {
    public final int kind;

    public b(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kind is final, so a given instance always applies the same ordering.
        int kind = this.kind;
        switch (kind) {
            case 0:
                return DefaultTrackSelector$TextTrackInfo.compareSelections((List) first, (List) second);
            case 1:
                return DefaultTrackSelector$VideoTrackInfo.compareSelections((List) first, (List) second);
            case 2:
                return DefaultTrackSelector$AudioTrackInfo.compareSelections((List) first, (List) second);
            case 3:
                return DefaultTrackSelector$VideoTrackInfo.a((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 4:
                return DefaultTrackSelector$VideoTrackInfo.a((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 5:
                return DefaultTrackSelector$VideoTrackInfo.a((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 6:
                return DefaultTrackSelector$VideoTrackInfo.b((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 7:
                return DefaultTrackSelector$VideoTrackInfo.b((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 8:
                return DefaultTrackSelector$VideoTrackInfo.b((DefaultTrackSelector$VideoTrackInfo) first, (DefaultTrackSelector$VideoTrackInfo) second);
            case 9: {
                SourceHolder3 nodeHolder = (SourceHolder3) first;
                // Subtracting first from second reverses the order: ranks 5 and 2 give 2 − 5 = −3,
                // so the holder with rank 5 sorts first.
                return ((SourceHolder3) second).rank - nodeHolder.rank;
            }
            case 10: {
                Integer left = (Integer) first;
                Integer right = (Integer) second;
                // -1 sorts ahead of every other value, two -1s compare equal, and the rest go in
                // ascending order, so [3, -1, 1] sorts to [-1, 1, 3].
                if (left.intValue() != -1) {
                    if (right.intValue() == -1) {
                        return 1;
                    }
                    return left.intValue() - right.intValue();
                } else if (right.intValue() == -1) {
                    return 0;
                } else {
                    return -1;
                }
            }
            default: {
                // The casts still throw if the arguments are not Integers, even though the values
                // are never used.
                Integer left = (Integer) first;
                Integer right = (Integer) second;
                Ordering ordering = c.j;
                // Every pair counts as equal, so a stable sort such as List.sort leaves the
                // elements in their input order.
                return 0;
            }
        }
    }
}
