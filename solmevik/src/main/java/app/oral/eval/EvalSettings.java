/*
 * Extends BaseConfig with evaluation parameters; unless set, mode starts at 1, level at 3, speed
 * at 1.0, counters at 0.
 */
package app.oral.eval;

public class EvalSettings extends BaseConfig {
    public String sessionKey;
    public int startOffset = 0;
    public String scene;
    public boolean isPunctuated;
    public int mode = 1;
    public int level = 3;
    public int maxDuration = 0;
    public String referenceText;
    public String userId;
    public String languageCode;
    public boolean isScored;
    public int errorCode = 0;
    
    public int pauseCount = 0;
    public double speed = 1.0;
    public int speedLevel = 0;
}
