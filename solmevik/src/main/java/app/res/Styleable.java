/*
 * Re-exports three R.styleable attribute sets under app.res. Each set is an int[] followed by the
 * int indices that point into that same array.
 */
package app.res;

import com.solmevik.R;

/**
 * The battle views' attribute sets (res/values/attrs_games.xml) and their indices.
 */
public final class Styleable {
    /**
     * The final field refers to the same array object as R.styleable.BaseProgressBar, not a copy,
     * so a write to one of its elements would also be seen through R.
     */
    public static final int[] BaseProgressBar = R.styleable.BaseProgressBar;
    public static final int BaseProgressBar_progress_text_color = R.styleable.BaseProgressBar_progress_text_color;
    public static final int BaseProgressBar_progress_text_size = R.styleable.BaseProgressBar_progress_text_size;
    public static final int BaseProgressBar_progress_reached_color = R.styleable.BaseProgressBar_progress_reached_color;
    public static final int BaseProgressBar_progress_unreached_color = R.styleable.BaseProgressBar_progress_unreached_color;
    public static final int BaseProgressBar_progress_reached_bar_height = R.styleable.BaseProgressBar_progress_reached_bar_height;
    public static final int BaseProgressBar_progress_unreached_bar_height = R.styleable.BaseProgressBar_progress_unreached_bar_height;
    public static final int BaseProgressBar_progress_text_offset = R.styleable.BaseProgressBar_progress_text_offset;
    public static final int BaseProgressBar_progress_text_visibility = R.styleable.BaseProgressBar_progress_text_visibility;
    public static final int[] MainOptionView = R.styleable.MainOptionView;
    public static final int MainOptionView_mov_text = R.styleable.MainOptionView_mov_text;
    public static final int MainOptionView_mov_left_icon = R.styleable.MainOptionView_mov_left_icon;
    /**
     * An index only has meaning against the array that shares its prefix, so
     * RoundProgressBarWidthNumber_radius belongs with RoundProgressBarWidthNumber and not with
     * BaseProgressBar.
     */
    public static final int[] RoundProgressBarWidthNumber = R.styleable.RoundProgressBarWidthNumber;
    public static final int RoundProgressBarWidthNumber_radius = R.styleable.RoundProgressBarWidthNumber_radius;

    /**
     * Empty and private, so the class only serves its constants.
     */
    private Styleable() {
    }
}
