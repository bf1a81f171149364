/*
 * Tree leaf that holds text, label and hint strings, and passes itself to the visitor's visit
 * method.
 */
package unnamed;

public final class TextLeafNode extends TreeNode {
  public String hint;

  public String label;

  public String text;

  @Override
  public final void accept(TreeVisitor visitor) {
    visitor.visit(this);
  }
}
