/*
 * Declares a single top-level string constant in the repository package.
 */
package com.hihonor.feed.repository

const val REQUEST_CHECK_NETWORK = "request_check_network"
