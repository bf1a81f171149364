package unnamed

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.hihonor.search.feature.aiso.data.db.AiDatabase
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import java.io.Serializable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 *存储采用room进行存储
 * */
object AiSearchStore {
    @JvmField
    val upCacheLock = Any()
    @JvmField
    val historyLock = Any()
    /**
     * Errors thrown in coroutines on this context are reported through statImpl when it is set.
     */
    private val ioContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { context, throwable ->
        AiCommon.statImpl?.reportSearchErr(context.toString(), throwable)
    }

    /** The store's IO context (failures reported as above), for writes launched from outside. */
    val dispatcher: CoroutineContext
        get() = ioContext

    /**
     * Writes an answer's images and their risk-pass record into its history row (AiResultHandler
     * calls this when a search completes).
     */
    fun updateImages(imagesJson: String?, recordJson: String?, historyId: Long) {
        getDatabase()?.getAiDao()?.updateImages(historyId, imagesJson, recordJson)
    }

    /** Starts block on the store's IO context; a failure is reported as above, not thrown. */
    fun jobIo(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(ioContext).launch(block = block)

    /**
     * Room.build only sets up the database, so a failure here is caught and the value becomes
     * null; every caller must treat a null database as "no data", not as an error.
     */
    private val databaseLazy = lazy {
        runCatching {
            val builder = Room.databaseBuilder<AiDatabase>(
                context = AiCommon.appContext,
                name = "${AiCommon.appContext.packageName}.aisearch_cache_new_12",
            )
            // Room chains these version ranges to reach the schema version of AiDatabase, so a
            // stored version with no connecting path fails when the database is first opened.
            builder.addMigrations(migration12)
            builder.addMigrations(migration14)
            builder.addMigrations(migration16)
            builder.addMigrations(migration18)
            builder.addMigrations(migration19)

            builder.addMigrations(migration17)
            builder.addMigrations(migration15)
            // This 17 to 19 step runs only for databases that reached version 17 through the 14 to
            // 15 and 15 to 17 branch.
            builder.addMigrations(defaultMigration)
            builder.build()
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }
    /**
     * Any stored version from 1 up to 11 jumps straight to 12 with no schema change.
     */
    private val migration12 = object : Migration(startVersion = 1, endVersion = 12) {
        override fun migrate(db: SQLiteConnection) {
            db.execSQL("SELECT 1")
        }
    }
    private val migration14 = object : Migration(startVersion = 12, endVersion = 14) {
        override fun migrate(db: SQLiteConnection) {
            //确保历史聊天表存在
            db.createHistoryTableIfNeed()
        }
    }
    private val migration16 = object : Migration(startVersion = 14, endVersion = 16) {
        override fun migrate(connection: SQLiteConnection) {
        }
    }
    private val migration18 = object : Migration(startVersion = 16, endVersion = 18) {
        override fun migrate(connection: SQLiteConnection) {
        }
    }
    private val migration19 = object : Migration(startVersion = 18, endVersion = 19) {
        override fun migrate(connection: SQLiteConnection) {
        }
    }
    private val migration17 = object : Migration(startVersion = 15, endVersion = 17) {
        override fun migrate(connection: SQLiteConnection) {
        }
    }
    private val migration15 = object : Migration(startVersion = 14, endVersion = 15) {
        override fun migrate(connection: SQLiteConnection) {
        }
    }
    private val defaultMigration = object : Migration(startVersion = 17, endVersion = 19) {
        override fun migrate(db: SQLiteConnection) {
            db.deleteHistoryChatTableIfNeed()
        }
    }
    @JvmStatic
    fun getDatabase(): AiDatabase? = databaseLazy.value

    /**获取缓存***/
    suspend fun getUpCacheValue(key: String?): Serializable? = runCatching {
        // A missing database or DAO gives null, the same result as a missing key.
        val upCache = getDatabase()?.getPowerDao() ?: return null
        val string = upCache.queryByKey(key) ?: return null
        return@runCatching EncryptionUtils.decrypt("ALIAS_AI_USERP", string)
    }.getOrNull()

    /**根据id 查询历史**/
    suspend fun findHistoryById(id: Long): AiSearchHistory? = runCatching {
        val chatHistoryDbo =
            getDatabase()?.getAiDao() ?: return@runCatching null
        val chatRecordDbo =
            chatHistoryDbo.findChatRecordBy(id)
        return@runCatching chatRecordDbo
    }.getOrNull()

    /**
     * Every failure, including a missing database or DAO, yields an empty list, so callers cannot
     * tell an error from no match.
     */
    suspend fun findHistoryByStr(str: String?): List<AiSearchHistory> {
        return try {
            val chatDb = getDatabase() ?: return emptyList()
            val anInt = chatDb.getAiDao() ?: return emptyList()
            val results = anInt.findChatHistoryBy(str)
            results ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
