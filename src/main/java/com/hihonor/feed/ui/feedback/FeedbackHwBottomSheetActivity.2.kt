package com.hihonor.feed.ui.feedback

import android.annotation.SuppressLint

/**
 * Key spelling is used as written; readers must use this same constant to get the value back.
 */
const val BOTTOM_SHEET_TYPE_KRY = "bottom_sheet_type_key"

const val LOCAL_COMPLAINT = "localComplaint"

@SuppressLint("HardCodeDetector")
const val BOTTOM_SHEET_CONTENT = "bottomsheetcontents"
