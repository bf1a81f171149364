/*
 * Names three boundary kinds, in ordinal order Middle, Open, Close.
 */
package unnamed;

public enum BoundaryKind {
        Middle,
        Open,
        Close
    }
