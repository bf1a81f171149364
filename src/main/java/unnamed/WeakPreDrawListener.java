/*
 * Waits until a view is laid out, then reports its target size to pending image requests, for
 * either a custom-view or a plain-view size determiner. The determiner is held through a weak
 * reference, so this listener does not keep it alive. On each pre-draw, once both dimensions are
 * usable, every queued callback gets the size. The determiner's stored layout listener is then
 * removed from the view tree and nulled, and the queue is cleared. The method returns true in
 * every case, so drawing always proceeds.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Set to 0 by the custom-view constructor and 1 by the plain-view one; it selects the branch
     * in onPreDraw.
     */
    public final int mode;
    public final WeakReference ref;

    public WeakPreDrawListener(CustomViewSizeDeterminer customDeterminer) {
        this.mode = 0;
        this.ref = new WeakReference(customDeterminer);
    }

    public WeakPreDrawListener(ViewSizeDeterminer viewDeterminer) {
        this.mode = 1;
        this.ref = new WeakReference(viewDeterminer);
    }

    @Override
    public final boolean onPreDraw() {
        int layoutHeight;
        switch (mode) {
            case 0:
                // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is on
                // for this tag.
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    StringBuilder sb = new StringBuilder("OnGlobalLayoutListener called attachStateListener=");
                    sb.append(this);
                    Log.v("CustomViewTarget", sb.toString());
                }
                CustomViewSizeDeterminer customDeterminer = (CustomViewSizeDeterminer) ref.get();
                // If the determiner has been collected or its queue is empty, there is nothing to
                // report, so the pass is skipped and drawing still proceeds.
                if (customDeterminer != null) {
                    ArrayList callbacks = customDeterminer.callbacks;
                    if (!callbacks.isEmpty()) {
                        View view = customDeterminer.view;
                        // Width is resolved from the current width, the layout-params width (0
                        // when there are no params) and the total horizontal padding.
                        int width = customDeterminer.getTargetDimen(view.getWidth(), view.getLayoutParams() != null ? view.getLayoutParams().width : 0, view.getPaddingRight() + view.getPaddingLeft());
                        if (view.getLayoutParams() != null) {
                            layoutHeight = view.getLayoutParams().height;
                        } else {
                            layoutHeight = 0;
                        }
                        int height = customDeterminer.getTargetDimen(view.getHeight(), layoutHeight, view.getPaddingBottom() + view.getPaddingTop());
                        // Positive sizes and Integer.MIN_VALUE are accepted. Zero or any other
                        // negative value leaves the callbacks queued for a later pre-draw; for
                        // example, width 300 with height 0 reports nothing.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterating a copy means a callback that changes the queue during
                            // onSizeReady cannot break the loop.
                            Iterator it = new ArrayList(callbacks).iterator();
                            while (it.hasNext()) {
                                ((ImageRequest) ((SizeCallback) it.next())).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // Removing a listener from an observer that is no longer alive throws,
                            // hence the check; the field is nulled either way.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(customDeterminer.layoutListener);
                            }
                            customDeterminer.layoutListener = null;
                            callbacks.clear();
                        }
                    }
                }
                return true;
            default:
                // Repeats the mode 0 steps against a plain-view determiner, logging under its own
                // tag.
                if (Log.isLoggable("ViewTarget", 2)) {
                    StringBuilder sb2 = new StringBuilder("OnGlobalLayoutListener called attachStateListener=");
                    sb2.append(this);
                    Log.v("ViewTarget", sb2.toString());
                }
                ViewSizeDeterminer viewDeterminer = (ViewSizeDeterminer) ref.get();
                if (viewDeterminer != null) {
                    ArrayList callbacks2 = viewDeterminer.callbacks;
                    if (!callbacks2.isEmpty()) {
                        View view2 = viewDeterminer.view;
                        int width2 = viewDeterminer.getTargetDimen(view2.getWidth(), view2.getLayoutParams() != null ? view2.getLayoutParams().width : 0, view2.getPaddingRight() + view2.getPaddingLeft());
                        if (view2.getLayoutParams() != null) {
                            layoutHeight = view2.getLayoutParams().height;
                        } else {
                            layoutHeight = 0;
                        }
                        int height2 = viewDeterminer.getTargetDimen(view2.getHeight(), layoutHeight, view2.getPaddingBottom() + view2.getPaddingTop());
                        if ((width2 > 0 || width2 == Integer.MIN_VALUE) && (height2 > 0 || height2 == Integer.MIN_VALUE)) {
                            Iterator it2 = new ArrayList(callbacks2).iterator();
                            while (it2.hasNext()) {
                                ((ImageRequest) ((SizeCallback) it2.next())).onSizeReady(width2, height2);
                            }
                            ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                            if (viewTreeObserver2.isAlive()) {
                                viewTreeObserver2.removeOnPreDrawListener(viewDeterminer.layoutListener);
                            }
                            viewDeterminer.layoutListener = null;
                            callbacks2.clear();
                        }
                    }
                }
                return true;
        }
    }
}
