package com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of the "similar apps" card's apps (its callers: TopAppCardDefStyleAdapter,
 * TopAppRecoVH and SecRecGameTabViewHolder give the column count, the last also the context).
 */
class TopAppRecoLayoutManager @JvmOverloads constructor(spanCount: Int, context: Context? = null) :
    GridLayoutManager(context, spanCount)
