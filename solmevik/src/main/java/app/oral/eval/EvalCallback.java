/*
 * Receives evaluation status updates and a success or failure result, each paired with its audio
 * chunk.
 */
package app.oral.eval;

public interface EvalCallback {
    void onStatus(AudioChunk chunk, ApiResult statusResult);
    
    void onSuccess(AudioChunk chunk, OralEvaluationResult result);
    
    void onFailure(AudioChunk chunk, OralEvaluationResult result);
}
