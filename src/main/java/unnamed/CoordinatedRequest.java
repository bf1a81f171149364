/*
 * Pairs two Glide requests, a primary and a secondary, under one lock, and reports itself to its
 * own parent coordinator as a single request. begin starts the secondary before the primary. The
 * secondary's success or failure only updates its own state, while the primary's is forwarded to
 * the parent. Each request has an integer state, used as follows: 1 running (isRunning), 2 paused
 * (pause), 3 cleared (isCleared), 4 succeeded (isComplete) and 5 failed (onRequestFailed). Both
 * requests must be assigned before begin, clear, pause or isAnyResourceSet runs, since those
 * methods use them without null checks.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class CoordinatedRequest implements RequestCoordinator, Request {

    /**
     * Passed in by the creator and locked by every synchronized method here. Java monitors are
     * reentrant, so canNotifyStatusChanged can call isAnyResourceSet while already holding it.
     */
    public final Object requestLock;

    /**
     * May be null; then this object is its own root and every permission check depends only on the
     * rules below.
     */
    public final RequestCoordinator parent;

    /**
     * Assigned after construction. Volatile, so code that reads it without the lock, such as
     * isEquivalentTo, sees an assignment made on another thread.
     */
    public volatile Request primary;

    public volatile Request secondary;

    /**
     * Starts at 3, so a fresh coordinator reports isCleared true and isRunning false.
     */
    public int primaryState = 3;

    public int secondaryState = 3;

    /**
     * True only inside begin. clear resets it, so a clear reached from the secondary's begin on
     * the same thread keeps the primary from starting.
     */
    public boolean isRunningDuringBegin;

    public CoordinatedRequest(Object obj, RequestCoordinator treeNode2) {
        this.requestLock = obj;
        this.parent = treeNode2;
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.requestLock) {
            z = this.secondary.isAnyResourceSet() || this.primary.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Compares both slots pairwise without taking the lock; two null slots match, but a null
        // against a non-null does not.
        if (!(request instanceof CoordinatedRequest)) {
            return false;
        }
        CoordinatedRequest coordinatedRequest = (CoordinatedRequest) request;
        Request request3 = this.primary;
        if (request3 == null) {
            if (coordinatedRequest.primary != null) {
                return false;
            }
        } else if (!request3.isEquivalentTo(coordinatedRequest.primary)) {
            return false;
        }
        Request request32 = this.secondary;
        if (request32 == null) {
            if (coordinatedRequest.secondary != null) {
                return false;
            }
        } else if (!request32.isEquivalentTo(coordinatedRequest.secondary)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.requestLock) {
            // Any request other than the primary is treated as the secondary, whose failure sets
            // state 5 but is not forwarded to the parent.
            if (request.equals(this.primary)) {
                this.primaryState = 5;
                RequestCoordinator treeNode2 = this.parent;
                if (treeNode2 != null) {
                    treeNode2.onRequestFailed(this);
                }
                return;
            }
            this.secondaryState = 5;
        }
    }

    @Override
    public final void clear() {
        synchronized (this.requestLock) {
            this.isRunningDuringBegin = false;
            // Both states return to 3 before the children are cleared, so isCleared reports true
            // even while the clears run.
            this.primaryState = 3;
            this.secondaryState = 3;
            this.secondary.clear();
            this.primary.clear();
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.requestLock) {
            // Any request other than the secondary is handled as the primary: its state becomes 4
            // and the parent is told.
            if (!request.equals(this.secondary)) {
                this.primaryState = 4;
                RequestCoordinator treeNode2 = this.parent;
                if (treeNode2 != null) {
                    treeNode2.onRequestSuccess(this);
                }
                // The secondary request is no longer needed once the primary one succeeded
                if (!ExposureMapUtils.isComplete(this.secondaryState)) {
                    this.secondary.clear();
                }
                return;
            }
            this.secondaryState = 4;
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator treeNode2 = this.parent;
            z = false;
            if (treeNode2 == null || treeNode2.canSetImage(this)) {
                // The primary may always set the image. The secondary may set it only until the
                // primary completes, and only if the parent allows it.
                if (request.equals(this.primary) || this.primaryState != 4) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator treeNode2 = this.parent;
            // Only the primary may notify, never while paused.
            if ((treeNode2 == null || treeNode2.canNotifyCleared(this)) && request.equals(this.primary) && this.primaryState != 2) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.requestLock) {
            RequestCoordinator treeNode2 = this.parent;
            // Only the primary may report a status change, and only while neither request has set
            // a resource.
            if ((treeNode2 == null || treeNode2.canNotifyStatusChanged(this)) && request.equals(this.primary)) {
                if (!isAnyResourceSet()) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.requestLock) {
            // Walks up the parent chain; e.g. with parent P whose own parent is null, P is
            // returned.
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                root = coordinator.getRoot();
            } else {
                root = this;
            }
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.requestLock) {
            if (this.primaryState == 3) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.requestLock) {
            this.isRunningDuringBegin = true;
            try {
                // The secondary starts first unless the primary already succeeded or the secondary
                // is already running. The primary then starts unless it is already running or a
                // reentrant clear has reset the flag.
                if (this.primaryState != 4 && this.secondaryState != 1) {
                    this.secondaryState = 1;
                    this.secondary.begin();
                }
                if (this.isRunningDuringBegin && this.primaryState != 1) {
                    this.primaryState = 1;
                    this.primary.begin();
                }
            } finally {
                // Reset in finally, so an exception from either begin does not leave the flag set.
                this.isRunningDuringBegin = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.requestLock) {
            if (this.primaryState == 1) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.requestLock) {
            // Each request is paused, with state 2, only if ExposureMapUtils.isComplete does not
            // accept its current state.
            if (!ExposureMapUtils.isComplete(this.secondaryState)) {
                this.secondaryState = 2;
                this.secondary.pause();
            }
            if (!ExposureMapUtils.isComplete(this.primaryState)) {
                this.primaryState = 2;
                this.primary.pause();
            }
        }
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.requestLock) {
            if (this.primaryState == 4) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
