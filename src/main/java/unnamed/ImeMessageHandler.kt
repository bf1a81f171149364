/*
 * One state of the ImeStatement state machine. msgType picks its behaviour, and each branch logs
 * the message name and owner visibility. Message 2 always fires hideCallback with its obj and
 * moves to unknownHandler. Unhandled messages go to StateMachineGuard.
 */
package unnamed

import android.os.Message
import com.hihonor.search.utils.LogUtils

class ImeMessageHandler(
    private val owner: ImeStatement,
    private val msgType: Int
) : StateMachineGuard(owner, 0) {

    /**
     * Types 0 and every other value behave the same. On message 1, a visible owner fires
     * showCallback and moves to closeHandler, and an invisible one moves to openHandler. Type 1
     * ignores message 1 and instead handles message 3. Type 2 differs only by staying put when
     * visible.
     */
    override fun handleMessage(msg: Message?): Boolean = when (msgType) {
        0 -> {
            LogUtils.i("IME_STMT_T2_", "${name} msg: ${ImeStatement.messageName(owner, msg?.what)}  hasFocus: ${owner.isVisible}")
            when (msg?.what) {
                1 -> {
                    if (owner.isVisible) {
                        owner.showCallback?.invoke(msg?.obj)
                        owner.transition(owner.closeHandler)
                    } else {
                        owner.transition(owner.openHandler)
                    }
                    true
                }

                2 -> {
                    owner.hideCallback?.invoke(msg?.obj)
                    owner.transition(owner.unknownHandler)
                    true
                }

                else -> super.handleMessage(msg)
            }
        }

        1 -> {
            LogUtils.i("IME_STMT_T2_", "${name} msg: ${ImeStatement.messageName(owner, msg?.what)}  hasFocus: ${owner.isVisible}")
            when (msg?.what) {
                3 -> {
                    // obj must be a Boolean here. False consumes the message with no transition.
                    if (msg?.obj as Boolean) {
                        // This shows the owner's pendingMessage, not this message's obj.
                        owner.showCallback?.invoke(owner.pendingMessage)
                        owner.transition(owner.closeHandler)
                    }
                    true
                }

                2 -> {
                    owner.hideCallback?.invoke(msg?.obj)
                    owner.transition(owner.unknownHandler)
                    true
                }

                else -> super.handleMessage(msg)
            }
        }

        2 -> {
            LogUtils.i("IME_STMT_T2_", "${name} msg: ${ImeStatement.messageName(owner, msg?.what)}  hasFocus: ${owner.isVisible}")
            when (msg?.what) {
                1 -> {
                    // Unlike types 0 and others, a visible owner fires showCallback but stays in
                    // this state.
                    if (owner.isVisible) {
                        owner.showCallback?.invoke(msg?.obj)
                    } else {
                        owner.transition(owner.openHandler)
                    }
                    true
                }

                2 -> {
                    owner.hideCallback?.invoke(msg?.obj)
                    owner.transition(owner.unknownHandler)
                    true
                }

                else -> super.handleMessage(msg)
            }
        }

        else -> {
            LogUtils.i("IME_STMT_T2_", "${name} msg: ${ImeStatement.messageName(owner, msg?.what)}  hasFocus: ${owner.isVisible}")
            when (msg?.what) {
                1 -> {
                    if (owner.isVisible) {
                        owner.showCallback?.invoke(msg?.obj)
                        owner.transition(owner.closeHandler)
                    } else {
                        owner.transition(owner.openHandler)
                    }
                    true
                }

                2 -> {
                    owner.hideCallback?.invoke(msg?.obj)
                    owner.transition(owner.unknownHandler)
                    true
                }

                else -> super.handleMessage(msg)
            }
        }
    }
}
