package unnamed;

public interface ResourceDecoder {
    boolean canHandle(Object obj);

    DecodedResource decode(Object obj, int i, int i2, OptionValues optionValues);
}
