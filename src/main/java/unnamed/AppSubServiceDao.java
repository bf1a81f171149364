package unnamed;

import androidx.room.RoomDatabase;

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData;

/**
 * The app database's access to the stored app sub services (table app_sub_service_data);
 * ViewBinderSet implements it.
 */
public interface AppSubServiceDao {
    RoomDatabase getDatabase();

    void clearAppSubServices();

    void saveAppSubServices(AppSubServiceData[] subServices) throws Exception;
}
