/*
 * Holds a key built from a character, two strings, a weight and a list, and hashes only the
 * character and the two strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeKey2 {

    public final char second;

    public final double weight;

    public final List items;

    public final String first;
    public final String page;

    public CompositeKey2(
            ArrayList items,
            char second,
            double weight,
            String first,
            String page) {
        this.items = items;
        this.second = second;
        this.weight = weight;
        this.first = first;
        this.page = page;
    }

    @Override
    public final int hashCode() {
        // Passes page as combineHash's first string and first as its second.
        return combineHash(second, page, first);
    }

    /**
     * Computes (second*31 + hash(first))*31 + hash(page); with 'A' (65), "a" and "b" this is
     * 65570, and swapping the two strings gives 65600, so argument order matters.
     */
    public static int combineHash(char second, String first, String page) {
        int result = second * 31;
        result = (result + first.hashCode()) * 31;
        return page.hashCode() + result;
    }
}
