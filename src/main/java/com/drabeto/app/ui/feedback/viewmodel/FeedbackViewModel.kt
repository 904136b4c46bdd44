/*
 * Holds the feedback screen state and turns intents into state updates or server submissions. A
 * text edit replaces content. Submit first checks the length, then collects the flow from
 * submitFeedback in viewModelScope. Each result shows a dialog, and after a success submitSuccess
 * is set two seconds later.
 */
package com.drabeto.app.ui.feedback.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.drabeto.app.StringResources
import com.drabeto.app.repo.ServerRepository
import com.drabeto.app.repo.submitFeedback
import com.drabeto.common.mvi.BaseViewModel
import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.Success
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeedbackViewModel(application: Application, private val repository: ServerRepository) :
    BaseViewModel<FeedbackState, FeedbackIntent>(){
    override fun createInitialState(): FeedbackState {
        return FeedbackState(
            isLoading = false,
            loadingTips = "",
            content = "",
            submitSuccess = false)
    }

    override fun handleEvent(event: FeedbackIntent) {
        val currentState = state.value
        when(event){
            is UpdateContent->{
                state.value = currentState.copy(content = event.content)
            }
            FeedbackIntent.Submit->{
                // Content of two characters or fewer, such as "ok", shows the limit dialog and
                // sends nothing; "abc" passes.
                if (currentState.content.length <= 2){
                    showDialogRes(StringResources.app_feedback_input_limit)
                    return
                }
                // launchIn ties this collection to viewModelScope, so it is cancelled when the
                // view model is cleared.
                repository.submitFeedback(state.value.content)
                    .onEach {
                    // An emitted value that is neither ErrorResult nor Success matches no branch
                    // and does nothing.
                    when(it){
                        is ErrorResult->{
                            showDialogRes(StringResources.app_feedback_submit_error)
                        }
                        is Success<*>->{
                            showDialogRes(StringResources.app_feedback_submit_success)
                            // The success dialog appears first; submitSuccess changes 2000 ms
                            // later in a separate coroutine that reads state.value again, so text
                            // edits made in the meantime are kept.
                            viewModelScope.launch {
                                delay(2000)
                                state.value = state.value.copy(submitSuccess = true)
                            }
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
