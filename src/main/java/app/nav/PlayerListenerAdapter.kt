package app.nav

import M2.G_2
import M2.I_2
import M2.L_2
import M2.N_2
import M2.O_2
import M2.P_2
import M2.Q_2
import M2.S_2
import M2.b0_2
import M2.h0_2
import M2.j0_2
import M2.l0_2
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException

/**
 * Every P_2 callback is overridden with an empty body, so an instance takes every event and
 * ignores all of them.
 */
class PlayerListenerAdapter : P_2 {
    override fun B(value: Int) {
    }
    override fun C(value: Int) {
    }
    override fun D(flag: Boolean) {
    }
    override fun E(value: Int) {
    }
    override fun F(flag: Boolean) {
    }
    override fun G(first: Q_2?, second: Q_2?, value: Int) {
    }
    override fun H(value: Int, flag: Boolean) {
    }
    override fun I(value: Float) {
    }
    override fun J(value: O2.c_2?) {
    }
    override fun K(player: S_2?, value: O_2?) {
    }
    override fun L(value: Int) {
    }
    override fun M(value: b0_2?, index: Int) {
    }
    override fun N(flag: Boolean) {
    }
    override fun O(value: h0_2?) {
    }
    override fun P(value: N_2?) {
    }
    override fun Q(value: M2.m_2?) {
    }
    override fun R(value: Int, flag: Boolean) {
    }
    override fun S(value: Long) {
    }
    override fun T(value: L_2?) {
    }
    override fun U(value: I_2?) {
    }
    override fun V(value: Long) {
    }
    override fun X(metadata: Metadata?) {
    }
    override fun Y() {
    }
    override fun Z(flag: Boolean) {
    }
    override fun a0(value: I_2?) {
    }
    override fun b0(list: List<Any?>?) {
    }
    override fun d0(value: Int, flag: Boolean) {
    }
    /**
     * e0 takes a nullable PlaybackException.
     */
    override fun e0(error: PlaybackException?) {
    }
    override fun f0(value: Long) {
    }
    override fun g0(value: j0_2?) {
    }
    override fun h0(value: l0_2?) {
    }
    /**
     * Here the error is non-null, unlike e0. The nullability must match the interface for the
     * override to compile.
     */
    override fun i0(error: PlaybackException) {
    }
    override fun j0(first: Int, second: Int) {
    }
    override fun k0(value: M2.f_2?) {
    }
    override fun l0(value: Int, item: G_2?) {
    }
    override fun m0(flag: Boolean) {
    }
}
