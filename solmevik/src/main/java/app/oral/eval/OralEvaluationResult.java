/*
 * Holds one oral evaluation result as public fields that Gson fills from JSON, each matched to its
 * capitalized key by @SerializedName. toString prints the fields as one line of text.
 */
package app.oral.eval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class OralEvaluationResult {
    @SerializedName("SessionId")
    public String sessionId;
    @SerializedName("RequestId")
    public String requestId;
    /**
     * A missing score key leaves this primitive double at 0.0, so an absent score and a real zero
     * look the same.
     */
    @SerializedName("PronAccuracy")
    public double pronAccuracy;
    @SerializedName("PronFluency")
    public double pronFluency;
    @SerializedName("PronCompletion")
    public double pronCompletion;
    @SerializedName("AudioUrl")
    public String audioUrl;
    /**
     * List<Object> means Gson fills the elements with its generic maps, lists, strings, numbers or
     * booleans, not typed objects.
     */
    @SerializedName("Words")
    public List<Object> words;
    @SerializedName("SuggestedScore")
    public double suggestedScore;
    @SerializedName("SentenceInfoSet")
    public List<Object> sentenceInfoSet;
    @SerializedName("Status")
    public String status;
    /**
     * Integer, unlike the doubles, so a missing RefTextId stays null instead of becoming 0.
     */
    @SerializedName("RefTextId")
    public Integer refTextId;
    @SerializedName("KeyWordHits")
    public List<Integer> keyWordHits;
    @SerializedName("UnKeyWordHits")
    public List<Integer> unKeyWordHits;
    
    /**
     * keyWordHits and unKeyWordHits may be null here; a null list is printed as "null".
     * status is not included in the output.
     */
    @Override
    public String toString() {
        // The prefix and the keywordHits label differ from the class and field names, so searching
        // the text by those names misses them.
        return "TAIOralEvaluationRet{" +
            "sessionId='" + sessionId + '\'' +
            ", requestId='" + requestId + '\'' +
            ", pronAccuracy=" + pronAccuracy +
            ", pronFluency=" + pronFluency +
            ", pronCompletion=" + pronCompletion +
            ", audioUrl='" + audioUrl + '\'' +
            ", words=" + words +
            ", suggestedScore=" + suggestedScore +
            ", sentenceInfoSet=" + sentenceInfoSet +
            ", refTextId=" + refTextId +
            ", keywordHits=" + keyWordHits +
            ", unKeyWordHits=" + unKeyWordHits +
            '}';
    }
}
