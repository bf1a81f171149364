/*
 * Immutable singly linked node holding a KotlinType and the next node.
 */
package unnamed;

public final class LinkedNode {
   public final KotlinType type;
   public final LinkedNode next;

   public LinkedNode(KotlinType type, LinkedNode next) {
      this.type = type;
      this.next = next;
   }
}
