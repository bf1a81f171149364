/*
 * A tree node holding mutable literal text, which is handed to a visitor through accept.
 */
package unnamed;

public final class LiteralExpression extends TreeNode {
    public String text;

    public LiteralExpression(String str) {
        this.text = str;
    }

    @Override
    public final String describe() {
        // A null text prints as "literal=null" through string concatenation.
        return "literal=" + this.text;
    }

    @Override
    public final void accept(TreeVisitor treeVisitor) {
        treeVisitor.visit(this);
    }
}
