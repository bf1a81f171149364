/*
 * Suspending wrapper that returns TaskDb.queryWebImgUri's result untyped, as Any?.
 */
package unnamed

import com.hihonor.search.filedld.db.TaskDb

suspend fun webImageUriQuery(): Any? {
    return TaskDb.queryWebImgUri()
}
