package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import com.google.android.material.resources.MaterialAttributes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ThemeUtils {

    /**
     * Apply an alpha factor to a color.
     *
     * @param color A color.
     * @param alphaFactor An alpha factor [0, 255].
     * @return The color with a modified alpha value.
     */
    @ColorInt
    public static int withAlpha(@ColorInt final int color, final int alphaFactor) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alphaFactor / 255);
    }

    /**
     * Read a color from a theme attribute resource.
     *
     * @param context A ui context.
     * @param attr A theme attribute resource id.
     * @param defValue A default value.
     * @return A theme color.
     */
    @ColorInt
    public static int getThemeAttrColor(Context context, @AttrRes int attr, @ColorInt int defValue) {
        final TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            return defValue;
        }

        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        final int color = value.data;
        return color;
    }

    public static int getThemeColorByName(Context context, @AttrRes int attr, String name) {
        return MaterialAttributes.resolveOrThrow(context, attr, name);
    }
    public static int getViewThemeColor(View view, @AttrRes int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    /**
     * Read a color from a theme attribute resource of a view.
     *
     * @param view A view.
     * @param attr A theme attribute resource id.
     * @param defValue A default value.
     * @return A theme color.
     */
    @ColorInt
    public static int getViewThemeAttrColor(View view, @AttrRes int attr, @ColorInt int defValue) {
        return getThemeAttrColor(view.getContext(), attr, defValue);
    }

    /**
     * Whether a color is light, i.e. its luminance is above 0.5.
     *
     * @param color A color.
     * @return false for 0, otherwise whether the luminance is above 0.5.
     */
    public static boolean isLightColor(@ColorInt int color) {
        if (color == 0) {
            return false;
        }
        return ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     */
    @ColorInt
    public static int compositeColors(@ColorInt final int fg, @ColorInt final int bg) {
        return ColorUtils.compositeColors(fg, bg);
    }

    /**
     * Blend two colors with a specific ratio.
     *
     * @param before Source color.
     * @param after Destination color.
     * @param ratio 0: source color. 1: destination color.
     * @return A blended color.
     */
    @ColorInt
    public static int blendColors(
            @ColorInt int before, @ColorInt int after, @FloatRange(from = 0.0,to = 1.0) float ratio) {
        // Change the alpha of the 2nd color based on blend ratio.
        after = ColorUtils.setAlphaComponent(after, Math.round(Color.alpha(after) * ratio));
        // Composite the two colors.
        return compositeColors(after, before);
    }

    /**
     * Blend two colors of a view with a specific ratio.
     *
     * @param view  A view.
     * @param beforeThemeAttr Source color theme attribute.
     * @param afterThemeAttr Destination color theme attribute.
     * @param ratio 0: source color. 1: destination color.
     * @return A blended color.
     */
    @ColorInt
    public static int blendViewColors(
            View view,
            @AttrRes int beforeThemeAttr,
            @AttrRes int afterThemeAttr,
            @FloatRange(from = 0.0,to = 1.0) float ratio) {
        final int beforeColor = getViewThemeColor(view, beforeThemeAttr);
        final int afterColor = getViewThemeColor(view, afterThemeAttr);
        return blendColors(beforeColor, afterColor, ratio);
    }
}
