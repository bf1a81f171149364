/*
 * Base layout that keeps a span's recorded size in step with its own measured size: after each
 * measure pass it copies any changed width or height into the span and then tells the measure
 * listener the span's start. The span must be set before the first measure, since reading it
 * earlier throws. The target text view and video risk map are only stored here for callers and
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.feature.aiso.view.WrapHeightExposureConstraintLayout;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class StreamSpanLayout extends WrapHeightExposureConstraintLayout {
    public Function1 onMeasureListener;
    public LayoutParamsBase span;
    public StreamTextView targetTextView;
    public ConcurrentSkipListMap<String, ? extends Set<String>> videoRiskPassResultMap;

    public StreamSpanLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final Function1 getOnMeasureListener() {
        return this.onMeasureListener;
    }

    /**
     * Throws UninitializedPropertyAccessException while no span has been set.
     */
    public LayoutParamsBase getSpan() {
        LayoutParamsBase layoutParamsBase = this.span;
        if (layoutParamsBase != null) {
            return layoutParamsBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("span");
        throw null;
    }

    public final StreamTextView getTargetTextView() {
        return this.targetTextView;
    }

    public final ConcurrentSkipListMap<String, ? extends Set<String>> getVideoRiskPassResultMap() {
        return this.videoRiskPassResultMap;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a size change notifies: measuring 300x120 onto a span holding 0x0 updates it and
        // calls the listener, while a second 300x120 pass does nothing.
        if (getSpan().width != getMeasuredWidth() || getSpan().height != getMeasuredHeight()) {
            getSpan().width = getMeasuredWidth();
            getSpan().height = getMeasuredHeight();
            Function1 listener = this.onMeasureListener;
            if (listener != null) {
                listener.invoke(getSpan().start);
            }
        }
    }

    public final void setOnMeasureListener(Function1 listener) {
        this.onMeasureListener = listener;
    }

    /**
     * Rejects null, so once set the span can be replaced but never cleared.
     */
    public void setSpan(LayoutParamsBase layoutParamsBase) {
        Intrinsics.checkNotNullParameter(layoutParamsBase, "<set-?>");
        this.span = layoutParamsBase;
    }

    public final void setTargetTextView(StreamTextView streamTextView) {
        this.targetTextView = streamTextView;
    }

    public final void setVideoRiskPassResultMap(ConcurrentSkipListMap<String, ? extends Set<String>> concurrentSkipListMap) {
        this.videoRiskPassResultMap = concurrentSkipListMap;
    }
}
