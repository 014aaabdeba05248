/*
 * Inflates the layout LayoutIds.setting_activity_download_path_choose and exposes its LinearLayout
 * root, two Button children and six TextView children as public final fields. Both inflate
 * overloads end in bind, which resolves every child by id before calling the constructor, so an
 * instance built that way holds no null view. After construction the object keeps no further
 * state.
 */
package app.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.setting.LayoutIds;
import com.solmevik.setting.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadPathBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button ivCustomStoreSelect;

  @NonNull
  public final Button ivPhoneStoreSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCustomFilePath;

  @NonNull
  public final TextView tvCustomStorage;

  @NonNull
  public final TextView tvDefaultFilepath;

  @NonNull
  public final TextView tvDefaultStore;

  @NonNull
  public final TextView tvOk;

  public DownloadPathBinding(@NonNull LinearLayout rootView, @NonNull Button ivCustomStoreSelect,
      @NonNull Button ivPhoneStoreSelect, @NonNull TextView title,
      @NonNull TextView tvCustomFilePath, @NonNull TextView tvCustomStorage,
      @NonNull TextView tvDefaultFilepath, @NonNull TextView tvDefaultStore,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivCustomStoreSelect = ivCustomStoreSelect;
    this.ivPhoneStoreSelect = ivPhoneStoreSelect;
    this.title = title;
    this.tvCustomFilePath = tvCustomFilePath;
    this.tvCustomStorage = tvCustomStorage;
    this.tvDefaultFilepath = tvDefaultFilepath;
    this.tvDefaultStore = tvDefaultStore;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated view itself, not the
    // parent. Passing parent still lets it build matching layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.setting_activity_download_path_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPathBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves this block while id still holds the lookup that just failed, so the code
    // after the block names exactly that view. The lookup's return type is inferred from the
    // variable, so a view with the right id but another class fails with ClassCastException.
    missingId: {
      id = ResourceIds.ivCustomStoreSelect;
      Button ivCustomStoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomStoreSelect == null) {
        break missingId;
      }

      id = ResourceIds.ivPhoneStoreSelect;
      Button ivPhoneStoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneStoreSelect == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.tvCustomFilePath;
      TextView tvCustomFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomFilePath == null) {
        break missingId;
      }

      id = ResourceIds.tvCustomStorage;
      TextView tvCustomStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStorage == null) {
        break missingId;
      }

      id = ResourceIds.tvDefaultFilepath;
      TextView tvDefaultFilepath = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFilepath == null) {
        break missingId;
      }

      id = ResourceIds.tvDefaultStore;
      TextView tvDefaultStore = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStore == null) {
        break missingId;
      }

      id = ResourceIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a LinearLayout fails here
      // with ClassCastException after all eight lookups succeed.
      return new DownloadPathBinding((LinearLayout) rootView, ivCustomStoreSelect,
          ivPhoneStoreSelect, title, tvCustomFilePath, tvCustomStorage, tvDefaultFilepath,
          tvDefaultStore, tvOk);
    }
    // getResourceName returns the qualified package:type/entry form of the id, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
