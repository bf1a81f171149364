package unnamed;

/** A node of the vector-drawing document tree: an element or a piece of text content. */
public interface ContentNode {
}
