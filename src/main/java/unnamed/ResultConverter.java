package unnamed;

/**
 * Turns a request into a ProcessorChain, shaped by the given options.
 */
public abstract class ResultConverter {
    public abstract ProcessorChain convert(ConvertRequest request, ConvertOptions options);
}
