package unnamed;

public class Target3 extends BaseOptions {
    public static Target3 sInstance;

    public static Target3 of(Source3 source3) {
        return (Target3) new Target3().setSource(source3);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Target3 can be equal. hashCode delegates to the superclass to stay
        // consistent with this.
        if (obj instanceof Target3) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
