/*
 * Abstract hook that builds a ProcessorChain from a commonmark ParserState and MatchedBlockParser.
 */
package unnamed;

import org.commonmark.parser.block.MatchedBlockParser;
import org.commonmark.parser.block.ParserState;

public abstract class ResultConverter {
    public abstract ProcessorChain convert(ParserState request, MatchedBlockParser options);
}
