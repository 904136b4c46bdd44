@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package androidx.compose.ui.node

import androidx.compose.ui.ExperimentalComposeUiApi

// Adapter: ComposeUiNode.Companion node factory and setters, typed loosely because
// ComposeUiNode is internal to compose-ui.
object g_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val c: Any = ComposeUiNode.SetModifier
    @JvmField val d: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Any = ComposeUiNode.SetCompositeKeyHash
}
