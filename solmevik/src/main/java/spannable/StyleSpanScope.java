package spannable;

/** A typeface style span (android.graphics.Typeface.BOLD, ITALIC, ...) of the spannable DSL. */
public class StyleSpanScope extends SpanRange {
    private int style;

    public void style(int style) { this.style = style; }
    public void setStyle(int style) { this.style = style; }
    public int getStyle() { return style; }
    public void setStyleType(int style) { this.style = style; }
    public int getStyleType() { return style; }
}
