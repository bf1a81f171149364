package unnamed;

/**
 * Type that AbstractBinderStub2 implements; written from it: no file calls a member of its own.
 */
public interface BinderInterface {
}
