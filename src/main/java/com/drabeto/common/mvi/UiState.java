/*
 * Marker interface with no methods that tags state types for MVI screens.
 */
package com.drabeto.common.mvi;

public interface UiState {
}
