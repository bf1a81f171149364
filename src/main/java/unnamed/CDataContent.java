/*
 * Renders the inherited text as an XML CDATA section: the opening marker, then the text and
 * closing marker added by a helper.
 */
package unnamed;

public final class CDataContent extends TextContent {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<![CDATA[");
        return StringUtils3.appendPairAndBuild(sb, this.text, "]]>");
    }
}
