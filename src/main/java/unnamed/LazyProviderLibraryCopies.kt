// LazyProvider's kind 12, unchanged: no file creates LazyProvider(12), and IndexedCallback
// with one argument is a class the tree does not hold. Kept out of the build (build-excludes.txt).
//
//        12 -> {
//            IndexedCallback(3)
//        }
