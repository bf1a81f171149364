/*
 * Holds tokenizer state: a token list, a read index starting at 0, a length, and two shared
 * splitters on ':' and '*'.
 */
package unnamed;

import java.util.ArrayList;

public final class DelimitedTokenizer {
    public static final CharSplitter colonSplitter = CharSplitter.ofChar(':');
    public static final CharSplitter starSplitter = CharSplitter.ofChar('*');
    public int length;
    public final ArrayList tokens = new ArrayList();
    public int index = 0;
}
