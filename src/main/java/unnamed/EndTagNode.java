package unnamed;

/**
 * Represents an end tag node.
 */
public final class EndTagNode extends Node {
   /**
    * Returns a readable string representation of the end tag.
    * @return "&lt;/name&gt;"
    */
   @Override
   public final String toString() {
      // A name of "div" gives "</div>".
      String text = "</" + this.name() + ">";
      return text;
   }

   public EndTagNode(TokenType type) {
      super(type);
   }
}
