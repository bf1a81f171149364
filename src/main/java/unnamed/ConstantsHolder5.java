/*
 * Holds one shared HttpClientHolder, created when this class is first initialized.
 */
package unnamed;

public abstract class ConstantsHolder5 {
    public static final HttpClientHolder instance = new HttpClientHolder();
}
