package spannable;

/** A text size span of the spannable DSL; the size is in pixels. */
public class AbsoluteSpanBuilder extends SpanRange {
    private int absoluteSize;

    public void size(int size) { this.absoluteSize = size; }
    public int getSize() { return absoluteSize; }
    public void setSize(int size) { this.absoluteSize = size; }
    public void setAbsoluteSize(int size) { this.absoluteSize = size; }
    public int getAbsoluteSize() { return absoluteSize; }
}
