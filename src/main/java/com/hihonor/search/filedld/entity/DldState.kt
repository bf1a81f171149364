/*
 * Root of every download state, each tied to a task by taskId.
 */
package com.hihonor.search.filedld.entity

sealed interface DldState {
    val taskId: String
}
