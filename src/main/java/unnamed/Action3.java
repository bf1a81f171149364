/*
 * A callback contract with one no-argument perform method and a shared NoSourceInfo constant.
 */
package unnamed;

public interface Action3 {
    public static final NoSourceInfo EMPTY = new NoSourceInfo();

    void perform();
}
