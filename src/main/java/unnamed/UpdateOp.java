/*
 * Mutable record of one list change. cmd is 1 for add, 2 for remove, 4 for update and 8 for move,
 * as toString prints them. equals treats two adjacent moves with swapped positions as the same
 * move. hashCode uses cmd, positionStart and itemCount.
 */
package unnamed;

public final class UpdateOp
{
    public int cmd;
    public int positionStart;
    public Object payload;
    public int itemCount;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateOp)) {
            return false;
        }
        final UpdateOp updateOp = (UpdateOp)o;
        final int cmd = this.cmd;
        if (cmd != updateOp.cmd) {
            return false;
        }
        // For a move, swapping positionStart and itemCount one apart describes the same swap.
        // Example: (8, 2, 3) equals (8, 3, 2) with payloads ignored.
        if (cmd == 8 && Math.abs(this.itemCount - this.positionStart) == 1 && this.itemCount == updateOp.positionStart && this.positionStart == updateOp.itemCount) {
            return true;
        }
        if (this.itemCount != updateOp.itemCount) {
            return false;
        }
        if (this.positionStart != updateOp.positionStart) {
            return false;
        }
        // Payloads are compared with equals, and two null payloads count as equal.
        if (this.payload != null) {
            if (!this.payload.equals(updateOp.payload)) {
                return false;
            }
        }
        else if (updateOp.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.cmd * 31 + this.positionStart) * 31 + this.itemCount;
    }

    @Override
    public final String toString() {
        // Example output: identity hash in hex, then "[add,s:0c:2,p:null]". Unknown commands print
        // "??".
        final StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        switch (this.cmd) {
            default: {
                sb.append("??");
                break;
            }
            case 1: {
                sb.append("add");
                break;
            }
            case 2: {
                sb.append("rm");
                break;
            }
            case 8: {
                sb.append("mv");
                break;
            }
            case 4: {
                sb.append("up");
                break;
            }
        }
        sb.append(",s:").append(this.positionStart);
        sb.append("c:").append(this.itemCount);
        sb.append(",p:").append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
