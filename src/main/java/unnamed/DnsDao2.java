/*
 * Singleton that writes DNS lookup results into the dns_data table of the SQLiteDatabase held in
 * its database field. Both writes return after a warning log when that field is null or the
 * database is closed. Any exception raised while writing is caught and logged instead of thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DnsDao2 {

    public static final DnsDao2 INSTANCE = new DnsDao2();

    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public SQLiteDatabase database;
    /**
     * Null host and dnsServerIp values are stored as empty strings, and the ips list is joined
     * with ';', so [a, b] is stored as "a;b".
     */
    public void insertOrUpdate(DnsResult dnsData) {
        if (database == null || !database.isOpen()) {
            HttpDnsLog.warn("DnsDao", "insertOrUpdate: The database is null or closed. it should be open.");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            String str = dnsData.host;
            values.put("host", str != null ? str : "");
            values.put("ips", String.join(";", dnsData.ips));
            values.put("dns_type", Integer.valueOf(dnsData.dnsType));
            values.put("ttl", Long.valueOf(dnsData.ttl));
            String str2 = dnsData.dnsServerIp;
            values.put("dns_server_ip", str2 != null ? str2 : "");
            values.put("modify_time", Long.valueOf(dnsData.modifyTime));
            // replace inserts the row, or replaces an existing row that conflicts with a unique
            // constraint of the table; it returns the new row id, or -1 on failure.
            long index = database.replace("dns_data", null, values);
            HttpDnsLog.debug("DnsDao", "insertOrUpdate: index=" + index);
        } catch (Exception ex) {
            HttpDnsLog.warn("DnsDao", "insert: " + ex.getMessage());
        }
    }
    public void updateIps(String host, List<String> ips) {
        if (database == null || !database.isOpen()) {
            HttpDnsLog.warn("DnsDao", "updateIps: The database is closed. it should be open first.");
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("ips", String.join(";", ips));
            // Only the ips column of rows whose host equals the argument changes; when no row
            // matches, nothing is inserted.
            database.update("dns_data", values, "host=?", new String[]{host});
        } catch (Exception ex) {
            HttpDnsLog.warn("DnsDao", "update: " + ex.getMessage());
        }
    }


}
