package app.settings.screen

import app.actions.SettingsAction
import app.callbacks.SettingsCallback
import app.dto.ServerInfo
import app.lambdas.NoArgFunction
import app.lambdas.OneArgFunction
import app.lambdas.TwoArgFunction
import app.ui.compose2.NavigationAction
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.I_2
import androidx.compose.runtime.*
import androidx.compose.runtime.i
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.painter.c_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.node.s0_2
import com.drabeto.app.ui.nodelist.viewmodel.NodeListState
import com.drabeto.app.ui.setting.SettingComposableSingletons
import com.drabeto.app.DrawableResources
import com.drabeto.app.StringResources
import com.drabeto.common.base.activity.BaseComponentActivity
import com.drabeto.common.IconResources

/**
 * Several composable lambda bodies merged into one class: [kind] picks the
 * body and [receiver] holds the value that body captured.
 */
class SettingsContent(
    private val kind: Int,
    private val receiver: Any?
) :
    TwoArgFunction {
    @Suppress(
        "UNCHECKED_CAST",
        "CAST_NEVER_SUCCEEDS"
    )
    /**
     * Each kind expects its own receiver type: 0 a BaseComponentActivity, 1 a String, 2 a c_2, 3 a
     * ServerInfo, 4 a NodeListState, and any other kind a value that is both OneArgFunction and
     * SettingsCallback. A mismatched receiver, a p1 that is not an i, or a p2 that is not a Number
     * throws ClassCastException. Every path returns Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        // a1 is read once and shared by kind 2 and the else branch.
        val a1 = E_2.a
        val unit = Unit
        val b = receiver
        // Any kind outside 0..4, including negative values, runs the else body.
        when (kind) {
            0 -> {
                val composer = p1 as i
                // Skip the body when the composer reports nothing changed
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    val content: @Composable () -> Unit = { (b as BaseComponentActivity).renderContent() }
                    @Suppress("UNCHECKED_CAST") (content as (i, Int) -> Unit)(composer, 0)
                    return unit
                }
                composer.R()
                return unit
            }

            1 -> {

                val composer = p1 as i
                // The mask keeps bits 0, 1 and 3 of p2. For p2 = 2 the result is 2, so D() decides
                // whether the body runs. For p2 = 3 the result is 3, so the body runs without
                // consulting D().
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    val l1 = K.d_2.D(16)
                    val d = E_2.d(4291612886L)
                    I_2.a(
                        b as String,
                        Q_2.c(l_2.c, 1.0f),
                        d,
                        l1,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        0xDB0,
                        3072,
                        0x1DFF0
                    )
                    return unit
                }
                composer.R()
                return unit
            }

            2 -> {

                val composer = p1 as i
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    val a3 = g_2.a
                    val o = androidx.compose.foundation.d_2.d(Q_2.c, v_2.d, a1)
                    androidx.compose.foundation.d_2.b(
                        b as c_2,
                        null,
                        o,
                        null,
                        a3,
                        0.0f,
                        null,
                        composer,
                        0x61B8,
                        0x68
                    )
                    return unit
                }
                composer.R()
                return unit
            }

            3 -> {

                val composer = p1 as i
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    androidx.compose.material3.n_2.a(
                        android.support.v4.media.session.i.W(
                            composer,
                            if ((b as ServerInfo).selected) IconResources.icon_round_check
                            else IconResources.icon_round_uncheck
                        ),
                        null,
                        null,
                        v_2.h,
                        composer,
                        0xC38,
                        4
                    )
                    return unit
                }
                composer.R()
                return unit
            }

            4 -> {

                val composer = p1 as i
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    androidx.compose.material3.n_2.a(
                        android.support.v4.media.session.i.W(
                            composer,
                            if ((b as NodeListState).autoSelect) DrawableResources.icon_switch_enable
                            else DrawableResources.icon_switch_disable
                        ),
                        null,
                        null,
                        v_2.h,
                        composer,
                        0xC38,
                        4
                    )
                    return unit
                }
                composer.R()
                return unit
            }

            else -> {

                val composer = p1 as i
                if ((p2 as Number).toInt() and 0xB != 2 || !(composer as n_2).D()) {
                    val c = l_2.c
                    val c1 = Q_2.c
                    val fill = b_2.p(
                        androidx.compose.foundation.d_2.d(
                            c1,
                            E_2.d(4294507002L),
                            a1
                        )
                    )
                    val b1 = androidx.compose.foundation.layout.f_2.b
                    val m = androidx.compose.ui.b_2.m
                    val p = androidx.compose.foundation.layout.o_2.a(b1, m, composer, 0)
                    // The key is read before this node is opened, because the comparison after the
                    // node is set up relies on it. Each nested node below captures its own key (i3
                    // to i7) the same way.
                    val i2 = (composer as n_2).P
                    val g0 = composer.m()
                    val o1 = androidx.compose.ui.a_2.d(composer, fill)
                    val b2 = androidx.compose.ui.node.g_2.b
                    // z is read once here. Every later `if (!z)` check in this branch repeats this
                    // outcome, so the first check decides whether the branch goes on.
                    val z = composer.a is s0_2
                    // When the applier is not an s0_2 the branch ends in an exception here and no
                    // part of the layout below is emitted.
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()
                    val e1 = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.W(e1, composer, p)
                    val d3 = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.W(d3, composer, g0)
                    val f = androidx.compose.ui.node.g_2.f

                    // The key hash is written only when O is set or the stored value differs from
                    // i2, so an unchanged key is not rewritten.
                    if (composer.O || composer.M() != i2) {
                        K.a_2.A(
                            i2,
                            composer,
                            i2,
                            f
                        )
                    }

                    val c3 = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.c_2.W(c3, composer, o1)
                    val s = d4.d_2.O(
                        composer,
                        StringResources.app_settings
                    )
                    (composer as n_2).X(-448759870)
                    // A new NavigationAction(19) is built only when the value read back equals
                    // h_2.a. Otherwise the stored one is reused, so the same action object
                    // survives across runs.
                    var o2 = composer.M()
                    val a3 = androidx.compose.runtime.h_2.a
                    if (o2 == a3) {
                        o2 = NavigationAction(19)
                        (composer as n_2).h0(o2)
                    }
                    val a = o2 as NoArgFunction
                    composer.q(false)
                    org.slf4j.helpers.d_2.a(s, a, composer, 0x30)
                    // f1 (16) is reused as the same offset for the inner column and for each of
                    // the three cards below, so changing it moves all of them.
                    val f1 = 16.0f
                    val o3 = b_2.o(c, 0.0f, f1, 0.0f, 0.0f, 13)
                    val f2 = 12.0f
                    val o4 = b_2.n(o3, f2, 0.0f, 2)
                    val p1b = androidx.compose.foundation.layout.o_2.a(
                        b1,
                        m,
                        composer,
                        0
                    )
                    val i3 = composer.P
                    val g0a = composer.m()
                    val o5 = androidx.compose.ui.a_2.d(composer, o4)
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()
                    androidx.compose.runtime.c_2.W(e1, composer, p1b)
                    androidx.compose.runtime.c_2.W(d3, composer, g0a)

                    if (composer.O || composer.M() != i3) {
                        K.a_2.A(
                            i3,
                            composer,
                            i3,
                            f
                        )
                    }

                    androidx.compose.runtime.c_2.W(c3, composer, o5)
                    val o6 = Q_2.c(c, 1.0f)
                    val d1 = v_2.d
                    // f3 (8) is the radius of every card and of the final button's shape. f2 (12)
                    // is passed both here and for the inner column at 234.
                    val f3 = 8.0f
                    val o7 = b_2.n(
                        androidx.compose.foundation.d_2.d(
                            o6,
                            d1,
                            v.e_2.a(f3)
                        ),
                        f2,
                        0.0f,
                        2
                    )
                    // f4 (56) is shared by the auto-connect row and the last card, so changing it
                    // changes both.
                    val f4 = 56.0f
                    val o8 = Q_2.d(o7, f4)
                    val k = androidx.compose.ui.b_2.k
                    val n2 = M_2.a(
                        androidx.compose.foundation.layout.f_2.a,
                        k,
                        composer,
                        0x30
                    )
                    val i4 = composer.P
                    val g0b = composer.m()
                    val o9 = androidx.compose.ui.a_2.d(
                        composer,
                        o8
                    )
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()
                    androidx.compose.runtime.c_2.W(e1, composer, n2)
                    androidx.compose.runtime.c_2.W(d3, composer, g0b)

                    if (composer.O || composer.M() != i4) {
                        K.a_2.A(
                            i4,
                            composer,
                            i4,
                            f
                        )
                    }

                    androidx.compose.runtime.c_2.W(c3, composer, o9)
                    val a4 = P_2.a
                    val s1 = d4.d_2.O(
                        composer,
                        StringResources.app_settings_auto_connect
                    )
                    val l1 = K.d_2.D(14)
                    val b3 = androidx.compose.ui.text.font.l_2.b
                    val d2 = E_2.d(4279375653L)

                    I_2.a(
                        s1,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        androidx.compose.ui.text.I_2(d2, l1, b3, 0L, 0, 0L, 0xFFFFF8),
                        composer,
                        0, 0, 0xFFFE
                    )
                    b_2.c(
                        composer,
                        K.a_2.G(a4, c)
                    )
                    val o10 = Q_2.h(c, 52f, 44f)
                    (composer as n_2).X(-1645151344)
                    // The receiver is cast to OneArgFunction here and to SettingsCallback wherever
                    // an action is built. It must satisfy both, or building an action throws
                    // ClassCastException.
                    val c_ = b as OneArgFunction
                    val f5 = composer.f(c_)
                    var o3b = composer.M()
                    // The SettingsAction is rebuilt when f(c_) returns true for the receiver or
                    // when nothing is stored yet (h_2.a). Otherwise the earlier action is reused.
                    if (f5 || o3b == a3) {
                        // Codes 9, 10, 11 and 12 are handed out one per row: auto-connect, check
                        // update, modify password and the last button. Each row needs its own code
                        // to reach its own action.
                        o3b = SettingsAction(9, c_ as SettingsCallback)
                        (composer as n_2).h0(o3b)
                    }
                    val a_1 = o3b as NoArgFunction
                    composer.q(false)
                    androidx.compose.material3.d_2.c(
                        a_1,
                        o10,
                        false,
                        null,
                        null,
                        SettingComposableSingletons.contentLambda3,
                        composer,
                        0x30030,
                        0x1C
                    )
                    (composer as n_2).q(true)
                    // The check-update card repeats the inner-column setup with a new key (i5), a
                    // new key snapshot and a new z check. The modify-password card at 414 follows
                    // the same pattern.
                    val o11 = androidx.compose.foundation.d_2.d(
                        b_2.o(c, 0.0f, f1, 0.0f, 0.0f, 13),
                        d1,
                        v.e_2.a(f3)
                    )
                    val p2b = androidx.compose.foundation.layout.o_2.a(
                        b1,
                        m,
                        composer,
                        0
                    )
                    val i5 = composer.P
                    val g0c = composer.m()
                    val o12 = androidx.compose.ui.a_2.d(composer, o11)
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()

                    androidx.compose.runtime.c_2.W(e1, composer, p2b)
                    androidx.compose.runtime.c_2.W(d3, composer, g0c)
                    if (composer.O || composer.M() != i5) {
                        K.a_2.A(
                            i5,
                            composer,
                            i5,
                            f
                        )
                    }
                    androidx.compose.runtime.c_2.W(c3, composer, o12)
                    val s2 = d4.d_2.O(
                        composer,
                        StringResources.app_settings_check_update
                    )
                    (composer as n_2).X(-1645119387)
                    val f6 = composer.f(c_)
                    var o4b = composer.M()
                    if (f6 || o4b == a3) {
                        o4b = SettingsAction(10, c_ as SettingsCallback)
                        (composer as n_2).h0(o4b)
                    }
                    val a_3 = o4b as NoArgFunction
                    composer.q(false)
                    android.support.v4.media.session.i.d(s2, false, a_3, composer, 0, 2)
                    (composer as n_2).q(true)
                    val o13 = androidx.compose.foundation.d_2.d(
                        b_2.o(c, 0.0f, f1, 0.0f, 0.0f, 13),
                        d1,
                        v.e_2.a(f3)
                    )
                    val p3 = androidx.compose.foundation.layout.o_2.a(
                        b1,
                        m,
                        composer,
                        0
                    )
                    val i6 = composer.P
                    val g0d = composer.m()
                    val o14 = androidx.compose.ui.a_2.d(composer, o13)
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()
                    androidx.compose.runtime.c_2.W(e1, composer, p3)
                    androidx.compose.runtime.c_2.W(d3, composer, g0d)
                    if (composer.O || composer.M() != i6) {
                        K.a_2.A(
                            i6,
                            composer,
                            i6,
                            f
                        )
                    }
                    androidx.compose.runtime.c_2.W(c3, composer, o14)
                    val s4 = d4.d_2.O(
                        composer,
                        StringResources.app_settings_modify_password
                    )
                    (composer as n_2).X(-1645103163)
                    val f7 = composer.f(c_)
                    var o5b = composer.M()
                    if (f7 || o5b == a3) {
                        o5b = SettingsAction(11, c_ as SettingsCallback)
                        (composer as n_2).h0(o5b)
                    }
                    val a_4 = o5b as NoArgFunction
                    composer.q(false)
                    android.support.v4.media.session.i.d(s4, false, a_4, composer, 0, 2)
                    (composer as n_2).q(true)
                    val o15 = androidx.compose.foundation.d_2.d(
                        Q_2.d(
                            Q_2.c(
                                b_2.o(c, 0.0f, f1, 0.0f, 0.0f, 13),
                                1.0f
                            ),
                            f4
                        ),
                        d1,
                        v.e_2.a(f3)
                    )
                    // Unlike the other cards, this one passes f_2.d and n1 with flag 0x36 instead
                    // of f_2.b and m with 0.
                    val n1 = androidx.compose.ui.b_2.n
                    val p4 = androidx.compose.foundation.layout.o_2.a(
                        androidx.compose.foundation.layout.f_2.d,
                        n1,
                        composer,
                        0x36
                    )
                    val i7 = composer.P
                    val g0e = composer.m()
                    val o16 = androidx.compose.ui.a_2.d(composer, o15)
                    if (!z) {
                        androidx.compose.runtime.c_2.J()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) composer.l(b2) else composer.k0()
                    androidx.compose.runtime.c_2.W(e1, composer, p4)
                    androidx.compose.runtime.c_2.W(d3, composer, g0e)
                    if (composer.O || composer.M() != i7) {
                        K.a_2.A(
                            i7,
                            composer,
                            i7,
                            f
                        )
                    }
                    androidx.compose.runtime.c_2.W(c3, composer, o16)
                    val a5 = androidx.compose.material3.b_2.a
                    val a_5 = androidx.compose.material3.b_2.a(
                        v_2.g,
                        composer
                    )
                    val d_ = v.e_2.a(f3)
                    (composer as n_2).X(-1645081207)
                    val f8 = composer.f(c_)
                    var o6b = composer.M()
                    if (f8 || o6b == a3) {
                        o6b = SettingsAction(12, c_ as SettingsCallback)
                        (composer as n_2).h0(o6b)
                    }
                    val a_6 = o6b as NoArgFunction
                    composer.q(false)
                    androidx.compose.material3.d_2.a(
                        a_6,
                        c1,
                        false,
                        d_,
                        a_5,
                        null,
                        null,
                        null,
                        null,
                        SettingComposableSingletons.contentLambda4,
                        composer,
                        0x30000030,
                        0x1E4
                    )
                    (composer as n_2).q(true)
                    (composer as n_2).q(true)
                    // This branch opens six nodes at its b0() calls and closes them with six
                    // q(true) calls. This is the last of the final three, which close the last
                    // card, the inner column and the outer column, in that order. Adding or
                    // removing a node means adding or removing a matching q(true).
                    composer.q(true)
                    return unit
                }
                composer.R()
                return unit
            }
        }
    }
}
