package unnamed;

import java.util.ArrayList;

/**
 * Pairs a wrapped media source with a fresh identity object, so two holders never share an id even
 * for the same source.
 */
public final class MediaSourceHolder implements oy5 {
    public final nr5 mediaSource;
    public int activeCount;
    public final ArrayList items = new ArrayList();
    public boolean released;
    public final Object uid;

    public MediaSourceHolder(fy5 source, boolean isAtomic) {
        mediaSource = new nr5(source, isAtomic);
        this.uid = new Object();
    }

    @Override
    public final m39 b() {
        return mediaSource.o;
    }

    @Override
    public final Object a() {
        return this.uid;
    }
}
