/*
 * Supplies the commonmark parser with inline parsers. On each create call it merges the factory's
 * own delimiter-processor list with any supplied by the parser context. The factory's own lists
 * are read on each call but never changed by it.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.noties.markwon.inlineparser.MarkwonInlineParser;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;
import org.commonmark.parser.InlineParserFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Markwon's inline parser factory form: builds a MarkwonInlineParser from the primary list (inline
 * processors) and the secondary list (delimiter processors), with the context's custom delimiter
 * processors added after the secondary list.
 */
public final class MergingFactory implements InlineParserFactory {
    /**
     * Passed to every created parser without change.
     */
    public final List primary;
    public final List secondary;
    /**
     * Handed to MarkwonInlineParser unchanged. It is false unless set through the second
     * constructor or assigned later.
     */
    public boolean enabled;

    /**
     * Starts with empty lists of initial capacity 3 and enabled false.
     */
    public MergingFactory() {
        this.primary = new ArrayList(3);
        this.secondary = new ArrayList(3);
    }

    /**
     * Keeps the given lists themselves, so later changes to them show up in parsers created
     * afterwards.
     */
    public MergingFactory(boolean enabled, @NonNull List primary, List secondary) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public final InlineParser create(@NonNull InlineParserContext componentRegistry) {
        int secondarySize;
        List secondaryComponentList = componentRegistry.getCustomDelimiterProcessors();
        // A null list from the context counts as no custom processors.
        if (secondaryComponentList != null) {
            secondarySize = secondaryComponentList.size();
        } else {
            secondarySize = 0;
        }
        List cacheFactorys = this.secondary;
        // Copies only when the context adds processors; otherwise the factory's own list is
        // passed. For example, 2 own and 1 custom processors give a new list of 3, own ones first.
        if (secondarySize > 0) {
            List secondaryComponentList2 = new ArrayList(cacheFactorys.size() + secondarySize);
            secondaryComponentList2.addAll(cacheFactorys);
            secondaryComponentList2.addAll(secondaryComponentList);
            cacheFactorys = secondaryComponentList2;
        }
        return new MarkwonInlineParser(componentRegistry, this.enabled, this.primary, cacheFactorys);
    }
}
