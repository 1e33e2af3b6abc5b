package com.jallavel.utils

import androidx.lifecycle.Observer

/**
 * Wraps a value posted through LiveData that must be handled once, such as a navigation step or
 * a message.
 */
open class Event<out T>(private val content: T) {

    /**
     * It only ever goes from false to true. The private setter keeps outside code from marking
     * content handled or unhandled.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time, then null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}

/**
 * An Observer of Events that calls [onEventUnhandledContent] only for content not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // A null event, or content already taken by an earlier observer, is skipped without a
        // call.
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
