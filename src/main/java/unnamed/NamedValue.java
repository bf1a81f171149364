/*
 * Pairs a name with a BaseTask. toString joins them with a space, so the name "a" and a null value
 * give "a null".
 */
package unnamed;

public final class NamedValue extends BaseTask {
    public final String name;
    public final BaseTask value;

    public NamedValue(String str, BaseTask baseTask) {
        this.name = str;
        this.value = baseTask;
    }

    @Override
    public final String toString() {
        return this.name + " " + this.value;
    }
}
