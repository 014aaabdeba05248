package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 从xml属性中获取theme的工具类，在系统提供的theme和Material Design中的`materialThemeOverlay`中使用。
 */
public class ThemeOverlayUtils {
    /**
     * Order matters: index 0 is android:theme and index 1 is the Material theme attribute, and
     * resolveThemeOverlayId reads them by these positions.
     */
    public static final int[] THEME_ATTRS = { android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay };

    /**
     * 从属性中解析主题资源ID，优先使用 android:theme，未设置时使用 theme 属性。
     */
    public static int resolveThemeOverlayId(
            Context context, AttributeSet attrs) {

        TypedArray array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeId = array.getResourceId(0, 0);
        int materialThemeId = array.getResourceId(1, 0);
        array.recycle();
        // A resource id of 0 means the attribute is unset, so android:theme wins whenever both are
        // present.
        return themeId != 0 ? themeId : materialThemeId;
    }

    /**
     * 解析并返回 materialThemeOverlay 属性指定的主题覆盖资源ID
     */
    public static int getMaterialThemeOverlayResId(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray array =
                context.obtainStyledAttributes(
                        attrs, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = array.getResourceId(0, 0);
        array.recycle();
        return materialThemeOverlayId;
    }

    /**
     * Wraps the given context to include any Material Design theme overlay.
     *
     * <p>Note that this method is safe to call on a {@link androidx.appcompat.view.ContextThemeWrapper} based
     * context, it will return the provided context without any modification should it already
     * use the resolved theme overlay.
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        int materialThemeOverlayResId = getMaterialThemeOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips wrapping again when the context already carries this exact overlay, so repeated
        // calls do not stack wrappers.
        boolean wrapped = ((context instanceof ContextThemeWrapper)
                        && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayResId);
        if (materialThemeOverlayResId != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, materialThemeOverlayResId);

            // The view's own theme is applied on top of the overlay with force set, so its values
            // override the overlay's where both define an attribute.
            int themeId = resolveThemeOverlayId(context, attrs);
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }

        // Reached when no overlay is resolved (id 0) or it is already applied, leaving the
        // caller's context untouched.
        return context;
    }
}
