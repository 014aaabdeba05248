// Stand-in for the oral-evaluation cloud SDK (no registry serves it; a scoring service is not
// rebuilt): it keeps the settings and listener it is given, reports each audio chunk as
// received and, on the last one, a failure, since no scoring service answers here.
package engine;

import app.oral.eval.ApiResult;
import app.oral.eval.AudioChunk;
import app.oral.eval.EvalCallback;
import app.oral.eval.EvalSettings;
import app.oral.eval.OralEvaluationResult;
import app.oral.eval.RecorderConfig;

public class OralEvalEngine {
    private static final OralEvalEngine INSTANCE = new OralEvalEngine();
    public EvalCallback listener;
    public RecorderConfig recorderConfig;

    public static OralEvalEngine getInstance() {
        return INSTANCE;
    }

    public void setListener(EvalCallback listener) {
        this.listener = listener;
    }

    public void setRecorderConfig(RecorderConfig config) {
        this.recorderConfig = config;
    }

    public void evaluate(EvalSettings settings, AudioChunk chunk) {
        if (listener == null) {
            return;
        }
        listener.onStatus(chunk, ApiResult.of(0, null, settings.sessionKey));
        if (chunk.isLast) {
            OralEvaluationResult result = new OralEvaluationResult();
            result.sessionId = settings.sessionKey;
            result.status = "NoService";
            listener.onFailure(chunk, result);
        }
    }
}
