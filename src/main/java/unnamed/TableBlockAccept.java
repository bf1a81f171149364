/*
 * Singleton callback that takes a commonmark TableBlock through a Sink in order: begin, read the
 * column count, lay out, visit with a new empty TableCell, end.
 */
package unnamed;

import org.commonmark.ext.gfm.tables.TableBlock;
import org.commonmark.ext.gfm.tables.TableCell;

import kotlin.jvm.internal.Intrinsics;

public final class TableBlockAccept
        implements ResultCallback6 {
    public static final TableBlockAccept INSTANCE = new TableBlockAccept();

    @Override
    public final void onResult(TreeNode treeNode, Sink mlSink) {
        // A node that is not a TableBlock throws ClassCastException here, before the null checks
        // run.
        TableBlock node = (TableBlock) treeNode;
        Intrinsics.checkNotNullParameter(mlSink, "visitor");
        Intrinsics.checkNotNullParameter(node, "tableBlock");
        mlSink.beginTable(node);

        // The count is read before layoutTable, so visitColumn gets the value from before layout.
        int columnCount = mlSink.getColumnCount();
        mlSink.layoutTable(node);
        TableCell tableCell = new TableCell();

        mlSink.visitColumn(columnCount, tableCell);
        mlSink.endTable(node);
    }

}
