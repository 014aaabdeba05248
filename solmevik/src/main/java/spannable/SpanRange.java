package spannable;

/**
 * The part of the text that a span of the spannable DSL covers, from start (inclusive) to end
 * (exclusive), set as start(i), setStart(i) or start = i.
 */
public class SpanRange {
    private int start;
    private int end;

    public void start(int start) { this.start = start; }
    public void setStart(int start) { this.start = start; }
    public int getStart() { return start; }

    public void end(int end) { this.end = end; }
    public void setEnd(int end) { this.end = end; }
    public int getEnd() { return end; }
}
