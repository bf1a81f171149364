package unnamed;

/**
 * Lists none plus the nine pairings of x and y Min/Mid/Max alignment.
 */
public enum AspectAlign {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
