// Stand-in for the device maker's GRS (global route service) SDK response of one route query, which no registry
// serves. The route server is not rebuilt: nothing in the project makes one; callers only read its fields.
package unnamed;

public class GrsResponse {
    /** The route answer text that GrsApiManager reads the service URLs from. */
    public String grsResult;
    /** The HTTP status of the query (ServiceCallTask retries on the old path for 404 and 401). */
    public int code;
    /** The SDK's own status of the answer (0 and 1 are the states SourceHolder falls back on). */
    public int statusCode;
}
