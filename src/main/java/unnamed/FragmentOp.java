/*
 * Mutable record of one fragment operation: a command code, its target fragment, four animation
 * ints and two lifecycle max-state fields. The two-argument constructors differ only in parameter
 * order and in whether fromExpandedOp is true or false. Both start both max states at RESUMED.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOp {
    public int cmd;
    public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public boolean fromExpandedOp;
    public Lifecycle.State currentMaxState;
    public Lifecycle.State oldMaxState;
    public int popEnterAnim;
    public int popExitAnim;

    /**
     * Leaves every field at its default: cmd and the animations at 0, fragment and both states
     * null, fromExpandedOp false.
     */
    public FragmentOp() {
    }

    public FragmentOp(int i, Fragment fragment) {
        this.cmd = i;
        this.fragment = fragment;
        this.fromExpandedOp = true;
        this.currentMaxState = Lifecycle.State.RESUMED;
        this.oldMaxState = Lifecycle.State.RESUMED;
    }

    public FragmentOp(Fragment fragment, int i) {
        this.cmd = i;
        this.fragment = fragment;
        this.fromExpandedOp = false;
        this.currentMaxState = Lifecycle.State.RESUMED;
        this.oldMaxState = Lifecycle.State.RESUMED;
    }
}
