/*
 * Holds a running int total and a state code; mode only selects between switch branches that
 * behave the same. accumulate adds each value to total and sets anyPositive once a positive value
 * arrives. setState stores a state on the first call, or while the stored state is 5. At any other
 * time it only checks that the new state is 5, and stores nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ProgressTracker {
    public int count;
    public boolean anyPositive;
    public Object nodeTracker;
    public boolean ready;
    public int state;
    public final int mode;
    public boolean started;
    public int total;

    public ProgressTracker(Object nodeTracker, int mode) {
        this.mode = mode;
        this.nodeTracker = nodeTracker;
    }

    public final void accumulate(int passed) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                // e.g. accumulate(3) then accumulate(-3) leaves total at 0 but anyPositive true.
                if (passed <= 0) {
                    z = false;
                }
                this.anyPositive = z | this.anyPositive;
                // total is a plain int sum and wraps on overflow.
                this.total = this.total + passed;
                return;
            default:
                if (passed <= 0) {
                    z = false;
                }
                this.anyPositive = z | this.anyPositive;
                this.total = this.total + passed;
                return;
        }
    }

    public final void setState(int newState) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                // e.g. setState(2) stores 2; a later setState(5) passes the check but leaves state
                // at 2, while setState(4) throws IllegalStateException.
                if (this.started && this.state != 5) {
                    if (newState != 5) {
                        z = false;
                    }
                    com.google.common.base.Preconditions.checkState(z);
                    return;
                }
                this.anyPositive = true;
                this.started = true;
                this.state = newState;
                return;
            default:
                if (this.started && this.state != 5) {
                    if (newState != 5) {
                        z = false;
                    }
                    Preconditions.checkState(z);
                    return;
                }
                this.anyPositive = true;
                this.started = true;
                this.state = newState;
                return;
        }
    }
}
