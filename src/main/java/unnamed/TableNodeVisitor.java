/*
 * Table node handler for a markdown visitor, where kind chooses the node type: 0 is the table
 * body, 1 a row, 2 the head, and any other value a cell. Each branch casts the node to its type,
 * so a mismatched kind throws ClassCastException. Rows and heads are delegated to
 * TableState.visitChildren with the shared state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TableNodeVisitor implements ResultCallback6 {
    public final int kind;
    public final TableState state;

    public TableNodeVisitor(TableState tableState, int i) {
        this.kind = i;
        this.state = tableState;
    }

    @Override
    public final void onResult(TreeNode node, MarkdownVisitor visitor) {
        int i = 0;
        switch (this.kind) {
            case 0:
                TableBodyNode tableBody = (TableBodyNode) node;
                CoreUtils.checkParameterNotNull(visitor, "visitor");
                CoreUtils.checkParameterNotNull(tableBody, "tableBody");
                visitor.visit(tableBody);
                // The row index is reset only after the body's content has been visited.
                this.state.rowIndex = 0;
                return;
            case 1:
                TableRowNode tableRow = (TableRowNode) node;
                CoreUtils.checkParameterNotNull(visitor, "visitor");
                CoreUtils.checkParameterNotNull(tableRow, "tableRow");
                TableState.visitChildren(this.state, visitor, tableRow);
                return;
            case 2:
                TableHeadNode tableHead = (TableHeadNode) node;
                CoreUtils.checkParameterNotNull(visitor, "visitor");
                CoreUtils.checkParameterNotNull(tableHead, "tableHead");
                TableState.visitChildren(this.state, visitor, tableHead);
                return;
            default:
                TableCellNode tableCell = (TableCellNode) node;
                CoreUtils.checkParameterNotNull(visitor, "visitor");
                CoreUtils.checkParameterNotNull(tableCell, "tableCell");
                // Allocating before visiting lets the cell's rendered text be read back from
                // textStore at this index afterwards.
                int allocateIndex = visitor.allocateIndex();
                visitor.visit(tableCell);
                if (this.state.cells == null) {
                    // Created on the first cell, with room for two.
                    this.state.cells = new ArrayList(2);
                }
                List cells = this.state.cells;
                if (cells != null) {
                    CellAlignment alignment = tableCell.alignment;
                    if (alignment != null) {
                        // Alignment code: ordinal 1 gives 1, ordinal 2 gives 2, and ordinal 0 or a
                        // null alignment gives 0.
                        int ordinal = alignment.ordinal();
                        if (ordinal == 1) {
                            i = 1;
                        } else if (ordinal == 2) {
                            i = 2;
                        }
                    }
                    SpannableTextBuilder spanned = visitor.textStore.get(allocateIndex);
                    cells.add(new Cell(i, spanned));
                }
                // Overwritten on each cell, so it reflects only the most recently visited one.
                this.state.lastDetached = tableCell.isDetached;
                return;
        }
    }
}
