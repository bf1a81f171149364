package unnamed;

/**
 * Type that ServiceBinder implements; written from it: no file calls a member of its own.
 */
public interface IServiceInterface {
}
