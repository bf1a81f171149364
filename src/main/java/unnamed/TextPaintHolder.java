/*
 * Bundles an anti-aliased TextPaint, an UpdateTask bound to this holder, a listener slot, an
 * enabled flag and a cached size, plus a weak reference to a StateHolder5 target.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextPaintHolder {

    public final TextPaint paint;

    public final UpdateTask updateTask;

    public TextPaintListener listener;
    public boolean enabled;

    /**
     * Held weakly so this holder does not keep the target alive; get() can return null once the
     * target is collected.
     */
    public WeakReference<StateHolder5> target;

    public float cachedSize;

    public TextPaintHolder(StateHolder5 target) {
        TextPaint textPaint = new TextPaint(1);
        this.paint = textPaint;
        this.updateTask = new UpdateTask(this, 1);
        this.enabled = true;
        // This empty reference is replaced on the next line, so target is never null after
        // construction.
        WeakReference weakReference = new WeakReference(null);
        this.target = weakReference;
        this.target = new WeakReference(target);
    }
}
