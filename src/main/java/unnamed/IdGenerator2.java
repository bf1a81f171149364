/*
 * Produces a series of integer ids, each also rendered as text with an optional "prefix/" in
 * front. generateNewId2 must be called before either getter, and until then the getters throw
 * IllegalStateException. Integer.MIN_VALUE marks both "no prefix" and "no id yet", and both modes
 * follow the same steps.
 */
package unnamed;

public final class IdGenerator2 {

    private static final int MODE_TEXT = 0;
    private static final int MODE_INT = 1;

    public final int start;
    public final int step;
    public final String prefix;
    public int currentId;
    public String idText;
    public int mode;

    public IdGenerator2(int start, int step, int minId) {
        // Uses no prefix; minId of 1 selects MODE_INT, and any other value selects MODE_TEXT.
        this(Integer.MIN_VALUE, start, step, minId == 1 ? MODE_INT : MODE_TEXT);
    }

    public IdGenerator2(int prefix, int start, int step, int mode) {
        this.mode = mode;
        switch (mode) {
            case MODE_TEXT:
                // A prefix of 7 gives "7/", while the sentinel value gives an empty prefix.
                this.prefix = prefix != Integer.MIN_VALUE ? prefix + "/" : "";
                this.start = start;
                this.step = step;
                this.currentId = Integer.MIN_VALUE;
                this.idText = "";
                break;
            default:
                this.prefix = prefix != Integer.MIN_VALUE ? prefix + "/" : "";
                this.start = start;
                this.step = step;
                this.currentId = Integer.MIN_VALUE;
                this.idText = "";
                break;
        }
    }

    public final void generateNewId2() {
        switch (mode) {
            case MODE_TEXT:
                // The first call yields start and later calls add step. For example, prefix 7,
                // start 10 and step 5 give 10 and "7/10", then 15 and "7/15". If the sum wraps to
                // exactly Integer.MIN_VALUE, the getters throw and the next call restarts at
                // start.
                currentId = currentId != Integer.MIN_VALUE ? currentId + step : start;
                idText = new StringBuilder().append(prefix).append(currentId).toString();
                break;
            default:
                currentId = currentId != Integer.MIN_VALUE ? currentId + step : start;
                idText = new StringBuilder().append(prefix).append(currentId).toString();
                break;
        }
    }

    public final String getIdText() {
        switch (mode) {
            case MODE_TEXT:
                checkIdGenerated();
                return idText;
            default:
                checkIdGenerated();
                return idText;
        }
    }

    public final int getIntId() {
        switch (mode) {
            case MODE_TEXT:
                checkIdGenerated();
                return currentId;
            default:
                checkIdGenerated();
                return currentId;
        }
    }

    /**
     * Guards both getters against reading before the first generateNewId2 call.
     */
    public final void checkIdGenerated() {
        switch (mode) {
            case MODE_TEXT:
                if (currentId == Integer.MIN_VALUE) {
                    throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
                }
                break;
            default:
                if (currentId == Integer.MIN_VALUE) {
                    throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
                }
                break;
        }
    }
}
