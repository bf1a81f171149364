/*
 * Enumerates two modes, Document and RenderOptions, as plain constants.
 */
package unnamed;

public enum DocumentMode {
    Document,
    RenderOptions
}
