/*
 * Base for feed items that carry a public, mutable enabled flag, which starts false.
 */
package unnamed;

public abstract class AbstractToggleable implements FeedItem {
    public boolean enabled = false;
}
