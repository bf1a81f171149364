// Stand-in for the route service (GRS) SDK's request controller that GrsRequestTask runs a route query through; the
// SDK is served by no registry and the route server is not rebuilt: no route is known, so a query has no answer
// (null, which the task reports through the listener's onFailure).
package unnamed;

public class RequestController {
    public GrsResponse requestGrsResponse(GrsRequestInfo2 requestInfo, String serviceName, ServicePreferences preferences) {
        return null;
    }
}
