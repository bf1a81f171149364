/*
 * Keeps a lazily loaded, in-memory list of SugPosClickRecord entries, one per clicked suggestion
 * position, and saves the whole list as JSON after each click. recordPosClick finds the record for
 * a position and bumps its count and time, or appends a new one, then writes the list through
 * Moshi to shared preferences. The list is built by DispatchSupplier(29) on first access, and that
 * same instance is changed by later calls.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.appsug.UpdatePosSugPosClickRecordListTypeToken;
import com.hihonor.search.feature.mainpage.domain.logic.appsug.SugPosClickRecord;
import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SugPosRecordStore {
    public static final Lazy records$delegate = LazyKt.lazy(new DispatchSupplier(29));

    public static List getRecords() {
        // The lazy delegate returns the same list on every call; it must be mutable, or add in
        // recordPosClick throws.
        return (List) records$delegate.getValue();
    }

    public static void recordPosClick(int pos) {
        Object next;
        List getRecords = getRecords();
        Iterator it = getRecords.iterator();
        // Linear search; the first record with a matching pos is used.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((SugPosClickRecord) next).getPos() == pos) {
                    break;
                }
            }
        }
        SugPosClickRecord sugPosClickRecord = (SugPosClickRecord) next;
        if (sugPosClickRecord != null) {
            LogUtils.INSTANCE.i("ClickRecordController", CommonUtils.concatInt("updatePos: ", pos));
            // For example, a record with clickTimes 3 becomes 4 and gets the current time.
            sugPosClickRecord.setClickTimes(sugPosClickRecord.getClickTimes() + 1);
            sugPosClickRecord.setClickTime(System.currentTimeMillis());
        } else {
            LogUtils.INSTANCE.i("ClickRecordController", CommonUtils.concatInt("addPos: ", pos));
            // A position not seen before starts with a count of 1 and the current time.
            getRecords.add(new SugPosClickRecord(pos, 1, System.currentTimeMillis()));
        }
        String json = MoshiHolder.moshi.adapter(new UpdatePosSugPosClickRecordListTypeToken().getType()).toJson(getRecords);
        // A null JSON result is stored as an empty string.
        if (json == null) {
            json = "";
        }
        // Each call rewrites the whole list under key_sug_pos_click_record_list in config_sp_file.
        SpUtils.putString(AppContextHolder2.getAppContext(), "config_sp_file", "key_sug_pos_click_record_list", json);
        LogUtils.INSTANCE.i("ClickRecordController", "saveSugPosClickRecordList: " + json);
    }
}
