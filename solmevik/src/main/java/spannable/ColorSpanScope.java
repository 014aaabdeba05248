package spannable;

/** A text colour span of the spannable DSL. */
public class ColorSpanScope extends SpanRange {
    private int color;

    public void color(int color) { this.color = color; }
    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
}
