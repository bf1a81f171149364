/*
 * Value object that carries an IME close reason string and compares instances by that reason.
 */
package unnamed;

public final class ImeCloseParam {
    public final String reason;

    /**
     * The no-argument constructor delegates with an empty reason rather than null.
     */
    public ImeCloseParam() {
        this("");
    }

    public ImeCloseParam(String str) {
        this.reason = str;
    }

    /**
     * Two instances are equal exactly when their reasons are both null or equal strings; the class
     * is final, so the instanceof check keeps equality symmetric.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeCloseParam)) {
            return false;
        }
        ImeCloseParam imeCloseParam = (ImeCloseParam) obj;

        String str = this.reason;
        String str2 = imeCloseParam.reason;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.reason;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IMECloseParam(reason=");
        return StringUtils3.appendPairAndBuild(builder, this.reason, ")");
    }
}
