package com.hihonor.adsdk.base.mediation.comm.adevent;

/**
 * Stand-in for a type of the maker's ad SDK (com.hihonor.adsdk.base.mediation.comm.adevent.ADEvent), which no registry serves: ADEventListener names it; no member of it is called.
 */
public interface ADEvent {
}
