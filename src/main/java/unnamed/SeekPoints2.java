/*
 * Pair of seek points that is the same point twice when a seek lands exactly, and two different
 * points when the target lies between them. Equality and hashing use both points in order.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekPoint;

public final class SeekPoints2 {
    public final SeekPoint first;
    public final SeekPoint second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekPoints2.class != obj.getClass()) {
            return false;
        }
        SeekPoints2 seekPoints2 = (SeekPoints2) obj;
        // Equal only when first matches first and second matches second.
        return !this.first.equals(seekPoints2.first) || !this.second.equals(seekPoints2.second) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        SeekPoint seekPoint = this.first;
        StringBuilder sb = new StringBuilder("[").append(seekPoint);
        SeekPoint seekPoint2 = this.second;
        // The second point is printed only when it differs, so the result reads "[p]" or "[p, q]".
        return StringUtils3.appendPairAndBuild(sb, seekPoint.equals(seekPoint2) ? "" : ", " + seekPoint2, "]");
    }

    public SeekPoints2(SeekPoint seekPoint, SeekPoint seekPoint2) {
        this.first = seekPoint;
        this.second = seekPoint2;
    }
}
