package unnamed;

public final class SessionTask extends TypedFlags {
    public final HeaderBuffer callback;

    /**
     * Passes 3 as the second superclass argument.
     */
    public SessionTask(int i, HeaderBuffer headerBuffer) {
        super(i, 3);
        this.callback = headerBuffer;
    }
}
