/*
 * Each call builds a new span object from the configuration passed in. Nothing is cached between
 * calls, so one factory can serve many nodes. Kinds 0 and 1 run identical code. Every kind checks
 * both arguments for null before doing anything else.
 */
package unnamed;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.CodeSpan;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Markwon span factory chosen by kind: 0 and 1 build the inline code span, 2 builds the image span
 * (an AsyncDrawable of the image's destination, loaded by the configuration's loader and sized by
 * its resolver), and any other kind returns null.
 */
public final class TextFactory implements SpanFactory {
    public final int kind;

    public TextFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (this.kind) {
            case 0: {
                // A null argument makes the Kotlin check throw, naming the parameter, before any
                // span is made.
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                Intrinsics.checkNotNullParameter(props, "props");
                MarkwonTheme theme = configuration.theme();
                Intrinsics.checkNotNullExpressionValue(theme, "theme(...)");
                // The span takes its look from the configuration's theme at the time of the call.
                return new CodeSpan(theme);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                Intrinsics.checkNotNullParameter(props, "props");
                MarkwonTheme theme = configuration.theme();
                Intrinsics.checkNotNullExpressionValue(theme, "theme(...)");
                return new CodeSpan(theme);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(configuration, "config");
                Intrinsics.checkNotNullParameter(props, "props");
                MarkwonTheme theme = configuration.theme();
                // require throws when the props carry no destination, so an image node without one
                // gets no span.
                String destination = ImageProps.DESTINATION.require(props);
                AsyncDrawableLoader imageLoader = configuration.asyncDrawableLoader();
                ImageSizeResolver sizeResolver = configuration.imageSizeResolver();
                // get returns null when no size was set, and that null is passed unchanged into
                // the AsyncDrawable.
                ImageSize imageSize = ImageProps.IMAGE_SIZE.get(props);
                AsyncDrawable imageHolder = new AsyncDrawable(destination, imageLoader, sizeResolver, imageSize);
                // A missing flag defaults to false, so the replacement text counts as a link only
                // when the props say so.
                Boolean linkFlag = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props, Boolean.FALSE);
                Intrinsics.checkNotNullExpressionValue(linkFlag, "get(...)");
                boolean booleanValue = linkFlag;
                // The drawable is aligned to the text baseline.
                return new AsyncDrawableSpan(theme, imageHolder, AsyncDrawableSpan.ALIGN_BASELINE, booleanValue);
            }
            default:
                Intrinsics.checkNotNullParameter(configuration, "configuration");
                Intrinsics.checkNotNullParameter(props, "props");
                // Other kinds still check both arguments, then return null, so no span object is
                // produced.
                return null;
        }
    }
}
