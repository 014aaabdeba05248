/*
 * Forwards evaluation requests, the listener and the recorder config to the engine returned by
 * OralEvalEngine.getInstance() when this object is built.
 */
package app.oral.eval;

import engine.OralEvalEngine;

public class OralEvalClient {
    public OralEvalEngine client = OralEvalEngine.getInstance();
    
    public void evaluate(EvalSettings conf, AudioChunk chunk) {
        client.evaluate(conf, chunk);
    }
    
    public void setListener(EvalCallback listener) {
        client.setListener(listener);
    }
    
    public void setConfig(RecorderConfig conf) {
        client.setRecorderConfig(conf);
    }
}
