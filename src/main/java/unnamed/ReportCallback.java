/*
 * A single-method callback that takes four strings per report call.
 */
package unnamed;

public interface ReportCallback {
    void report(String str, String str2, String str3, String str4);
}
