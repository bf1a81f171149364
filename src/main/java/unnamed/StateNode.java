/*
 * Node of a state tree linking a machine state, its parent node and an active flag; toString
 * prints the state name, the flag and the parent's state name, or null at a root.
 */
package unnamed;

// 状态树节点
public final class StateNode {

    public MachineState state;

    public StateNode parent;

    public boolean active;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("state=");
        StateNode node = this;
        MachineState current = node.state;
        sb.append(current.getName());
        sb.append(",active=");
        sb.append(this.active);
        sb.append(",parent=");
        StateNode node2 = this;
        StateNode p0 = node2.parent;
        String name = (null == p0) ? "null" : p0.state.getName();
        sb.append(name);
        return sb.toString();
    }
}
