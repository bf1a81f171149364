/*
 * Size-limited cache whose behaviour depends on kind. Kind 0, built with a maximum size, weighs
 * each image resource by its size and hands evicted resources to the recycler of the listener in
 * payload. Kind 1, built with a delegate and a limit of 500, counts every entry as 1, so it holds
 * up to 500 entries, and offers evicted values back to Pool's shared queue.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CacheAdapter extends SizeLimitedCache implements Source {

    public final int kind;

    public Object payload;

    public CacheAdapter(long maxSize) {
        super(maxSize);
        this.kind = 0;
    }

    public CacheAdapter(TypedDelegate delegate) {
        super(500L);
        this.kind = 1;
        this.payload = delegate;
    }

    @Override
    public final int sizeOf(Object obj) {
        // Kind 0 gives a null resource a size of 1, so that entry still counts toward the limit.
        switch (this.kind) {
            case 0:
                ImageResource imageResource = (ImageResource) obj;
                if (imageResource != null) {
                    return imageResource.getSize();
                }
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void entryRemoved(Object value, Object oldValue) {
        switch (this.kind) {
            case 0: {
                BaseTransformer key = (BaseTransformer) value;
                ImageResource newValue = (ImageResource)oldValue;
                Listener2 listener2 = (Listener2) this.payload;
                // Kind 0's constructor leaves payload null, so nothing is recycled until other
                // code stores a listener there.
                if (listener2 != null && newValue != null) {
                    ((ResourceEngine) listener2).recycler.recycle(newValue, true);
                    return;
                }
                return;
            }
            default: {
                Pool value2 = (Pool) value;
                // Return the evicted instance to the shared pool
                ArrayDeque arrayDeque = Pool.pool;
                synchronized (arrayDeque) {
                    arrayDeque.offer(value2);
                }
                return;
            }
        }
    }
}
