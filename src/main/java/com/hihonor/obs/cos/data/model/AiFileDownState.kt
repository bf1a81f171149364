/*
 * Pairs each download state with an integer code.
 */
package com.hihonor.obs.cos.data.model

enum class AiFileDownState(val value: Int) {
    WAIT(-1),
    DOWNLOADING(0),
    STOP(1),
    FINISHED(2);

    companion object {
        /**
         * Throws NoSuchElementException for a code that no state has, such as 3.
         */
        fun fromValue(value: Int): AiFileDownState {
            return values().first { it.value == value }
        }
    }
}
