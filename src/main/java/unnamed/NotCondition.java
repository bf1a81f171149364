/*
 * Filter that matches only when none of its operand conditions evaluate true, so an empty operand
 * list always matches.
 */
package unnamed;

import java.util.List;

public final class NotCondition implements Filter {

    public List operands;

    @Override
    public final boolean matches(ActionCallback2 dataFetcher, LayoutContext layoutContext) {
        // Returns false at the first operand that evaluates true and skips the rest.
        for (var operand : operands) {
            if (TaskListeners.evaluate(dataFetcher, (TraceList) operand, layoutContext)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("not(");
        return StringFormat.appendAndClose(sb, operands, ")");
    }
}
