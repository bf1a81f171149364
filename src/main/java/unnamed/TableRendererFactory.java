package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.ImageProps;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The answer's image span factory (MarkdownRenderConfig registers it for image nodes): each image becomes an
 * ImageSpan2 block for the answer floor, and its request (url and span) is added to the page's image state, per
 * floor, in the order the images appear; the answer header attaches an image view for each new request. An image
 * already requested for the floor keeps its request and span, so re-rendering the streaming answer adds nothing
 * twice. Used by its caller and the image state's readers.
 */
public final class TableRendererFactory implements SpanFactory {
    public final Function0 llmCodeProvider;
    public final MutableStateFlow imageState;
    public final Function0 contextProvider;
    public final int floorIndex;

    public TableRendererFactory(Function0 llmCodeProvider, MutableStateFlow imageState, Function0 contextProvider, int floorIndex) {
        this.llmCodeProvider = llmCodeProvider;
        this.imageState = imageState;
        this.contextProvider = contextProvider;
        this.floorIndex = floorIndex;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        String url = ImageProps.DESTINATION.require(props);
        if (this.imageState == null) {
            ImageSpan2 span = new ImageSpan2();
            span.riskKey = this.floorIndex;
            return span;
        }
        Map current = (Map) this.imageState.getValue();
        List requests = current == null ? null : (List) current.get(this.floorIndex);
        if (requests != null) {
            for (Object request : requests) {
                if (url.equals(((MarkdownImageRequest) request).url)) {
                    return ((MarkdownImageRequest) request).span;
                }
            }
        }
        ImageSpan2 span = new ImageSpan2();
        span.riskKey = this.floorIndex;
        List updated = requests == null ? new ArrayList() : new ArrayList(requests);
        updated.add(new MarkdownImageRequest(url, null, span));
        Map next = current == null ? new ConcurrentHashMap() : new ConcurrentHashMap(current);
        next.put(this.floorIndex, updated);
        this.imageState.setValue(next);
        return span;
    }
}
