// Stand-in for the next-gen mobile ads SDK's exception that SuspendingRunner names ConvertedException (no registry serves the
// SDK; no file of the tree defines it): a failure the runner hands on wrapped in the SDK's nt0. Nothing here makes one; no
// member is called.
package unnamed;

public class ConvertedException extends Exception {
}
