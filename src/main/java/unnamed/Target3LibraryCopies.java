package unnamed;

/**
 * Target3.of, unchanged code of Target3 (a subclass of Glide's RequestOptions): no file calls it, and it
 * reads Source3 and a setSource option that no class holds. Kept out of the build.
 */
public abstract class Target3LibraryCopies {
    public static Target3 of(Source3 source3) {
        return (Target3) new Target3().setSource(source3);
    }
}
