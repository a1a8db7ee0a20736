/*
 * Contract for answering a call's untyped arguments through a Reply.
 */
package listeners

import channels.Reply

interface Handler {
    fun handleCall(arguments: Any?, reply: Reply<Any>)
}
