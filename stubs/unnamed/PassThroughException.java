// Stand-in for the next-gen mobile ads SDK's exception that SuspendingRunner names PassThroughException (no registry serves the
// SDK; no file of the tree defines it): a failure the runner rethrows unchanged. Nothing here makes one; no member is called.
package unnamed;

public class PassThroughException extends Exception {
}
