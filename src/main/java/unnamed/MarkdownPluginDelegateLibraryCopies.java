// MarkdownPluginDelegateLibraryCopies.java: kind 3 of MarkdownPluginDelegate (same package), unchanged and
// kept out of the build (build-excludes.txt). Kind 3 is the app's copy of Markwon's StrikethroughPlugin (parser
// extension CodeHolder(0) = StrikethroughExtension, span factory and visitor of the Strikethrough node BaseDefaults);
// its two creators (MarkdownDefaults.createMarkdownRenderer, AiConfigSupplier kind 1) now add
// io.noties.markwon.ext.strikethrough.StrikethroughPlugin.create() (pom: ext-strikethrough 4.6.2,
// commonmark-ext-gfm-strikethrough 0.13.0). Nothing else creates MarkdownPluginDelegate(3).
package unnamed;

import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import org.commonmark.parser.Parser;

import java.util.Collections;

final class MarkdownPluginDelegateLibraryCopies {
    private MarkdownPluginDelegateLibraryCopies() {
    }

    static void configureSpansFactory(MarkdownPluginDelegate self, MarkwonSpansFactory.Builder builder) {
        builder.setFactory(BaseDefaults.class, new SpanFactory(self, 0));
    }

    static void configureParser(MarkdownPluginDelegate self, Parser.Builder builder) {
        builder.extensions(Collections.singleton(new CodeHolder(0)));
    }

    static void configureVisitor(MarkdownPluginDelegate self, MarkwonVisitor.Builder builder) {
        builder.on(BaseDefaults.class, new PluginSpanFactory(self, 2));
    }
}
