/*
 * Eight DNS event kinds, with a failure kind for each stage.
 */
package unnamed;

public enum DnsEventType {
    LOCAL,
    REQUEST,
    ANALYSIS,
    LOCAL_FAILURE,
    REQUEST_FAILURE,
    DNS_SERVICE_SUCCESS,
    DNS_SERVICE_FAILURE,
    ANALYSIS_FAILURE
}
