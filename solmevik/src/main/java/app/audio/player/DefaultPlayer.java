package app.audio.player;

/** A player type that AudioUtils.playerTypes lists by phone brand. */
public class DefaultPlayer {
}
