/*
 * Marker interface with no methods that tags intent types for MVI screens.
 */
package com.drabeto.common.mvi;

public interface UiIntent {
}
