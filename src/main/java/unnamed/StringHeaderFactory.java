/*
 * Wraps one String so that equality, hash code and toString all follow that string.
 */
package unnamed;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringHeaderFactory)) {
            return false;
        }
        StringHeaderFactory that = (StringHeaderFactory) o;
        // A null value makes equals and hashCode throw NullPointerException.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringHeaderFactory{" +
                "value='" + value + '\'' +
                '}';
    }
}
