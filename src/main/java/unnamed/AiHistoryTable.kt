package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The AI database's chat history table (`search_history`) in the migrations: the same shape that
 * DatabaseSchemaCallback creates for the AI database.
 */
private const val CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `req_id` TEXT NOT NULL, `cp_session_id` TEXT, `weather_data` TEXT, `is_support_ppt` INTEGER, `llm_info` TEXT, `nami_pic` TEXT, `pic_risk_pass_result` TEXT, `think` TEXT, `answer` TEXT, `outline` TEXT, `refer` TEXT, `feedback_state` TEXT, `version_code` INTEGER NOT NULL, `b_req_id` TEXT NOT NULL, `json_1` TEXT, `json_2` TEXT, `json_3` TEXT, `json_4` TEXT, `json_5` TEXT, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)"

/** Creates the chat history table when the stored database has none. */
fun SQLiteConnection.createHistoryTableIfNeed() {
    execSQL(CREATE_HISTORY_TABLE)
}

/** The columns of the current chat history table, read from its CREATE statement. */
private val HISTORY_COLUMNS: Set<String> =
    Regex("`(\\w+)` (?:INTEGER|TEXT)").findAll(CREATE_HISTORY_TABLE).map { it.groupValues[1] }.toSet()

/**
 * When the stored chat history table lacks a column of the current shape (a database that took the
 * 14-15-17 branch), drops it and creates the current one, so the migrated database has the table
 * Room validates; a table that already has every column keeps its rows.
 */
fun SQLiteConnection.deleteHistoryChatTableIfNeed() {
    val present = HashSet<String>()
    prepare("PRAGMA table_info(`search_history`)").use { statement ->
        while (statement.step()) {
            present.add(statement.getText(1))
        }
    }
    if (present.containsAll(HISTORY_COLUMNS)) {
        return
    }
    execSQL("DROP TABLE IF EXISTS `search_history`")
    createHistoryTableIfNeed()
}
