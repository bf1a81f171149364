/*
 * Mutable state record with a mode fixed at construction. Both methods give the same result in
 * every mode.
 */
package unnamed;

public final class SessionState {
    public int mode;
    public boolean running;
    public int state;
    public boolean ready;
    public int value1;
    public int value2;
    public int value3;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
    public int value4;
    public int value5;
    public int value6;
    public int value7;
    public int value8;
    public Object data;

    public SessionState() {
        // The no-argument constructor gives mode 0. The Object constructor gives mode 1 and
        // ignores its argument.
        this(0);
    }

    public SessionState(int i) {
        this.mode = i;
    }

    public SessionState(Object marker) {
        this(1);
    }

    /**
     * Clears running and ready only. Every other field keeps its value.
     */
    public final void reset() {
        switch (this.mode) {
            case 0:
                this.running = false;
                this.ready = false;
                return;
            default:
                this.running = false;
                this.ready = false;
                return;
        }
    }

    /**
     * True only when running and state is 7 or 2. For example, running with state 3 gives false,
     * and not running with state 7 also gives false.
     */
    public final boolean hasTargetState() {
        boolean matches = false;
        switch (this.mode) {
            case 0:
                if (this.running) {
                    int state = this.state;
                    if (state == 7 || state == 2) {
                        matches = true;
                    }
                }
                return matches;
            default:
                if (this.running) {
                    int state = this.state;
                    if (state == 7 || state == 2) {
                        matches = true;
                    }
                }
                return matches;
        }
    }
}
