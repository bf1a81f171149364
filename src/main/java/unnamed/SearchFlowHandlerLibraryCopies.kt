package unnamed

// Kept out of the build: members of SearchFlowHandler that its invoke never reaches (it dispatches kinds 1-4 to
// holdFlow, handleFailure, pairOf and handleOnlineSearchFailure) and no file calls: the replaced scope's job cancel,
// the research request merge, the hotel query's observer release. Unchanged.

    fun cancelJob(receiver: ScopeHolder,
        replacement: ScopeHolder
    ): ScopeHolder {
        // Cancels the old job before handing back its replacement.
        receiver.task.job.cancel(null)
        return replacement
    }

    fun mergeResearch(receiver: ResearchData,
        newReq: TimedValue
    ): ResearchData {
        LogUtils.i("Research", "handleNewReq oldRsch=$receiver newReq=$newReq")
        // Source 3 is reset to 0 before merging.
        val inner = if (receiver.source == 3) receiver.copy(source = 0) else receiver
        val newRsch = inner.let { oldRsch ->
                when {
                    // An older request is ignored and a newer one replaces the state. On equal
                    // timestamps, validity comes from the new request when the old source is 0 and
                    // is ANDed otherwise. Sources are ORed: 1 with 2 gives 3.
                    newReq.timestamp() < oldRsch.timestamp -> oldRsch
                    newReq.timestamp() > oldRsch.timestamp -> ResearchData(newReq.timestamp(), newReq.query(), newReq.isValid(), newReq.source)
                    else -> oldRsch.copy(
                        valid = if (oldRsch.source == 0) newReq.isValid() else oldRsch.valid and newReq.isValid(),
                        source = oldRsch.source or newReq.source
                    )
                }
            }
        LogUtils.i("Research", "handleNewReq newRsch=$newRsch")
        return newRsch
    }

    suspend fun releaseObserver(receiver: OnlineSearchHolder,
        observer: Observer<Any?>
    ) {
        // Launched in the app scope, so the observer release does not depend on this caller's
        // scope.
        CoroutineScopeContext.appScope().launch(block = ObserverReleaseCoroutine(observer))
        val localHotel = ExtendedHotelRepo.settings().hasLocalHotel()
        val isTopActivity = AppUtils.checkActivity(coroutineContext)
        LogUtils.i(
            "PersonalHotel",
            "queryHotelFromBrain complete, $isTopActivity, $localHotel"
        )
        // Refreshes only when the activity is on top.
        if (isTopActivity) {
            receiver.refresh()
        }
    }
