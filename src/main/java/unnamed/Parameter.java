package unnamed;

/**
 * One key/value entry of an AttributeTable, as ParameterIterator hands it out: the trimmed value, the key and the table it was read from.
 */
public final class Parameter {
    public String key;
    public String value;
    public AttributeTable source;
}
