/*
 * Turns Java-serialized bytes holding a HashMap into a JSON object string, and exposes three
 * database migration constants.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;

import org.json.JSONObject;

public abstract class MapSerializer {
    public final static String TAG = MapSerializer.class.getSimpleName();

    /**
     * Their first two arguments chain 1-2, 2-3 and 3-4.
     */
    public final static AppDatabaseMigration MIGRATION_1 = new AppDatabaseMigration(1, 2, 7);
    public final static AppDatabaseMigration MIGRATION_2 = new AppDatabaseMigration(2, 3, 8);
    public final static AppDatabaseMigration MIGRATION_3 = new AppDatabaseMigration(3, 4, 9);

    public static String toJsonString(byte[] bytes) {
        HashMap mapInfo = null;
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        // Read or I/O failures leave mapInfo null, while a wrong object type throws
        // ClassCastException; the streams are closed only after a successful read.
        try {
            bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            HashMap readMap = (HashMap) ois.readObject();
            ois.close();
            bis.close();
            mapInfo = readMap;
        } catch (ClassNotFoundException | IOException ignored) {
        }
        JSONObject jsonObject = new JSONObject(mapInfo);
        return jsonObject.toString();
    }
}
