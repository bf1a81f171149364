// Stand-in for the device maker's GRS (global route service) SDK callback of an asynchronous route query, which no
// registry serves. Only the two members GrsRequestTask calls.
package unnamed;

public interface GrsResponseListener {
    void onSuccess(GrsResponse response);

    void onFailure();
}
