// Stand-in for the next-gen mobile ads SDK's shrunk class cma, which DispatchRunnable9 names with no import (so it is looked up
// in package unnamed): no registry serves the SDK; the common base of the adapter steps it casts to (ads_mobile_sdk dg, la1,
// r91, tg, um2, yn2). No member of it is called.
package unnamed;

public class cma {
}
