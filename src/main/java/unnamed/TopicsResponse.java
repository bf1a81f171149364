/*
 * A value holder for a list of topics whose equality ignores order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class TopicsResponse {
    public final List topics;

    public TopicsResponse(ArrayList arrayList) {
        // Keeps the given list itself, so later changes to that list change this object's equality
        // and hash.
        this.topics = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsResponse)) {
            return false;
        }
        List list = this.topics;
        // The size check stops lists of different length from matching. Lists like [a, a, b] and
        // [a, b, b] still compare equal, because they have the same size and the same set.
        if (list.size() != ((TopicsResponse) obj).topics.size()) {
            return false;
        }
        // Order of topics does not matter.
        return Intrinsics.areEqual(new HashSet(list), new HashSet(((TopicsResponse) obj).topics));
    }

    @Override
    public final int hashCode() {
        // Hashing the set agrees with equals, so equal responses get equal hashes whatever their
        // order.
        return Objects.hash(new HashSet(this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
