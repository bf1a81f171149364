package com.hihonor.search.aidlservice

import android.os.IInterface

/**
 * The callback binder ("com.hihonor.search.IGlobalCallback") a launcher registers with the search
 * gesture service; the service keeps the registered callbacks in its RemoteCallbackList. Its
 * users (GlobalSearchGestureService, GlobalSearchGestureStub's register/unregister
 * transactions) call no method on it.
 */
interface IGlobalSearchGestureCallback : IInterface
