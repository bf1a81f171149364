/*
 * Abstract base that keeps the non-null table names it was given; subclasses report their tables
 * through collectTables.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class TableQuery {
    public final String[] tables;

    public TableQuery(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "tables");
        this.tables = strArr;
    }

    public abstract void collectTables(Set set);
}
