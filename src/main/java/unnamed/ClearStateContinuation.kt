package unnamed

    suspend fun clearState(){
        // Passing false sets the location request off.
        UserFragmentPresenter.requestLocation(false)
    }
