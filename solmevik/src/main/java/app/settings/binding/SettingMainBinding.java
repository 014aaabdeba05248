/*
 * Inflates LayoutIds.set_activity_main and binds its LinearLayout root and seventeen children as
 * public final fields: a ConstraintLayout, a CommonTitleLayout, nine CommonSettingItem rows, five
 * TextViews and one plain View. Both inflate overloads pass the new view to bind, which looks up
 * the children one at a time in a fixed order and calls the constructor only when all seventeen
 * are found. The instance holds no other state and does not change after construction.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmevik.resource.widget.CommonSettingItem;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clDownloadPathSetting;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final CommonSettingItem csiAbout;

  @NonNull
  public final CommonSettingItem csiController;

  @NonNull
  public final CommonSettingItem csiOnlyWifiDownload;

  @NonNull
  public final CommonSettingItem csiOperateGuide;

  @NonNull
  public final CommonSettingItem csiQrDownload;

  @NonNull
  public final CommonSettingItem csiUpdateLog;

  @NonNull
  public final CommonSettingItem csiVersionUpdate;

  @NonNull
  public final CommonSettingItem msgSetting;

  @NonNull
  public final CommonSettingItem privacySetting;

  @NonNull
  public final TextView tvDownloadPath;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStorePath;

  @NonNull
  public final TextView tvStoreSize;

  @NonNull
  public final TextView tvStoreType;

  /**
   * Typed as plain View, so this id may belong to a widget of any class without the lookup's cast
   * failing.
   */
  @NonNull
  public final View viewHiddenDor;

  /**
   * Only stores the references and checks nothing, so code that calls it directly must supply
   * views of the right layout itself.
   */
  public SettingMainBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clDownloadPathSetting, @NonNull CommonTitleLayout commonTitleLayout,
      @NonNull CommonSettingItem csiAbout, @NonNull CommonSettingItem csiController,
      @NonNull CommonSettingItem csiOnlyWifiDownload,
      @NonNull CommonSettingItem csiOperateGuide, @NonNull CommonSettingItem csiQrDownload,
      @NonNull CommonSettingItem csiUpdateLog, @NonNull CommonSettingItem csiVersionUpdate,
      @NonNull CommonSettingItem msgSetting, @NonNull CommonSettingItem privacySetting,
      @NonNull TextView tvDownloadPath, @NonNull TextView tvLogout, @NonNull TextView tvStorePath,
      @NonNull TextView tvStoreSize, @NonNull TextView tvStoreType, @NonNull View viewHiddenDor) {
    this.root = root;
    this.clDownloadPathSetting = clDownloadPathSetting;
    this.commonTitleLayout = commonTitleLayout;
    this.csiAbout = csiAbout;
    this.csiController = csiController;
    this.csiOnlyWifiDownload = csiOnlyWifiDownload;
    this.csiOperateGuide = csiOperateGuide;
    this.csiQrDownload = csiQrDownload;
    this.csiUpdateLog = csiUpdateLog;
    this.csiVersionUpdate = csiVersionUpdate;
    this.msgSetting = msgSetting;
    this.privacySetting = privacySetting;
    this.tvDownloadPath = tvDownloadPath;
    this.tvLogout = tvLogout;
    this.tvStorePath = tvStorePath;
    this.tvStoreSize = tvStoreSize;
    this.tvStoreType = tvStoreType;
    this.viewHiddenDor = viewHiddenDor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root element's layout attributes into params, so
    // those apply only once the host adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned even when a parent is
    // given. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(LayoutIds.set_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in the order shown and stop at the first null. For example, if both csiAbout and
    // tvLogout were absent, id would still hold csiAbout when the block breaks, and only that one
    // would be reported. A view found under the right id but of another class fails with
    // ClassCastException.
    missingId: {
      id = ResourceIds.clDownloadPathSetting;
      ConstraintLayout clDownloadPathSetting = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadPathSetting == null) {
        break missingId;
      }

      id = ResourceIds.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ResourceIds.csiAbout;
      CommonSettingItem csiAbout = ViewBindings.findChildViewById(rootView, id);
      if (csiAbout == null) {
        break missingId;
      }

      id = ResourceIds.csiController;
      CommonSettingItem csiController = ViewBindings.findChildViewById(rootView, id);
      if (csiController == null) {
        break missingId;
      }

      id = ResourceIds.csiOnlyWifiDownload;
      CommonSettingItem csiOnlyWifiDownload = ViewBindings.findChildViewById(rootView, id);
      if (csiOnlyWifiDownload == null) {
        break missingId;
      }

      id = ResourceIds.csiOperateGuide;
      CommonSettingItem csiOperateGuide = ViewBindings.findChildViewById(rootView, id);
      if (csiOperateGuide == null) {
        break missingId;
      }

      id = ResourceIds.csiQrDownload;
      CommonSettingItem csiQrDownload = ViewBindings.findChildViewById(rootView, id);
      if (csiQrDownload == null) {
        break missingId;
      }

      id = ResourceIds.csiUpdateLog;
      CommonSettingItem csiUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (csiUpdateLog == null) {
        break missingId;
      }

      id = ResourceIds.csiVersionUpdate;
      CommonSettingItem csiVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (csiVersionUpdate == null) {
        break missingId;
      }

      // These two ids use snake_case names while their fields are camelCase; a rename on either
      // side must keep this mapping.
      id = ResourceIds.msg_setting;
      CommonSettingItem msgSetting = ViewBindings.findChildViewById(rootView, id);
      if (msgSetting == null) {
        break missingId;
      }

      id = ResourceIds.privacy_setting;
      CommonSettingItem privacySetting = ViewBindings.findChildViewById(rootView, id);
      if (privacySetting == null) {
        break missingId;
      }

      id = ResourceIds.tvDownloadPath;
      TextView tvDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPath == null) {
        break missingId;
      }

      id = ResourceIds.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ResourceIds.tvStorePath;
      TextView tvStorePath = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePath == null) {
        break missingId;
      }

      id = ResourceIds.tvStoreSize;
      TextView tvStoreSize = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSize == null) {
        break missingId;
      }

      id = ResourceIds.tvStoreType;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = ResourceIds.viewHiddenDor;
      View viewHiddenDor = ViewBindings.findChildViewById(rootView, id);
      if (viewHiddenDor == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups are non-null. The cast of rootView still requires
      // a LinearLayout at the top of the layout.
      return new SettingMainBinding((LinearLayout) rootView, clDownloadPathSetting,
          commonTitleLayout, csiAbout, csiController, csiOnlyWifiDownload, csiOperateGuide,
          csiQrDownload, csiUpdateLog, csiVersionUpdate, msgSetting, privacySetting, tvDownloadPath,
          tvLogout, tvStorePath, tvStoreSize, tvStoreType, viewHiddenDor);
    }
    // id holds the first lookup that returned null. The message shows its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
