/*
 * Only the static fields carry state. getInstance returns an empty holder, and NewModeActivity and
 * the timer task read and write the fields directly.
 */
package com.ixsavel.radio.newMode;

/**
 * The sleep timer's count: the seconds left, which StatusCheckTask counts down while the timer is
 * on (Integer.MAX_VALUE while it is off), and a request to start it again from its chosen length.
 */
class CountdownState {
    /**
     * OFF is a huge count, so remaining never reaches zero while the timer is off.
     */
    static final int OFF = Integer.MAX_VALUE;
    private static final CountdownState instance = new CountdownState();
    static int remaining = OFF;
    static boolean resetRequested;

    static CountdownState getInstance() {
        return instance;
    }
}
