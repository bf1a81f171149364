/*
 * Bare state holding only the task id; marked Downloadable, like Stop.
 */
package com.hihonor.search.filedld.entity

data class None(override val taskId: String) : DldState, Downloadable
