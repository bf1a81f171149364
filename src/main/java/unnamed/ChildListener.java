package unnamed;

/**
 * Listens to a row's nested child list (LocalDataViewHolder detaches it with attach(null) when the
 * row is recycled).
 */
public interface ChildListener {
    void attach(Object target);
}
