/*
 * Holds the settings a picker screen reads: limits, selection mode, colors, icon resource ids and
 * the factory that builds its views. Each icon getter treats zero as unset, puts in a default from
 * g_2 the first time, and writes it back to the field so later calls skip the lookup. The title
 * bar and navigation bar color getters swap a fixed color for zero without storing it. Only
 * setStatusBarColor does more than assign, because it also hands the color to a_2.i.
 */
package picker.config;

import com.ypx.imagepicker.a_2;
import com.ypx.imagepicker.g_2;

/**
 * 选择器的配置类
 */
public class PickerConfig {
    /**
     * Left null by default; while it stays null, getFactory builds a new PickerViewFactory on
     * every call instead of caching one, so repeated calls return different instances.
     */
    public PickerViewFactory factory;
    public boolean original;
    /**
     * Defaults to 0, and getMaxCount returns it unchanged with no fallback.
     */
    public int maxCount;
    public int statusBarColor;//状态栏颜色
    /**
     * Colors are ARGB ints, so 0xFF000000 is opaque black; a value of 0 set later is read back as
     * opaque white by getTitleBarColor.
     */
    public int titleBarColor = 0xFF000000;
    public int textColor = 0xFF000000;
    // 1 = single selection, 2 = multi selection
    public int selectionMode = 1;
    /**
     * 0 is the default and is returned as is; no column count is put in its place here.
     */
    public int columnCount = 0;
    public int bottomBarColor = 0xFF000000;
    public int navigationBarColor = 0xFF000000;

    /**
     * Zero in any of these five icon fields means unset, and the matching getter fills it in on
     * first read.
     */
    public int videoIcon;
    public int fillIcon;
    public int fitIcon;
    public int fullIcon;
    public int hasWhiteIcon;

    public int getFillIcon() {
        if (fillIcon == 0) {
            fillIcon = g_2.picker_icon_fill;
        }
        return fillIcon;
    }

    public int getFitIcon() {
        if (fitIcon == 0) {
            fitIcon = g_2.picker_icon_fit;
        }
        return fitIcon;
    }

    public int getVideoIcon() {
        if (videoIcon == 0) {
            videoIcon = g_2.picker_icon_video;
        }
        return videoIcon;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Only the exact value 2 counts as multi; 1, 0 or any other number reads as single.
     */
    public boolean isMultiMode() {
        return selectionMode == 2;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getFullIcon() {
        if (fullIcon == 0) {
            fullIcon = g_2.picker_icon_full;
        }
        return fullIcon;
    }

    public int getHasWhiteIcon() {
        if (hasWhiteIcon == 0) {
            hasWhiteIcon = g_2.picker_icon_haswhite;
        }
        return hasWhiteIcon;
    }

    public int getTitleBarColor() {
        // Zero, which would be a fully transparent color, is treated as unset and mapped to
        // 0xFFFFFFFF, so a transparent title bar cannot be requested.
        return titleBarColor == 0 ? 0xFFFFFFFF : titleBarColor;
    }

    public PickerViewFactory getFactory() {
        return factory == null ? new PickerViewFactory() : factory;
    }

    public boolean isOriginal() {
        return original;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getBottomBarColor() {
        return bottomBarColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getNavigationBarColor() {
        // Zero maps to opaque black, the same as the field's starting value, so setting 0 and
        // leaving it alone give the same result.
        if(navigationBarColor == 0){
            return 0xFF000000;
        }else{
            return navigationBarColor;
        }
    }

    public void setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setTitleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }

    public void setFactory(PickerViewFactory factory) {
        this.factory = factory;
    }

    public void setBottomBarColor(int bottomBarColor) {
        this.bottomBarColor = bottomBarColor;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        // The color is stored and also passed to a_2.i at once, so this call has an effect beyond
        // the field.
        a_2.i(statusBarColor);
    }
}
