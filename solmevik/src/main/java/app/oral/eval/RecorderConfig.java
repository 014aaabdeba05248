/*
 * Recorder options; defaults are enabled, unmuted, 1024 buffer, 20 timeoutSec.
 */
package app.oral.eval;

public class RecorderConfig {
    public boolean enabled = true;
    public int bufferSize = 1024;
    public boolean muted = false;
    public int offset = 0;
    public int timeoutSec = 20;
}
