/*
 * Holds one AisoResultViewModel reference, set when the object is built.
 */
package unnamed;

public final class ReferenceOwner {
    public final AisoResultViewModel owner;

    public ReferenceOwner(AisoResultViewModel owner) {
        this.owner = owner;
    }
}
