/*
 * Forwards callbacks from a p3.i_2 source to the q20 listener. s2 and B1 each pass n20.l to l1
 * only while flag n is unset, and B1 also raises flag m first. i3 passes l20.l on every call, and
 * the other three callbacks do nothing.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class o00 implements p3.i_2 {
    public final AtomicBoolean m;
    // Set once the closed state has been reported, so it is sent only once.
    public final AtomicBoolean n;
    public final q20 l;

    public o00(q20 listener) {
        this.m = new AtomicBoolean(false);
        this.n = new AtomicBoolean(false);
        this.l = listener;
    }

    @Override
    public final void s2() {
        if (!this.n.get()) {
            this.n.set(true);
            n20 value = n20.l;
            this.l.l1(value);
        }
    }

    @Override
    public final void B1(int errorCode) {
        // m is set even when the closed state was already reported.
        this.m.set(true);
        if (!this.n.get()) {
            this.n.set(true);
            n20 value = n20.l;
            this.l.l1(value);
        }
    }

    @Override
    public final void i3() {
        l20 value = l20.l;
        this.l.l1(value);
    }

    @Override
    public final void K2() {

    }

    @Override
    public final void L1() {

    }

    @Override
    public final void R() {

    }
}
