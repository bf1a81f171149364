package unnamed;

/**
 * reason keeps the source context. The cause is either an unsupported-format exception or a plain
 * message.
 */
public final class DecodeFailedException extends Exception
{
	public final SourceHolder3 reason;
	
    public DecodeFailedException(final UnsupportedFormatException ex, final SourceHolder3 reason) {
        super(ex);
        this.reason = reason;
    }
    
    public DecodeFailedException(final String s, final SourceHolder3 reason) {
        super(s);
        this.reason = reason;
    }
}
