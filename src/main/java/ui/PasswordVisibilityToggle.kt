package ui

import androidx.compose.runtime.MutableState

/**
 * Returns a handler that flips the flag on each call; two calls restore the starting value.
 */
internal val PasswordVisibilityToggle: (MutableState<Boolean>) -> () -> Unit = { state -> { state.value = !state.value } }

// Sets the loading flag.
internal val StartLoading: (MutableState<Boolean>) -> () -> Unit = { state -> { state.value = true } }

// Clears the loading flag.
internal val StopLoading: (MutableState<Boolean>) -> () -> Unit = { state -> { state.value = false } }
