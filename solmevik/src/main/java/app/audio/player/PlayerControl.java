/*
 * Declares play, pause and stop as the transport commands an implementing player supplies.
 */
package app.audio.player;

public interface PlayerControl {
	void play();

	void pause();

	void stop();
}
