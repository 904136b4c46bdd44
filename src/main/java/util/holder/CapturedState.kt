/*
 * Bundles an owner, a captured reference cell and a label.
 */
package util.holder

import app.state.StateOwner
import kotlin.jvm.internal.Ref

class CapturedState(val owner: StateOwner, val ref: Ref.ObjectRef<*>, val label: String)
