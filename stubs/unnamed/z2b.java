// Stand-in for the next-gen mobile ads SDK's shrunk interface z2b, which DispatchRunnable9 implements with no import (so it is
// looked up in package unnamed): no registry serves the SDK; its one method, the task body a().
package unnamed;

public interface z2b {
    void a();
}
