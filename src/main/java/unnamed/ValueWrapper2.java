/*
 * Holds either a TextView with its tint list and mode, or formula render settings with the
 * executor that renders them. The field meanings depend on which constructor built the object. The
 * two copy constructors duplicate the render settings into a new FloatValue and carry over the
 * three flags. They reuse the source's executor, or create one when the source has none. Objects
 * built from FloatValue directly start without an executor, so their first copy always creates
 * one.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * What view and tintMode hold depends on the constructor: either a TextView with a PorterDuff
 * mode, or the markdown formula render settings (FloatValue) with an ExecutorService. The
 * TextView tint helpers the decompiled class also held are in ValueWrapper2LibraryCopies.
 */
public final class ValueWrapper2 {
    public boolean hasTint;
    public boolean hasTintMode;
    /**
     * Fixed by the constructor: the TextView and FloatValue constructors take it as an argument,
     * the copies set 5 or 3.
     */
    public final int mode;
    public final Object view;
    public ColorStateList tintList;
    /**
     * Holds a PorterDuff mode for the TextView form, or an ExecutorService for the render-settings
     * form.
     */
    public Object tintMode;
    public boolean tintApplied;

    public ValueWrapper2(TextView textView, int mode) {
        this.mode = mode;
        this.tintList = null;
        this.tintMode = null;
        this.hasTint = false;
        this.hasTintMode = false;
        this.view = textView;
    }

    /**
     * Builds a mode-5 copy. When the source has no executor, it creates a pool of exactly 10
     * threads with an unbounded queue. Allowing core threads to time out lets all ten exit after
     * 60 seconds idle.
     */
    public ValueWrapper2(ValueWrapper2 valueWrapper2, int i) {
        this.mode = 5;
        FloatValue renderSettings = (FloatValue) valueWrapper2.view;
        this.view = new FloatValue(renderSettings);
        switch (valueWrapper2.mode) {
            case 4:
                this.hasTint = valueWrapper2.hasTint;
                break;
            default:
                this.hasTint = valueWrapper2.hasTint;
                break;
        }
        switch (valueWrapper2.mode) {
            case 4:
                this.hasTintMode = valueWrapper2.hasTintMode;
                break;
            default:
                this.hasTintMode = valueWrapper2.hasTintMode;
                break;
        }
        switch (valueWrapper2.mode) {
            case 4:
                this.tintApplied = valueWrapper2.tintApplied;
                break;
            default:
                this.tintApplied = valueWrapper2.tintApplied;
                break;
        }
        // The source's tint list is not carried over.
        this.tintList = null;
        ExecutorService executorService = null;
        switch (valueWrapper2.mode) {
            case 4:
                executorService = (ExecutorService) valueWrapper2.tintMode;
                break;
            default:
                executorService = (ExecutorService) valueWrapper2.tintMode;
                break;
        }
        if (executorService == null) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(10, 10, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("HnMdLatex"));
            pool.allowCoreThreadTimeOut(true);
            executorService = pool;
        }
        this.tintMode = executorService;
    }

    /**
     * Builds a mode-3 copy. Missing executors are replaced by a cached thread pool rather than the
     * fixed pool used for mode 5.
     */
    public ValueWrapper2(ValueWrapper2 valueWrapper2) {
        this.mode = 3;
        FloatValue renderSettings = (FloatValue) valueWrapper2.view;
        this.view = new FloatValue(renderSettings);
        this.hasTint = valueWrapper2.hasTint;
        this.hasTintMode = valueWrapper2.hasTintMode;
        this.tintApplied = valueWrapper2.tintApplied;
        this.tintList = null;
        ExecutorService executorService = (ExecutorService) valueWrapper2.tintMode;
        this.tintMode = executorService == null ? Executors.newCachedThreadPool() : executorService;
    }

    /**
     * Both branches store the settings and set hasTint to true. tintMode stays null, so any
     * executor comes only from a later copy.
     */
    public ValueWrapper2(FloatValue renderSettings, int mode) {
        this.mode = mode;
        if (mode != 4) {
            this.hasTint = true;
            this.view = renderSettings;
            return;
        }
        this.view = renderSettings;
        this.hasTint = true;
    }
}
