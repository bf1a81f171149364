package unnamed

// Kept out of the build: the branches of FilteringFlowCollector.emit for modes 0, 1 and 7, which no caller creates
// (its one creator, FlowStep, passes modes 3, 4, 5, 6 and 8): a data store's state unwrapping, a paging card's flow
// holder and a research-data filter, whose classes the tree lacks. Unchanged, in when-branch form.

            // Unwraps state: mo1 forwards its value, e77 and is2 rethrow their error, ml9 fails.
            0 -> {
                (value as kn8<Any?>).let { state ->
                    when (state) {
                        is mo1 -> {
                            upstream.emit(state.a)
                        }

                        is e77 -> {
                            throw state.a
                        }

                        is is2 -> {
                            throw state.a
                        }

                        is ml9 -> error(
                            "This is a bug in DataStore. " +
                                    "Please file a bug at: https://issuetracker.google.com/issues/new?" +
                                    "component=907884&template=1466542"
                        )
                    }
                }
            }

            1 -> {
                val pair = value as JcsPageCard
                upstream.emit(FlowHolder(pair.cardState.flow, pair.page.data))
            }


            7 -> {
                val data = value as ResearchData
                // Forwards only enabled data whose status is 3.
                if (data.enabled && data.status == 3) {
                    upstream.emit(value)
                }
            }

