package com.drabeto.common.mvi

/** Marker type for one-off MVI side effects, as UiIntent and UiState are for intents and state. */
interface UiEffect
