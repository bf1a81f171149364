/*
 * Value holder for four network flags, with field-by-field equality, a matching hash and a
 * readable dump.
 */
package unnamed;

public final class NetworkCapabilityState {
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NetworkCapabilityState) {
            NetworkCapabilityState networkCapabilityState = (NetworkCapabilityState) obj;
            if (this.connected == networkCapabilityState.connected && this.validated == networkCapabilityState.validated && this.metered == networkCapabilityState.metered && this.notRoaming == networkCapabilityState.notRoaming) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Each flag owns its own hex digit: connected adds 1, validated 16, metered 256,
        // notRoaming 4096, so different flag sets never share a hash; connected and metered give
        // 257.
        boolean z = this.validated;
        int i = this.connected ? 1 : 0;
        if (z) {
            i += 16;
        }
        if (this.metered) {
            i += 256;
        }
        return this.notRoaming ? i + 4096 : i;
    }

    /**
     * Example output: [ Connected=true Validated=false Metered=true NotRoaming=false ].
     */
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming));
    }
}
