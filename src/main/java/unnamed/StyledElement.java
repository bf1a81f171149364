/*
 * Tree node holding text, a font name, an index range and a delimiter; accept calls
 * visitStyledElement.
 */
package unnamed;

public final class StyledElement extends VisitableBase {
    public String fontName;
    public int startIndex;
    public int endIndex;
    public String text;
    public char delimiter;

    @Override
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visitStyledElement(this);
    }
}
