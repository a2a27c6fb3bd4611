package com.ixsavel.radio.newMode;

/**
 * The sleep timer's count: the seconds left, which StatusCheckTask counts down while the timer is
 * on, and a request to start it again from its chosen length.
 */
class CountdownState {
    private static final CountdownState instance = new CountdownState();
    static int remaining;
    static boolean resetRequested;

    static CountdownState getInstance() {
        return instance;
    }
}
