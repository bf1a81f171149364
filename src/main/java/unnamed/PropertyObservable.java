package unnamed;

/**
 * Add and remove callbacks for property change notifications.
 */
public interface PropertyObservable {
    void addOnPropertyChangedCallback(vh6 callback);

    void removeOnPropertyChangedCallback(vh6 callback);
}
