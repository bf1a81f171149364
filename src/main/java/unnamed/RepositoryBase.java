package unnamed;

/**
 * Marker of a type as the type system code sees it (KotlinType implements it, SearchListener
 * extends it; ListDataSource and the type resolvers take it): no members, as its users call none.
 */
public interface RepositoryBase {
}
