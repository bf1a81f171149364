/*
 * Value event carrying one refresh flag; equality and hash depend only on that flag, so two
 * instances with the same flag compare equal.
 */
package unnamed;

public final class ClearData2 extends DataEvent {
    public final boolean refresh;

    public ClearData2(boolean z) {
        this.refresh = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearData2)) {
            return false;
        }
        ClearData2 clearData = (ClearData2) obj;
        // Two events differ only through refresh, so new ClearData2(true) equals any other new
        // ClearData2(true).
        return this.refresh == clearData.refresh;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.refresh);
    }

    public final String toString() {
        return "ClearData(refresh=" + this.refresh + ")";
    }
}
