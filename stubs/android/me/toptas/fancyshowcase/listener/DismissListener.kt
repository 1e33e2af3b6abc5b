/*
 * Part of a small working replacement for the FancyShowCaseView library, which the registry does not serve: the
 * listener the app passes to FancyShowCaseView.Builder.dismissListener.
 */
package me.toptas.fancyshowcase.listener

interface DismissListener {
    /** Called when the user taps the showcase away. */
    fun onDismiss(id: String)

    fun onSkipped(id: String)
}
