/*
 * Presents two Glide requests to a parent coordinator as a single Request, where the second child
 * is only a fallback for the first. Both children's states live in two ints that the state-reading
 * and state-changing methods guard with the supplied lock. Notifications go to the parent with
 * this pair as the argument, so the parent never sees the children directly. The primary and
 * fallback fields must be assigned before use, because every method dereferences them without a
 * null check.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * Groups a primary request with a fallback request. The fallback request is begun once the
 * primary request is reported through {@link #onRequestFailed(Request)}.
 */
public final class RequestPair implements RequestCoordinator, Request {
    /**
     * Shared monitor for all state reads and writes. Only isEquivalentTo runs without it.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile Request primary;
    public volatile Request fallback;
    // States: 1 running, 2 paused, 3 cleared, 4 and 5 as reported through onRequestSuccess and onRequestFailed.
    public int primaryState = 3;
    public int fallbackState = 3;


    public RequestPair(Object obj, RequestCoordinator treeNode) {
        this.lock = obj;
        this.parent = treeNode;
    }

    @Override // com.bumptech.glide.request.Request, RequestCoordinator
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.primary.isAnyResourceSet() || this.fallback.isAnyResourceSet();
        }
        return z;
    }

    @Override // com.bumptech.glide.request.Request
    public final boolean isEquivalentTo(Request request) {
        if (request instanceof RequestPair) {
            RequestPair requestPair = (RequestPair) request;
            // Equivalent only to another pair whose primary and fallback are each equivalent to
            // this pair's matching child. Order matters.
            if (this.primary.isEquivalentTo(requestPair.primary) && this.fallback.isEquivalentTo(requestPair.fallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // A fallback failure is passed up to the parent. Any other request counts as the
            // primary: its failure stays inside the pair and starts the fallback, unless the
            // fallback is already running. For example, primary fails → primaryState 5 →
            // fallbackState 3 becomes 1 → fallback.begin().
            if (request.equals(this.fallback)) {
                this.fallbackState = 5;
                RequestCoordinator treeNode = this.parent;
                if (treeNode != null) {
                    treeNode.onRequestFailed(this);
                }
            } else {
                this.primaryState = 5;
                if (this.fallbackState != 1) {
                    this.fallbackState = 1;
                    this.fallback.begin();
                }
            }
        }
    }

    @Override // com.bumptech.glide.request.Request
    public final void clear() {
        synchronized (this.lock) {
            this.primaryState = 3;
            this.primary.clear();
            // The primary is always cleared, but the fallback is cleared only when it has left
            // state 3, so an unused fallback is not touched.
            if (this.fallbackState != 3) {
                this.fallbackState = 3;
                this.fallback.clear();
            }
        }
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            if (request.equals(this.primary)) {
                this.primaryState = 4;
            } else if (request.equals(this.fallback)) {
                this.fallbackState = 4;
            }
            // The parent hears of success even when the request matches neither child.
            RequestCoordinator treeNode = this.parent;
            if (treeNode != null) {
                treeNode.onRequestSuccess(this);
            }
        }
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final boolean canNotifyCleared(Request request) {
        synchronized (this.lock) {
            RequestCoordinator treeNode = this.parent;
            // Only the primary may report being cleared, and only if the parent also allows it.
            if ((treeNode == null || treeNode.canNotifyCleared(this)) && request.equals(this.primary)) {
                return true;
            }
            return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final boolean canNotifyStatusChanged(Request request) {
        int primaryState;
        int fallbackState;
        synchronized (this.lock) {
            RequestCoordinator treeNode = this.parent;
            // Before the primary fails, only the primary may report status. Once primaryState is
            // 5, only the fallback may report, and only after it has reached 4 or 5.
            if ((treeNode == null || treeNode.canNotifyStatusChanged(this)) && ((primaryState = this.primaryState) != 5 ? request.equals(this.primary) : (request.equals(this.fallback) && ((fallbackState = this.fallbackState) == 4 || fallbackState == 5)))) {
                return true;
            }
            return false;
        }
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final boolean canSetImage(Request request) {
        synchronized (this.lock) {
            RequestCoordinator treeNode = this.parent;
            // Either child may set an image unless the parent refuses for this pair.
            if (treeNode != null && !treeNode.canSetImage(this)) {
                return false;
            }
            return true;
        }
    }

    @Override // com.bumptech.glide.request.RequestCoordinator
    public final RequestCoordinator getRoot() {
        RequestCoordinator treeNode;
        synchronized (this.lock) {
            RequestCoordinator treeNode2 = this.parent;
            // Walks up the parent chain to the topmost coordinator; with no parent, this pair is
            // the root.
            treeNode = treeNode2 != null ? treeNode2.getRoot() : this;
        }
        return treeNode;
    }

    @Override // com.bumptech.glide.request.Request
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            // Cleared only when both children are in state 3.
            z = this.primaryState == 3 && this.fallbackState == 3;
        }
        return z;
    }

    @Override // com.bumptech.glide.request.Request
    public final void begin() {
        synchronized (this.lock) {
            // Only the primary is started here; the fallback starts from onRequestFailed. A primary
            // already in state 1 is not begun twice.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primary.begin();
            }
        }
    }

    @Override // com.bumptech.glide.request.Request
    public final boolean isRunning() {
        synchronized (this.lock) {
            if (this.primaryState != 1) {
                if (this.fallbackState == 1) {
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    @Override // com.bumptech.glide.request.Request
    public final boolean isComplete() {
        synchronized (this.lock) {
            // Complete as soon as either child has succeeded (state 4).
            if (this.primaryState != 4 && this.fallbackState != 4) {
                return false;
            }
            return true;
        }
    }

    @Override // com.bumptech.glide.request.Request
    public final void pause() {
        synchronized (this.lock) {
            int i = this.primaryState;
            // Only children in state 1 are moved to 2 and paused. A later begin restarts only the
            // primary, because state 2 is not 1.
            if (i == 1) {
                this.primaryState = 2;
                this.primary.pause();
            }
            if (this.fallbackState == 1) {
                this.fallbackState = 2;
                this.fallback.pause();
            }
        }
    }
}
