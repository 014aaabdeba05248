package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public class TypedArrayUtils {

    /**
     * Returns the ColorStateList referred to by "index" in a TypedArray. A referenced color
     * resource is loaded first; otherwise the TypedArray's own ColorStateList is returned.
     *
     * @param context The context used to resolve the color.
     * @param array A TypedArray containing the indices of various attributes.
     * @param index The attribute index that refers to a ColorStateList within the TypedArray.
     * @return Returns the ColorStateList referred to by index.
     */
    public static ColorStateList resolveColorStateList(
            Context context, TypedArray array, int index) {
        // A non-zero resource id is loaded through AppCompatResources.getColorStateList first; when
        // there is no id, or that call yields null, the array's own value is used instead.
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Same lookup order as resolveColorStateList, for a TintTypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(
            Context context, TintTypedArray array, int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Returns defValue when the attribute is absent from the array, or when the theme does not
     * define the attribute it refers to.
     */
    public static int resolveDimensionPixelSize(
            Context context, TypedArray array, int index, int defValue) {
        TypedValue tv = new TypedValue();
        // An attribute reference is resolved against the current theme.
        if (array.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray subArray =
                    context.getTheme().obtainStyledAttributes(new int[] {tv.data});
            defValue = subArray.getDimensionPixelSize(0, defValue);
            // The theme array is recycled as soon as the value has been read.
            subArray.recycle();
        } else {
            defValue = array.getDimensionPixelSize(index, defValue);
        }
        return defValue;
    }

    public static Drawable resolveDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resId = array.getResourceId(index, 0);
            if (resId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Returns b whenever a has no value, even if b has no value either.
     */
    public static int getFirstAvailableIndex(TypedArray array, int a, int b) {
        return array.hasValue(a) ? a : b;
    }

    /**
     * Returns null when the attribute is absent or is not a resource reference (id 0).
     */
    public static TextAppearance createTextAppearance(
            Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int textAppearanceId = array.getResourceId(index, 0);
            if (textAppearanceId != 0) {
                return new TextAppearance(context, textAppearanceId);
            }
        }
        return null;
    }

    /**
     * Large means a scale of 1.3 or more, so 1.15 is not large and 1.3 is.
     */
    public static boolean isFontScaleLarge(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** Whether or not the font scale is at least 2.0. */
    public static boolean isFontScaleLargest(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
