package unnamed

// Kept out of the build: the branch of QueryHeadFilter.emit for kind 0, which no caller creates (PrefixedFlow creates
// kind 1, the local-data filter kind 2): a query-holder filter reading a query the tree's QueryHolder does not hold.
// Unchanged, in when-branch form.

            0 -> {


                value as QueryHolder
                // A null query lets every holder through.
                if (query == null || value.query == query) {
                    delegate.emit(value)
                }


            }
