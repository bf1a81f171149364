/*
 * Checked exception that carries the Format it concerns, with either a wrapped
 * UnsupportedFormatException or a plain message as the cause.
 */
package unnamed;

public final class DecodeFailedException extends Exception
{
	public final com.google.android.exoplayer2.Format reason;
	
    public DecodeFailedException(final UnsupportedFormatException ex, final com.google.android.exoplayer2.Format reason) {
        super(ex);
        this.reason = reason;
    }
    
    public DecodeFailedException(final String s, final com.google.android.exoplayer2.Format reason) {
        super(s);
        this.reason = reason;
    }
}
