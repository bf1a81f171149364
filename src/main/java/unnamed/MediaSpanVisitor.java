package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

import kotlin.jvm.functions.Function0;

/**
 * Visits the answer's media nodes (MarkdownRenderConfig registers one per kind): kind 0 a video (VideoItemPayload,
 * VideoItemHolder span), 1 a rich media block (EmphasisNode, RichMediaLayoutParams), 2 an image group (ListNode,
 * AiImageSlot). Each node becomes one replacement character at the start of its own line carrying the block span,
 * which holds the item, the answer floor (riskKey) and its place in the text; StreamTextView hands the span to the
 * view that lays the block out over it. The span of an item is kept in the page's cache (the provider's holder),
 * so re-rendering the streaming answer keeps the same span and the block is not laid out twice. Used by its
 * callers and the spans' readers.
 */
public final class MediaSpanVisitor implements MarkwonVisitor.NodeVisitor<Node> {
    public final int floorIndex;
    public final int kind;
    public final Function0 cacheProvider;

    public MediaSpanVisitor(int floorIndex, int kind, Function0 cacheProvider) {
        this.floorIndex = floorIndex;
        this.kind = kind;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void visit(MarkwonVisitor visitor, Node node) {
        Object item;
        switch (this.kind) {
            case 0:
                item = ((VideoItemPayload) node).videoItem;
                break;
            case 1:
                item = ((EmphasisNode) node).media;
                break;
            default:
                item = ((ListNode) node).imageInfo;
                break;
        }
        LayoutParamsBase span = cachedSpan(item);
        if (span == null) {
            span = newSpan(item);
            Map cache = cache();
            if (cache != null && item != null) {
                cache.put(item, span);
            }
        }
        visitor.ensureNewLine();
        int start = visitor.length();
        visitor.builder().append('\uFFFC');
        span.start = start;
        span.end = visitor.length();
        span.riskKey = this.floorIndex;
        visitor.setSpans(start, span);
        visitor.forceNewLine();
    }

    private LayoutParamsBase newSpan(Object item) {
        switch (this.kind) {
            case 0: {
                VideoItemHolder span = new VideoItemHolder();
                span.videoItem = (com.hihonor.search.feature.aiso.data.model.VideoItem) item;
                return span;
            }
            case 1: {
                RichMediaLayoutParams span = new RichMediaLayoutParams();
                span.richMedia = (com.hihonor.search.feature.aiso.data.model.RichMedia) item;
                return span;
            }
            default: {
                AiImageSlot span = new AiImageSlot();
                span.imageInfo = (com.hihonor.search.feature.aiso.data.model.ImageInfo) item;
                return span;
            }
        }
    }

    private LayoutParamsBase cachedSpan(Object item) {
        Map cache = cache();
        return cache == null || item == null ? null : (LayoutParamsBase) cache.get(item);
    }

    /** The page's span cache of this kind: a map kept in the holder the provider gives (reset per search). */
    private Map cache() {
        Object holder = this.cacheProvider == null ? null : this.cacheProvider.invoke();
        if (!(holder instanceof ContextHolder)) {
            return null;
        }
        AtomicReference reference = ((ContextHolder) holder).referenceB;
        // Keyed by the item object itself: the parsers hand out the cached items, some of whose fields change later.
        reference.compareAndSet(null, Collections.synchronizedMap(new IdentityHashMap()));
        return (Map) reference.get();
    }
}
