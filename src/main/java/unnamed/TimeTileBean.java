/*
 * Data holder for one time tile. Title, start time, style and index are fixed at construction,
 * selected can change, and equality compares all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeTileBean {
    public final int index;
    public boolean selected;
    public final long startTime;
    public final int style;
    public final String title;

    // the bits of mask choose default values for title (1), startTime (2), style (8) and index (16)
    public TimeTileBean(String title, long j, int i, int mask) {
        if ((mask & 1) != 0) {
            title = "";
        }
        Intrinsics.checkNotNullParameter(title, "title");
        long start = (mask & 2) != 0 ? 0L : j;
        // style never comes from a parameter: bit 8 gives 1, otherwise 0. Example: mask 9 gives an
        // empty title, style 1, and startTime and index from the arguments.
        int style = (mask & 8) != 0 ? 1 : 0;
        int index = (mask & 16) != 0 ? 1 : i;
        this.title = title;
        this.startTime = start;
        // Every tile starts unselected.
        this.selected = false;
        this.style = style;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal at once. Otherwise fields are compared in order, stopping at
        // the first difference.
        if (this != obj) {
            if (!(obj instanceof TimeTileBean)) {
                return false;
            }
            TimeTileBean timeTileBean = (TimeTileBean) obj;
            if (!Intrinsics.areEqual(this.title, timeTileBean.title)) {
                return false;
            }
            if (this.startTime != timeTileBean.startTime) {
                return false;
            }
            if (this.selected != timeTileBean.selected) {
                return false;
            }
            if (this.style != timeTileBean.style) {
                return false;
            }
            if (this.index != timeTileBean.index) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the title hash, startTime, selected, style and index with factor 31 through shared
        // helpers. selected can change and takes part in both equals and hashCode, so changing it
        // alters the hash of a tile held in a hash set or used as a map key.
        int hashLong = ExposureMapUtils.hashBoolean(this.selected, StringUtils3.hashWithLong(this.startTime, this.title.hashCode() * 31, 31), 31);
        return Integer.hashCode(this.index) + MapFactory.hashCombine(this.style, hashLong, 31);
    }

    @Override
    public final String toString() {
        String str = this.title;
        long j = this.startTime;
        boolean z = this.selected;
        int i = this.style;
        int i2 = this.index;
        StringBuilder sb = new StringBuilder("TimeTileBean(title=");
        sb.append(str);
        sb.append(", startTime=");
        sb.append(j);
        sb.append(", selected=");
        sb.append(z);
        sb.append(", style=");
        sb.append(i);
        sb.append(", index=");
        sb.append(i2);
        sb.append(")");
        return sb.toString();
    }
}
