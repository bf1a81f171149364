package unnamed;

/**
 * Type that RemoteServiceStub implements; written from it: no file calls a member of its own.
 */
public interface IRemoteService {
}
