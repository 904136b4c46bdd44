/*
 * Reports the opposite of the captured agreement flag when invoked, so each click toggles it.
 */
package com.drabeto.login.ui

class AgreeToggleAction(
    val onAgreeProtocol: (Boolean) -> Unit,
    val isAgreed: Boolean
) : () -> Unit {

    override fun invoke() {
        onAgreeProtocol(!isAgreed)
    }

}
