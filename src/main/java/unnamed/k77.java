package unnamed;

/**
 * Returns the value of property as seen from owner.
 */
public interface k77 {
    Object getValue(Object owner, p25 property);
}
