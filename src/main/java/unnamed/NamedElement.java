/*
 * Tree node with a label; accept hands itself to visitor.visit.
 */
package unnamed;

public final class NamedElement extends TreeNode {
  public String label;

  @Override
  public void accept(TreeVisitor visitor) {
    visitor.visit(this);
  }
}
