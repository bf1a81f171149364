package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The HTTP DNS cache database that DnsDao opens: one table, dns_data, with
 * the columns DnsDao reads and DnsDao2 writes. host is unique, so DnsDao2's replace() keeps one row per
 * host.
 */
public final class DnsDbHelper extends SQLiteOpenHelper {

    public DnsDbHelper(Context context, int version) {
        super(context, "httpdns.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS dns_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "host TEXT NOT NULL UNIQUE, ips TEXT, dns_type INTEGER, ttl INTEGER, "
                + "dns_server_ip TEXT, modify_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dns_data");
        onCreate(db);
    }
}
