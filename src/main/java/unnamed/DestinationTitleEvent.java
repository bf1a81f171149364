/*
 * Immutable tree node holding a destination and a title, handed to a TreeVisitor by double
 * dispatch.
 */
package unnamed;

public final class DestinationTitleEvent extends TreeNode {
    public final String destination;
    public final String title;

    public DestinationTitleEvent(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public void accept(TreeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String describe() {
        // Example: destination "home" and title "Main" give "destination=home, title=Main"; a null
        // field prints as "null".
        StringBuilder sb = new StringBuilder("destination=");
        sb.append(this.destination);
        sb.append(", title=");
        sb.append(this.title);
        return sb.toString();
    }
}
