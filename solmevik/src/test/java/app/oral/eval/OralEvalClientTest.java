/*
 * Runs two audio chunks through OralEvalClient with one settings object and records each listener
 * call as a string. Both chunks get a status with code 0. The chunk marked last then ends in a
 * failure with status NoService, and no success is reported.
 */
package app.oral.eval;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Oral evaluation: the client hands settings and audio to the engine and its answers to the listener. */
public class OralEvalClientTest {
    @Test
    public void evaluationAnswersEachChunkAndEndsWithTheResult() {
        final List<String> seen = new ArrayList<>();
        OralEvalClient client = new OralEvalClient();
        client.setConfig(new RecorderConfig());
        client.setListener(new EvalCallback() {
            public void onStatus(AudioChunk chunk, ApiResult status) { seen.add("status " + chunk.sequence + " " + status.code); }
            public void onSuccess(AudioChunk chunk, OralEvaluationResult result) { seen.add("success"); }
            // printed as its readers print a result
            public void onFailure(AudioChunk chunk, OralEvaluationResult result) { seen.add("failure " + result.status + " " + result.toString().contains("sessionId='s1'")); }
        });
        EvalSettings settings = new EvalSettings();
        settings.sessionKey = "s1";
        AudioChunk first = new AudioChunk();
        first.data = new byte[320];
        client.evaluate(settings, first);
        AudioChunk last = new AudioChunk();
        last.sequence = 2;
        last.isLast = true;
        client.evaluate(settings, last);
        // The first chunk's sequence is never set, yet it reports 1. The failure's text carries
        // the session key that was set on the settings.
        assertEquals("[status 1 0, status 2 0, failure NoService true]", seen.toString());
    }
}
