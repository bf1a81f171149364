package unnamed;

/**
 * Subclasses supply size, builders and writing; this type only declares them.
 */
public abstract class CacheKeyHolder implements MessageLite {
    public abstract int getSerializedSize();

    public abstract MessageBuilderBase newBuilderForType();

    public abstract MessageBuilderBase toBuilder();

    public abstract void writeTo(CodedOutputStream codedOutputStream);
}
