package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span factory chosen by kind: 0 and 1 build a themed span, 2 builds an image span, and any other
 * kind returns null.
 */
public final class TextFactory implements SpanProvider {
    public final int kind;

    public TextFactory(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.SpanProvider
    public final Object map(ComponentHolder componentHolder, TypeRegistry typeRegistry) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(componentHolder, "configuration");
                Intrinsics.checkNotNullParameter(typeRegistry, "props");
                TextTheme theme = componentHolder.theme;
                Intrinsics.checkNotNullExpressionValue(theme, "theme(...)");
                return new ThemedSpan(theme);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(componentHolder, "configuration");
                Intrinsics.checkNotNullParameter(typeRegistry, "props");
                TextTheme theme = componentHolder.theme;
                Intrinsics.checkNotNullExpressionValue(theme, "theme(...)");
                return new ThemedSpan(theme);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(componentHolder, "config");
                Intrinsics.checkNotNullParameter(typeRegistry, "props");
                TextTheme theme = componentHolder.theme;
                // The destination property is required. Size and link flag are optional, and a
                // missing link flag is read as false.
                String destination = (String) ImageProps.DESTINATION.require(typeRegistry);
                ImageLoader imageLoader = componentHolder.imageLoader;
                v82 sizeResolver = componentHolder.sizeResolver;
                PropKey sizeKey = ImageProps.SIZE_KEY;
                ImageSize imageSize = (ImageSize) typeRegistry.values.get(sizeKey);
                ImageHolder imageHolder = new ImageHolder(destination, imageLoader, sizeResolver, imageSize);
                Object linkFlag = typeRegistry.get(ImageProps.LINK_FLAG, Boolean.FALSE);
                Intrinsics.checkNotNullExpressionValue(linkFlag, "get(...)");
                boolean booleanValue = (Boolean) linkFlag;
                return new DrawableSpan(theme, imageHolder, 1, booleanValue);
            }
            default:
                Intrinsics.checkNotNullParameter(componentHolder, "configuration");
                Intrinsics.checkNotNullParameter(typeRegistry, "props");
                return null;
        }
    }
}
