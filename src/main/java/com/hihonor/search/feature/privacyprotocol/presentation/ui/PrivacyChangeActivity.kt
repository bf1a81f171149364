/*
 * Shows a static page describing changes to the user agreement and the privacy statement, with
 * texts chosen by region. onCreate inflates and stores the binding that createStore returns and
 * fills both text views. It then sets a result carrying the page ID and tracks exposure only on a
 * fresh start.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui

import androidx.viewbinding.ViewBinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import java.util.LinkedHashMap
import unnamed.AreaControl
import unnamed.BaseActivity2
import unnamed.PrivacyChangeDetailBinding
import unnamed.Tracking

class PrivacyChangeActivity : BaseActivity2() {

    private lateinit var dataBinding: PrivacyChangeDetailBinding

    override fun createStore(): ViewBinding {
        return dataBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PrivacyChangeDetailBinding.inflate(layoutInflater)
        dataBinding = binding
        setContentView(binding.root)

        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = getString(R.string.privacy_change_detail)
        // When AreaControl.isDr2 is true the Google-adjustment string variants are used; in both
        // branches the numbers 1, 2 and 3 fill the strings' format arguments in order.
        val isDr2 = AreaControl.isDr2()
            if (isDr2) {
                binding.privacyContent1.text = getString(R.string.user_protocol_google_adjustment_content, 1)
                binding.privacyContent2.text = getString(
                    R.string.privacy_statement_google_adjustments_content, 1, 2, 3) } else {
                binding.privacyContent1.text = getString(R.string.user_protocol_adjustment_content, 1)
                binding.privacyContent2.text = getString(
                    R.string.privacy_statement_adjustments_content, 1, 2, 3)
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H42"))
            if (savedInstanceState == null) {
                Tracking.tracker.track("881301100", LinkedHashMap<String, String>().apply {
                    // Only sp_id is read from the intent here, and it falls back to an empty
                    // string on null or on any exception.
                    try {
                        put("sp_id", intent.getStringExtra("tp_id") ?: "")
                    } catch (e: Exception) {
                        put("sp_id", "")
                    }
                    put("tp_id", "H42")
            })
        } else {
            LogUtils.i("BaseFitBarFragAct", "restore ignore exposure")
            }
    }
}
