/*
 * Turns a markdown string into a node tree, then into styled text, and then puts that text on a
 * StreamTextView. parse runs each plugin's processMarkdown over the input and feeds the result to
 * a ParserState one line at a time. It then runs the post-processors and TaskListVisitor passes
 * over the finished document. toSpanned lets plugins visit the tree, renders it through a Sink,
 * lets plugins visit the sink, and copies the collected text and spans into a
 * SpannableTextBuilder. show wraps setText in each plugin's before and after hooks. Every stage
 * walks the same plugin list in list order.
 */
package unnamed;

import io.noties.markwon.SpannableBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnswerRenderer {

    /**
     * Each hook walks this list in order, and in parse the output of one processMarkdown is the
     * input of the next.
     */
    public final List<RenderVisitor> plugins;
    public final CompositeCallback2 parseSettings;
    public final TextView.BufferType bufferType;
    public final PluginBuilder renderSettings;

    public AnswerRenderer(TextView.BufferType bufferType, CompositeCallback2 compositeCallback2, PluginBuilder pluginBuilder, List<RenderVisitor> list) {
        this.bufferType = bufferType;
        this.parseSettings = compositeCallback2;
        this.renderSettings = pluginBuilder;
        this.plugins = list;
    }

    public final VisitableNode3 parse(String markdown) {
        String processed = markdown;
        Iterator<RenderVisitor> it = plugins.iterator();
        while (it.hasNext()) {
            processed = it.next().processMarkdown(processed);
        }
        CompositeCallback2 paths = parseSettings;
        // The check runs only after the plugin chain, so a plugin that returns null also ends
        // here.
        if (processed == null) {
            throw new NullPointerException("input must not be null");
        }
        ParserState parser = new ParserState((List) paths.pendingTasks, (ParseOptions) paths.reason, (List) paths.searchCallback);
        int start = 0;
        // Feed the parser line by line; a "\r\n" pair counts as a single line break.
        while (start < processed.length() + 0) {
            int length = processed.length();
            int index = -1;
            // Finds the next '\n' or '\r' at or after start; -1 means no line break is left.
            for (int i = start; i < length; i++) {
                char ch = processed.charAt(i);
                if (ch == '\n' || ch == '\r') {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                break;
            }
            parser.addLine(processed.substring(start, index));
            int newlinePos = index + 1;
            // Example: for "a\r\nb" the break is found at 1 and the following '\n' moves start to
            // 3, so no empty line is added between a and b. A lone '\r' or '\n' advances start by
            // one.
            start = newlinePos < processed.length() && processed.charAt(index) == '\r' && processed.charAt(newlinePos) == '\n' ? index + 2 : newlinePos;
        }
        // Adds the text after the last break, or the whole input if it has no break. For "a\n"
        // start equals the length, so no empty trailing line is added; empty input adds nothing.
        if (processed.length() > 0 && (start == 0 || start < processed.length())) {
            parser.addLine(processed.substring(start));
        }
        parser.finish(parser.rootNode);
        ParseResult parserResult = new ParseResult(parser.blocks, parser.references);
        // The parser factory gets the collected blocks and references, and each post-processor
        // then receives its result in list order.
        ResultCallback8 parserResult2 = parser.parserFactory.parse(parserResult);
        Iterator<Block> postProcessIterator = parser.postProcessors.iterator();
        while (postProcessIterator.hasNext()) {
            postProcessIterator.next().process(parserResult2);
        }
        VisitableNode3 resultDocument = (VisitableNode3) parser.result.document;
        // The list entries themselves are not read: a new TaskListVisitor walks the document once
        // per entry, so an empty list means no pass.
        Iterator<SearchItemLongClickListener> postProcessIterator2 = ((List<SearchItemLongClickListener>) paths.listener).iterator();
        while (postProcessIterator2.hasNext()) {
            postProcessIterator2.next();
            DatabaseFactory taskListVisitor = new TaskListVisitor();
            taskListVisitor.visit(resultDocument);
        }
        return resultDocument;
    }

    public final SpannableTextBuilder toSpanned(VisitableNode3 document) {
        Iterator<RenderVisitor> plugins1 = plugins.iterator();

        while (plugins1.hasNext()) {
            plugins1.next().visitCodeBlock(document);
        }

        PluginBuilder renderSettings = this.renderSettings;
        PluginBuilder factories = (PluginBuilder) renderSettings.bindings;
        TagHandler htmlBlock = (TagHandler) renderSettings.dependency;
        TypeRegistry registry = new TypeRegistry(2);
        PlaybackStateListener configuredListener = (PlaybackStateListener) factories.dependency;

        // Uses a new SearchCallbackHub when no listener is configured, and the factory map is
        // passed as an unmodifiable view.
        Sink sink = new Sink(htmlBlock, registry, new SpanCollector(), Collections.unmodifiableMap((Map) factories.bindings), configuredListener != null ? configuredListener : new SearchCallbackHub());
        sink.render(document);
        Iterator<RenderVisitor> plugins2 = plugins.iterator();

        while (plugins2.hasNext()) {
            // Plugins get the sink after rendering and before spans are copied out, so anything
            // they add to its collector is included.
            plugins2.next().visitParagraph(sink);
        }

        SpannableTextBuilder spannableTextBuilder;

        SpanCollector spanCollector = sink.spans;
        spannableTextBuilder = new SpannableTextBuilder(spanCollector.text);
        Iterator<SpannableBuilder.Span> spanEntryIterator = ((ArrayDeque<SpannableBuilder.Span>) spanCollector.spans).iterator();


        // Spans are applied in the collector deque's iteration order, each with its own start, end
        // and flags.
        while (spanEntryIterator.hasNext()) {
            SpannableBuilder.Span spanEntry = spanEntryIterator.next();
            spannableTextBuilder.setSpan(spanEntry.what, spanEntry.start, spanEntry.end, spanEntry.flags);
        }

        return spannableTextBuilder;
    }

    /**
     * Every plugin's beforeSetText runs before the text is set with the configured buffer type,
     * and afterSetText runs after it.
     */
    public final void show(StreamTextView target, Spanned markdown) {
        Iterator<RenderVisitor> it = plugins.iterator();
        while (it.hasNext()) {
            it.next().beforeSetText(target, markdown);
        }

        target.setText(markdown, bufferType);
        for (RenderVisitor plugin : plugins) {
            plugin.afterSetText(target);
        }
    }
}
