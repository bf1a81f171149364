/*
 * Builds a TextSymbol for the stored url and the request's source. Without an override, the symbol
 * uses the constructor's flags and the default typeface. With a StringPair2 override, the style
 * bits come from the request's TextStyle and the typeface from one of the pair's two strings.
 */
package unnamed;

public final class HttpRequestLoader extends Measurable {
    public final int flags;
    public StringPair2 override;
    public final String url;

    public HttpRequestLoader(String str, int i) {
        this.url = str;
        this.flags = i;
    }

    @Override
    public final Symbol createResult(RequestArgs requestArgs) {
        StringPair2 stringPair2 = this.override;
        if (stringPair2 == null) {
            return new TextSymbol(this.url, this.flags, TextStyle.from(requestArgs.source), TextSymbol.DEFAULT_TYPEFACE);
        }
        TextStyle textStyle = (TextStyle) requestArgs.style;
        // Italic adds 2 and bold adds 1, so bold italic gives 3 and plain text 0; the
        // constructor's flags are ignored on this path.
        int i = (textStyle.italic ? 2 : 0) | (textStyle.bold ? 1 : 0);
        TypefaceSpec typefaceSpec;
        // Prefer one side of the pair and fall back to the other when it is missing
        if (textStyle.preferKey) {
            String key = stringPair2.key;
            typefaceSpec = key == null ? new TypefaceSpec(stringPair2.value) : new TypefaceSpec(key);
        } else {
            String value = stringPair2.value;
            typefaceSpec = value == null ? new TypefaceSpec(stringPair2.key) : new TypefaceSpec(value);
        }
        return new TextSymbol(this.url, i, TextStyle.from(requestArgs.source), typefaceSpec);
    }

    /**
     * Flags are fixed at 0 here, because createResult derives them from the request style whenever
     * an override is set.
     */
    public HttpRequestLoader(String str, StringPair2 stringPair2) {
        this(str, 0);
        this.override = stringPair2;
    }
}
