/*
 * Base type for node list screen events, extended by SelectNode and SwitchAutoSelect.
 */
package com.drabeto.app.ui.nodelist.viewmodel;

import com.drabeto.common.mvi.UiIntent;

public abstract class NodeListEvent implements UiIntent {
}
