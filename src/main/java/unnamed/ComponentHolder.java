package unnamed;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSizeResolver;
import io.noties.markwon.image.destination.ImageDestinationProcessor;
import io.noties.markwon.syntax.SyntaxHighlight;

/**
 * Mutable holder; every field is null until a caller assigns it. It holds what Markwon's
 * MarkwonConfiguration holds, in its order: theme, image loader, syntax highlight, link resolver,
 * image destination processor, image size resolver and span factories.
 */
public final class ComponentHolder {
    public MarkwonTheme navigator;
    public AsyncDrawableLoader screenState;
    public SyntaxHighlight dataSource;
    public LinkResolver eventSink;
    public ImageDestinationProcessor settingsStore;
    public ImageSizeResolver nullSafety;
    public MarkwonSpansFactory resultHandler;
}
