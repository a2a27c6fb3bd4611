package com.ixsavel.radio;

public final class R$raw {
    /**
     * 2131034112 is 0x7F050000, entry 0 of type 0x05.
     */
    public static final int readio_play = 2131034112;

    public R$raw() {
    }
}
