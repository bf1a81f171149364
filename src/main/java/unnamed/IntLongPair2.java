/*
 * Immutable pair of an int count and a long time.
 */
package unnamed;

public final class IntLongPair2
{
    public final int   count;
    public final long time;

    public IntLongPair2( int count, long time )
    {
        this.count = count;
        this.time  = time;
    }
}
