package com.hihonor.android.support.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.android.support.adapter.LogUpHistAdapter

/**
 * The log upload history that the feedback page's top-bar title opens: a list of LogUpHistAdapter
 * rows. The history comes from the support server, which is not rebuilt here (see README), so the
 * list stays empty.
 */
class LogUpHistActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LogUpHistAdapter(context)
        })
    }

    override fun viewUpdate(results: MutableList<Any>?, select: Class<*>?) {}

    override fun setChildVisibility(visible: Int) {}
}
