/*
 * Turns player events into a single callback. K receives the player and its event set and invokes
 * onReadyCallback only when events.a.a.get(14) is true. Every other override has an empty body, so
 * those notifications are accepted and dropped. The listener holds no state of its own beyond the
 * callback it was given.
 */
package app.player2

import M2.G_2
import M2.I_2
import M2.L_2
import M2.N_2
import M2.O_2
import M2.P_2
import M2.Q_2
import M2.S_2
import M2.b0_2
import M2.f_2
import M2.h0_2
import M2.j0_2
import M2.l0_2
import M2.m_2
import O2.c_2

import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

class PlayerEventListener(val onReadyCallback: () -> Unit) : P_2 {
    /**
     * The player argument is not read; only the event set decides whether onReadyCallback runs,
     * and it runs at most once per K call.
     */
    override fun K(player: S_2, events: O_2) {
        if (events.a.a.get(14)) {
            onReadyCallback.invoke()
        }
    }

    /**
     * This and all following overrides are intentionally empty, so they react to nothing.
     */
    override fun B(value: Int) {
    }

    override fun C(value: Int) {
    }

    override fun E(value: Int) {
    }

    override fun F(flag: Boolean) {
    }

    override fun D(flag: Boolean) {
    }

    override fun G(first: Q_2, second: Q_2, value: Int) {
    }

    override fun L(value: Int) {
    }

    override fun M(data: b0_2, value: Int) {
    }

    override fun N(flag: Boolean) {
    }

    override fun P(data: N_2) {
    }

    override fun Q(data: m_2) {
    }

    override fun U(data: I_2) {
    }

    override fun S(value: Long) {
    }

    override fun e0(error: PlaybackException) {
    }

    override fun T(data: L_2) {
    }

    override fun k0(data: f_2) {
    }

    override fun V(value: Long) {
    }

    override fun X(metadata: Metadata) {
    }

    override fun Y() {
    }

    override fun Z(flag: Boolean) {
    }

    override fun a0(data: I_2) {
    }

    override fun f0(value: Long) {
    }

    override fun h0(data: l0_2) {
    }

    override fun g0(data: j0_2) {
    }

    override fun b0(list: List<*>) {
    }

    override fun i0(error: PlaybackException) {
    }

    override fun I(value: Float) {
    }

    override fun d0(value: Int, flag: Boolean) {
    }

    override fun R(value: Int, flag: Boolean) {
    }

    override fun J(data: c_2) {
    }

    override fun m0(flag: Boolean) {
    }

    override fun O(data: h0_2) {
    }

    override fun H(value: Int, flag: Boolean) {
    }

    override fun l0(value: Int, data: G_2) {
    }

    override fun j0(first: Int, second: Int) {
    }
}
