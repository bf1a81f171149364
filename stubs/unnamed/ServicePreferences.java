// Stand-in for the route service (GRS) SDK's stored-route preferences that its request tasks hand on to the query;
// the SDK is served by no registry. Its users only pass it along, so it holds nothing.
package unnamed;

public class ServicePreferences {
}
