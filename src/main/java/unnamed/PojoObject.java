package unnamed;

/**
 * The base type of the property objects that a PropertyBag backs (CardListenerHandler kind 0 serves
 * their getters and setters from the bag); PropertyBag rejects any class that is not one. No member
 * of it is called.
 */
public interface PojoObject {
}
