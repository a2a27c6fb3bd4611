/*
 * Contract for a player that can be set playing, paused or stopped.
 */
package com.ixsavel.radio.newMode;

public abstract interface PlayerControl {

	public abstract void setPlaying(boolean playing);

	public abstract void pause();

	public abstract void stop();

}
