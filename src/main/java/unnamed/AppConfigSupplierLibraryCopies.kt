// AppConfigSupplierLibraryCopies.kt: two branches of AppConfigSupplier (same package), unchanged,
// kept out of the build (build-excludes.txt). No file creates these kinds: the class's creators are
// ServiceLocator (kind 27), AppConfigSupplier itself (kind 5), and AisoResultViewModel's lazies under the
// name MapBuilder.lazyProvider (kinds 24-26). Kind 28 returned AisoDefaults, which no file holds; the
// default branch built the AI database under "hs_ai.db" with eight migrations (AiDbProvider) that no file
// holds: the live class now hands AiSearchStore's database, the one the AI jobs read and write.
package unnamed

import androidx.room.Room
import com.hihonor.search.feature.aiso.data.db.AiDatabase
import com.hihonor.search.utils.LogUtils

internal class AppConfigSupplierLibraryCopies(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        28 -> AisoDefaults
        else -> {
            // Migrations 1 through 8 are registered together; if building fails, the error is
            // logged and null is returned.
            runCatching {
                Room.databaseBuilder(
                    AppContextHolder2.getAppContext(),
                    AiDatabase::class.java,
                    "hs_ai.db"
                )
                    .addMigrations(
                        AiDbProvider.migrationStep1,
                        AiDbProvider.migrationStep2,
                        AiDbProvider.migrationStep3,
                        AiDbProvider.migrationStep4,
                        AiDbProvider.migrationStep5,
                        AiDbProvider.migrationStep6,
                        AiDbProvider.migrationStep7,
                        AiDbProvider.migrationStep8
                    )
                    .build()
            }.onFailure {
                LogUtils.e("AiDb", "databaseBuilder", it)
            }.getOrNull()
        }
    }
}
