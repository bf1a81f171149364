package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.ImageProps;

import org.commonmark.node.Image;
import org.commonmark.node.Link;

/**
 * The image node visitor MarkdownPluginDelegate kind 1 registers beside its image span factory (TextFactory kind 2):
 * it sets the image's destination and link flag on the render props and applies the configured image span, as
 * Markwon's core image visitor does.
 */
public final class DefaultSpanFactory implements MarkwonVisitor.NodeVisitor<Image> {
    public static final DefaultSpanFactory INSTANCE = new DefaultSpanFactory();

    @Override
    public void visit(MarkwonVisitor visitor, Image image) {
        SpanFactory spanFactory = visitor.configuration().spansFactory().get(Image.class);
        if (spanFactory == null) {
            visitor.visitChildren(image);
            return;
        }
        int length = visitor.length();
        visitor.visitChildren(image);
        // An image with no alt text still needs one character to carry its span.
        if (length == visitor.length()) {
            visitor.builder().append('\uFFFC');
        }
        MarkwonConfiguration configuration = visitor.configuration();
        RenderProps props = visitor.renderProps();
        ImageProps.DESTINATION.set(props, configuration.imageDestinationProcessor().process(image.getDestination()));
        ImageProps.REPLACEMENT_TEXT_IS_LINK.set(props, image.getParent() instanceof Link);
        ImageProps.IMAGE_SIZE.set(props, null);
        visitor.setSpans(length, spanFactory.getSpans(configuration, props));
    }
}
