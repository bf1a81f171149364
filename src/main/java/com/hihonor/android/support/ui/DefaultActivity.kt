/*
 * Home page of the support screens: a BaseActivity subclass that sets the help title and inflates
 * activity_default. It lets the base class show or hide its whole content through
 * setChildVisibility.
 */
package com.hihonor.android.support.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.android.support.R

/**
 * Class name：DefaultActivity
 * Class description：支持页面首页
 */
class DefaultActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarTitle(getString(R.string.help))
        setContentView(R.layout.activity_default)
    }

    /**
     * Applies the visibility to the root default_activity layout and logs only whether it is now
     * VISIBLE.
     */
    override fun setChildVisibility(visibility: Int) {
        val defaultActivity = findViewById<ConstraintLayout>(R.id.default_activity)
        defaultActivity.visibility = visibility
        Log.i(TAG, "DefaultActivity visibility:${defaultActivity.visibility == View.VISIBLE}")
    }

    override fun viewUpdate(list: List<Any>, cl: Class<*>) {
    }

    companion object {
        private const val TAG = "DefaultActivity_TAG"
    }
}
