@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package androidx.compose.ui.node

import androidx.compose.ui.ExperimentalComposeUiApi

// Adapter: ComposeUiNode.Companion node factory and setters, typed loosely because
// ComposeUiNode is internal to compose-ui.
object ComposeUiNodes {
    @JvmField val Constructor: () -> Any = ComposeUiNode.Constructor
    @JvmField val SetModifier: Any = ComposeUiNode.SetModifier
    @JvmField val SetResolvedCompositionLocals: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SetMeasurePolicy: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val SetCompositeKeyHash: Any = ComposeUiNode.SetCompositeKeyHash
}
