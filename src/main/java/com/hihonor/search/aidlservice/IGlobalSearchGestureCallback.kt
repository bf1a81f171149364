package com.hihonor.search.aidlservice

import android.os.IInterface

/**
 * The callback binder ("com.hihonor.search.IGlobalCallback") a launcher registers with the search
 * gesture service; the service keeps the registered callbacks in its RemoteCallbackList. Written
 * from its callers (GlobalSearchGestureService, GlobalSearchGestureStub's register/unregister
 * transactions), which call no method on it.
 */
interface IGlobalSearchGestureCallback : IInterface
