/*
 * Static table from a VpnConnectStatus ordinal to a case number for switch statements. Unconnected
 * maps to 1, Connecting to 2 and Connected to 3; any other constant keeps 0.
 */
package com.drabeto.app.ui.main.viewmodel;

import com.drabeto.common.VpnConnectStatus;

public abstract class VpnConnectStatusMap {
    public static final int[] $SwitchMap$com$vertex$common$VpnConnectStatus;

    static {
        int[] mapping = new int[VpnConnectStatus.values().length];
        // Each store is guarded by NoSuchFieldError, so a missing enum constant only leaves its
        // slot at 0 rather than failing class setup.
        try {
            mapping[VpnConnectStatus.Unconnected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VpnConnectStatus.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VpnConnectStatus.Connected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$vertex$common$VpnConnectStatus = mapping;
    }
}
