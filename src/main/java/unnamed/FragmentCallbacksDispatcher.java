/*
 * Fans fragment lifecycle events out to registered callback entries, and also serves as a Function
 * that returns a stored ActivityResultRegistry. Each dispatch method first checks the manager's r
 * field for a Fragment. If one is there, it forwards the same event, with onlyFlagged set to true,
 * to the m dispatcher of that fragment's parent manager, and only then walks its own entries, so
 * ancestors' flagged listeners hear an event before local ones. Which role an instance plays
 * depends on its constructor, because the two groups of methods cast both fields to different
 * types.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacksDispatcher implements Function {
    /**
     * Holds a FragmentManager for the dispatch methods, or a Fragment when built by the second
     * constructor; the dispatch methods cast it, so calling them on such an instance throws
     * ClassCastException.
     */
    public final Object fragmentManager;
    /**
     * A CopyOnWriteArrayList of FragmentCallbackEntry for dispatching, or an
     * ActivityResultRegistry that apply returns; each use casts it to the type its role expects.
     */
    public final Object callbacks;

    /**
     * Starts with an empty entry list, so a dispatch before any entry is added only reaches the
     * forwarded parent chain.
     */
    public FragmentCallbacksDispatcher(androidx.fragment.app.FragmentManager manager) {
        this.fragmentManager = manager;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Forwarding with true means an ancestor dispatcher reaches only its flagged entries, whatever
     * this call's onlyFlagged is.
     */
    public final void dispatchOnFragmentPreAttached(boolean onlyFlagged) {
        Fragment fragment = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnFragmentPreAttached(true);
        }
        // The iterator walks a snapshot of the copy-on-write list, so entries added or removed
        // while callbacks run neither break the loop nor change who hears this event.
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            // With entries A (flag true) and B (flag false), onlyFlagged false visits both, while
            // true visits only A.
            if (!onlyFlagged || entry.flag) {
                entry.value.getClass();
            }
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object old) {
        return (androidx.activity.result.ActivityResultRegistry) this.callbacks;
    }

    /**
     * Same two stages as the pre-attach dispatch: the parent chain first, then this list's entries
     * filtered by onlyFlagged.
     */
    public final void dispatchOnFragmentAttached(boolean onlyFlagged) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.fragmentManager;
        Context context = manager.getHost().b;
        Fragment fragment = manager.r;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnFragmentAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.getClass();
            }
        }
    }

    /**
     * Passes the fragment and the saved-state bundle unchanged both up the chain and to the
     * onFragmentPreCreated of each selected entry.
     */
    public final void dispatchOnFragmentPreCreated(Fragment fragment, Bundle bundle, boolean onlyFlagged) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.fragmentManager;
        Fragment parent = manager.r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentPreCreated(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentPreCreated(manager, fragment);
            }
        }
    }

    /**
     * Each entry receives this dispatcher's own manager, even for an event that began in a child
     * manager's dispatcher and was forwarded here.
     */
    public final void dispatchOnFragmentCreated(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentCreated(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentCreated((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    public final void dispatchOnFragmentPreActivityCreated(boolean onlyFlagged) {
        Fragment fragment = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnFragmentPreActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.getClass();
            }
        }
    }

    /**
     * Forwarding happens before local entries at every level. In a chain of three managers, the
     * outermost flagged entries run first, then the middle ones, then the innermost dispatcher's
     * own entries.
     */
    public final void dispatchOnFragmentActivityCreated(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentActivityCreated(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentActivityCreated((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    public final void dispatchOnFragmentPreStarted(boolean onlyFlagged) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.fragmentManager;
        Context context = manager.getHost().b;
        Fragment fragment = manager.r;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnFragmentPreStarted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.getClass();
            }
        }
    }

    /**
     * Every entry gets the same Bundle instance the caller passed, so what one entry writes into
     * it is visible to later entries and to the caller.
     */
    public final void dispatchOnFragmentSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentSaveInstanceState((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment, bundle);
            }
        }
    }

    public final void dispatchOnFragmentPaused(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentPaused(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentPaused((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    /**
     * Unlike the paused and stopped events, resume also carries a Bundle, both to the parent
     * dispatcher and to each entry.
     */
    public final void dispatchOnFragmentResumed(Fragment fragment, Bundle bundle, boolean onlyFlagged) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.fragmentManager;
        Fragment parent = manager.r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentResumed(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentResumed(manager, fragment, bundle);
            }
        }
    }

    public final void dispatchOnFragmentStopped(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentStopped(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentStopped((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    public final void dispatchOnFragmentDestroyed(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentDestroyed(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentDestroyed((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    /**
     * The bundle goes up the chain, but each entry's onFragmentViewCreated receives only the
     * manager, the fragment and the view.
     */
    public final void dispatchOnFragmentViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyFlagged) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.fragmentManager;
        Fragment parent = manager.r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentViewCreated(fragment, view, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            FragmentCallbackEntry entry = (FragmentCallbackEntry) it.next();
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentViewCreated(manager, fragment, view);
            }
        }
    }

    /**
     * An exception thrown by a parent dispatcher or by any entry ends the loop, so later entries
     * miss this event.
     */
    public final void dispatchOnFragmentPreDestroyed(Fragment fragment, boolean onlyFlagged) {
        Fragment parent = ((androidx.fragment.app.FragmentManager) this.fragmentManager).r;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchOnFragmentPreDestroyed(fragment, true);
        }
        for (FragmentCallbackEntry entry : (CopyOnWriteArrayList<FragmentCallbackEntry>) this.callbacks) {
            if (!onlyFlagged || entry.flag) {
                entry.value.onFragmentPreDestroyed((androidx.fragment.app.FragmentManager) this.fragmentManager, fragment);
            }
        }
    }

    /**
     * Builds the ActivityResultRegistry role; apply uses only result, and the dispatch methods
     * must not be called on this instance.
     */
    public FragmentCallbacksDispatcher(Fragment fragment, androidx.activity.result.ActivityResultRegistry result) {
        this.fragmentManager = fragment;
        this.callbacks = result;
    }
}
