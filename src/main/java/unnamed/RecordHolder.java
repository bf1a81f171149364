/*
 * Holds a title, priority, URL and untyped tag Set in final fields; the constructor takes title
 * before priority.
 */
package unnamed;

import java.util.Set;

public final class RecordHolder {
    public final int priority;
    public final String title;
    public final String url;
    public final Set tags;

    public RecordHolder(String title, int priority, String url, Set tags) {
        this.priority = priority;
        this.title = title;
        this.url = url;
        this.tags = tags;
    }
}
