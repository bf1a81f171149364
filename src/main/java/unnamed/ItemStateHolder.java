/*
 * Tracks item check state in a SparseBooleanBuilder; updateItem adds the position when checked is
 * true.
 */
package unnamed;

public final class ItemStateHolder {
    public final SparseBooleanBuilder state = new SparseBooleanBuilder(1);

    public final void updateItem(int position, boolean checked) {
        SparseBooleanBuilder sparseBooleanBuilder = this.state;
        if (checked) {
            sparseBooleanBuilder.add(position);
        } else {
            sparseBooleanBuilder.getClass();
        }
    }
}
