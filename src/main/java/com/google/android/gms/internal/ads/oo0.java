package com.google.android.gms.internal.ads;

public final class oo0 implements vo0 {

    public final vo0 l;
    public g10 m;

    public oo0(no0 delegate) {
        this.l = delegate;
    }

    @Override
    public final v5.a_2 f(cj0 config, uo0 params) {

        return a(config, params, null);
    }

    // Builds the result from the given component when the config carries one, else defers to the wrapped loader.
    public final synchronized v5.a_2 a(cj0 config, uo0 params, g10 cache) {

        m = cache;

        if ((vo) config.m != null) {

            // Uses the cache passed in, so a null cache here throws when the config carries a
            // component.
            s00 component = m.c();

            return component.b(component.d(j4.a_2.D0((vo) config.m)));

        } else {
            return ((no0) l).a(config, params, m);
        }
    }

    @Override
    public final synchronized Object k() {
        return m;
    }
}
