package androidx.compose.ui.node

import androidx.compose.runtime.Applier

// Adapter: the applier type that layout nodes require.
typealias s0_2 = Applier<*>
