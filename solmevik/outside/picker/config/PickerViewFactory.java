/*
 * Supplies the default view set for the picker, building WX-style title bar, bottom bar, grid
 * item, folder item, preview and crop controller views for a given Context. Each method builds a
 * new view on every call and keeps no state. PickerConfig.getFactory falls back to this class when
 * no factory is set. A subclass can override single methods to replace some views and keep the
 * rest.
 */
package picker.config;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXBottomBar;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXItemView;
import com.ypx.imagepicker.views.wx.WXPreviewControllerView;
import com.ypx.imagepicker.views.wx.WXSingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

public class PickerViewFactory {

    /**
     * Builds a new item view bound to the given Context on each call; nothing is reused between
     * calls.
     */
    public PickerItemView createItemView(Context context) {
        return new WXItemView(context);
    }

    public PickerFolderItemView createFolderItemView(Context context) {
        return new WXFolderItemView(context);
    }

    /**
     * The title bar and the bottom bar share the PickerControllerView return type, so an override
     * can return any subclass of it for either slot.
     */
    public PickerControllerView createTitleBarView(Context context) {
        return new WXTitleBar(context);
    }

    public PickerControllerView createBottomBarView(Context context) {
        return new WXBottomBar(context);
    }

    public PreviewControllerView createPreviewControllerView(Context context) {
        return new WXPreviewControllerView(context);
    }

    /**
     * Only the crop controller comes from here; this class creates no crop view itself.
     */
    public SingleCropControllerView createSingleCropControllerView(Context context) {
        return new WXSingleCropControllerView(context);
    }

}
