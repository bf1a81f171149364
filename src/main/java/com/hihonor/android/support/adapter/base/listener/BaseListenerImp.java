/*
 * Declares a single contract for handing an item-click listener to an implementing class.
 */
package com.hihonor.android.support.adapter.base.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public interface BaseListenerImp {

    public void setOnItemClickListener(OnItemClickListener listener);
}
