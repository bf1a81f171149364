package unnamed;

import io.noties.markwon.inlineparser.MarkwonInlineParser;

import org.commonmark.parser.Parser;

public final class ReplaceStateAction extends RenderVisitor {
    public final MarkwonInlineParser.FactoryBuilder state;

    @Override // unnamed.RenderVisitor
    public final void configureParser(Parser.Builder builder) {
        MarkwonInlineParser.FactoryBuilder factoryBuilder = this.state;
        // Gives the parser a new inline parser factory built from the builder's current
        // processors, so later changes to the builder do not reach this parser.
        builder.inlineParserFactory(factoryBuilder.build());
    }

    public ReplaceStateAction(MarkwonInlineParser.FactoryBuilder factoryBuilder) {
        this.state = factoryBuilder;
    }
}
