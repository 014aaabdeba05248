/*
 * One piece of audio bytes with a sequence number and last-piece flag.
 */
package app.oral.eval;

public class AudioChunk {
    public byte[] data;
    public int sequence = 1;
    public boolean isLast = false;
}
