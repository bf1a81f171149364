/*
 * Mutable key and value holder; toString writes the key, then hands the builder, the value and the
 * closing text to StringUtils3.appendPairAndBuild.
 */
package unnamed;

public final class CssProperty {
    public String key;
    public String value;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CssProperty{key='");
        sb.append(this.key);
        sb.append("', value='");
        return StringUtils3.appendPairAndBuild(sb, this.value, "'}");
    }
}
