/*
 * Session factory bound to one CharToken. createSession casts the request's source to
 * GlyphProvider, fetches the glyph for that token at the request's index, and wraps it in a
 * GlyphDrawable. getSource ignores its argument and returns the bound token.
 */
package unnamed;

public final class SourceSessionFactory extends SessionFactory {
    public final CharToken source;

    public SourceSessionFactory(CharToken charToken) {
        this.source = charToken;
    }

    @Override
    public final Bounds createSession(RequestArgs requestArgs) {
        return new GlyphDrawable(((GlyphProvider) requestArgs.source).getGlyph(this.source, requestArgs.index));
    }

    @Override
    public final CharToken getSource(RequestSource requestSource) {
        return this.source;
    }
}
