package androidx.compose.ui.node

import androidx.compose.runtime.Applier

// Adapter: the applier type the layout code checks for.
typealias s0_2 = Applier<*>
