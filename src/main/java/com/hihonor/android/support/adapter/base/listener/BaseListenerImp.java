package com.hihonor.android.support.adapter.base.listener;

/**
 * Contract for adapters that report item clicks to one registered listener.
 */
public interface BaseListenerImp {

    public void setOnItemClickListener(OnItemClickListener listener);
}
