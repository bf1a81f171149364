// DialogInitActionLibraryCopies.kt: branch 0 of DialogInitAction (same package) moved here unchanged,
// kept out of the build (build-excludes.txt). Its receiver, TagContentFragment, is a class no file of
// the tree defines, so no file creates DialogInitAction(…, 0) (the callers create kinds 1, 2, 3, 5,
// 9, 15, 16, 24, 26); TagContentPageCallback, which it creates, stays kept out with it.
package unnamed

class DialogInitActionLibraryCopies(val receiver: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        if (kind == 0) { val self = receiver as TagContentFragment; TagContentPageCallback(self) }
        else null
}
