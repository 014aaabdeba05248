// Stand-in for the oral-evaluation cloud SDK (no registry serves it; a scoring service is not
// rebuilt): it keeps the settings and listener it is given, reports each audio chunk as
// received and, on the last one, a failure, since no scoring service answers here; the failed
// result carries the members its readers read (empty word, sentence and keyword lists, no scores).
package engine;

import app.oral.eval.ApiResult;
import app.oral.eval.AudioChunk;
import app.oral.eval.EvalCallback;
import app.oral.eval.EvalSettings;
import app.oral.eval.OralEvaluationResult;
import app.oral.eval.RecorderConfig;

import java.util.ArrayList;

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
            result.words = new ArrayList<>();
            result.sentenceInfoSet = new ArrayList<>();
            result.keyWordHits = new ArrayList<>();
            result.unKeyWordHits = new ArrayList<>();
            listener.onFailure(chunk, result);
        }
    }
}
