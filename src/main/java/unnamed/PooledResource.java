/*
 * Wraps an ImageResource so that a release requested while locked is deferred until unlock. The
 * delegate is released only once the wrapper is both released and unlocked. The wrapper then drops
 * it and goes back to a shared synchronized pool that holds up to 20 instances. The accessors
 * forward to the delegate, so they must not be called after the final release.
 */
package unnamed;

import androidx.core.util.Pools;

public final class PooledResource implements ImageResource, VerifierProvider {
    public static final Pools.Pool POOL = new Pools.SynchronizedPool(20);
    /**
     * Run at the start of unlock and release.
     */
    public final ReleasableGuard verifier = new ReleasableGuard();
    public ImageResource delegate;
    /**
     * While true, release only records the request in pendingRelease.
     */
    public boolean locked;
    public boolean pendingRelease;

    public final synchronized void unlock() {
        this.verifier.execute();
        if (!this.locked) {
            // Unlocking an already unlocked wrapper throws.
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        if (this.pendingRelease) {
            release();
        }
    }

    @Override
    public final synchronized void release() {
        this.verifier.execute();
        // Recorded even when the release is deferred, so that unlock can finish it.
        this.pendingRelease = true;
        if (!this.locked) {
            this.delegate.release();
            this.delegate = null;
            // The wrapper is pooled without its delegate, so the next user must assign a new one.
            POOL.release(this);
        }
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Action getVerifier() {
        return this.verifier;
    }
}
