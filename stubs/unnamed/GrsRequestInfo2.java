// Stand-in for the route service (GRS) SDK's description of one route query that GrsRequestTask hands to the request
// controller; the SDK is served by no registry. Its users only pass it along, so it holds nothing.
package unnamed;

public class GrsRequestInfo2 {
}
