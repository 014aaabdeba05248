/*
 * Gives typed access to the views of the home_fragment_home_my1 layout, whose root is a
 * NestedScrollView. inflate produces the tree and passes its root to bind, which resolves
 * thirty-six child views by id in the same order as the fields. bind then passes them and the root
 * to the constructor. The scrollView field is not looked up: bind takes it from the root itself,
 * so it and rootView refer to the same object. The first id whose view is absent ends bind with a
 * NullPointerException naming that resource, and no binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.resource.widget.MoocImageView;
import com.solmevik.resource.widget.StatusBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MyFragmentBinding implements ViewBinding {
  /**
   * The top-level view of the layout; the same instance is also stored in scrollView.
   */
  public final NestedScrollView rootView;

  public final LinearLayout chengguoupload;

  public final LinearLayout clickFan;

  public final LinearLayout clickFollow;

  public final LinearLayout clickXunzhang;

  public final LinearLayout clickZhengshu;

  public final LinearLayout csCooperate;

  public final LinearLayout csQuestion;

  public final ImageView csiSetting;

  public final LinearLayout csiShare;

  public final LinearLayout csiStatistics;

  public final LinearLayout csiStatistics2;

  public final LinearLayout feedBack;

  public final ImageView ibEdit;

  public final HeadView mivAvatar;

  public final MoocImageView mivDefaultHead;

  public final TextView mySetting;

  /**
   * Aliases rootView rather than holding a separately found child, because bind assigns it from
   * the root. Changes made through either field affect the same view.
   */
  public final NestedScrollView scrollView;

  public final StatusBarView statusBarView;

  public final LinearLayout tvBindCode;

  public final LinearLayout tvCheckIn;

  public final ImageView tvCopy;

  public final LinearLayout tvCopyId;

  public final TextView tvFans;

  public final TextView tvFollow;

  public final LinearLayout tvGuangChang;

  public final TextView tvID;

  public final TextView tvLogin;

  public final LinearLayout tvSchoolCircle;

  public final LinearLayout tvSubData;

  public final LinearLayout tvTag;

  public final LinearLayout tvUserInfo;

  public final TextView tvUserName;

  public final TextView tvXunzhang;

  public final TextView tvZhengshu;

  public final LinearLayout tvZiyuan;

  public final LinearLayout zhanghaohebin;

  public final LinearLayout zhanghaozhuxiao;

  /**
   * Assigns each argument unchanged. bind passes the root twice, as rootView and as scrollView,
   * and nothing here checks that the two match or that any argument is non-null.
   */
  public MyFragmentBinding(NestedScrollView rootView,
      LinearLayout chengguoupload, LinearLayout clickFan,
      LinearLayout clickFollow, LinearLayout clickXunzhang,
      LinearLayout clickZhengshu, LinearLayout csCooperate,
      LinearLayout csQuestion, ImageView csiSetting,
      LinearLayout csiShare, LinearLayout csiStatistics,
      LinearLayout csiStatistics2, LinearLayout feedBack,
      ImageView ibEdit, HeadView mivAvatar,
      MoocImageView mivDefaultHead, TextView mySetting,
      NestedScrollView scrollView, StatusBarView statusBarView,
      LinearLayout tvBindCode, LinearLayout tvCheckIn, ImageView tvCopy,
      LinearLayout tvCopyId, TextView tvFans, TextView tvFollow,
      LinearLayout tvGuangChang, TextView tvID, TextView tvLogin,
      LinearLayout tvSchoolCircle, LinearLayout tvSubData,
      LinearLayout tvTag, LinearLayout tvUserInfo, TextView tvUserName,
      TextView tvXunzhang, TextView tvZhengshu, LinearLayout tvZiyuan,
      LinearLayout zhanghaohebin, LinearLayout zhanghaozhuxiao) {
    this.rootView = rootView;
    this.chengguoupload = chengguoupload;
    this.clickFan = clickFan;
    this.clickFollow = clickFollow;
    this.clickXunzhang = clickXunzhang;
    this.clickZhengshu = clickZhengshu;
    this.csCooperate = csCooperate;
    this.csQuestion = csQuestion;
    this.csiSetting = csiSetting;
    this.csiShare = csiShare;
    this.csiStatistics = csiStatistics;
    this.csiStatistics2 = csiStatistics2;
    this.feedBack = feedBack;
    this.ibEdit = ibEdit;
    this.mivAvatar = mivAvatar;
    this.mivDefaultHead = mivDefaultHead;
    this.mySetting = mySetting;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.tvBindCode = tvBindCode;
    this.tvCheckIn = tvCheckIn;
    this.tvCopy = tvCopy;
    this.tvCopyId = tvCopyId;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvGuangChang = tvGuangChang;
    this.tvID = tvID;
    this.tvLogin = tvLogin;
    this.tvSchoolCircle = tvSchoolCircle;
    this.tvSubData = tvSubData;
    this.tvTag = tvTag;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvXunzhang = tvXunzhang;
    this.tvZhengshu = tvZhengshu;
    this.tvZiyuan = tvZiyuan;
    this.zhanghaohebin = zhanghaohebin;
    this.zhanghaozhuxiao = zhanghaozhuxiao;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false still
   * lets a non-null parent supply layout params, while keeping the returned view the new root that
   * bind receives.
   */
  public static MyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.home_fragment_home_my1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so the shared exception path after the labeled block reports
   * whichever id was missing. With thirty-six required lookups, a layout missing only
   * zhanghaozhuxiao passes the first thirty-five checks and then throws naming that id.
   */
  public static MyFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.chengguoupload;
      // findChildViewById searches from rootView's children downward, so every id here must belong
      // to a descendant; the root's own id would never be found this way.
      LinearLayout chengguoupload = ViewBindings.findChildViewById(rootView, id);
      if (chengguoupload == null) {
        break missingId;
      }

      id = ResourceIds.click_fan;
      LinearLayout clickFan = ViewBindings.findChildViewById(rootView, id);
      if (clickFan == null) {
        break missingId;
      }

      id = ResourceIds.click_follow;
      LinearLayout clickFollow = ViewBindings.findChildViewById(rootView, id);
      if (clickFollow == null) {
        break missingId;
      }

      id = ResourceIds.click_xunzhang;
      LinearLayout clickXunzhang = ViewBindings.findChildViewById(rootView, id);
      if (clickXunzhang == null) {
        break missingId;
      }

      id = ResourceIds.click_zhengshu;
      LinearLayout clickZhengshu = ViewBindings.findChildViewById(rootView, id);
      if (clickZhengshu == null) {
        break missingId;
      }

      id = ResourceIds.csCooperate;
      LinearLayout csCooperate = ViewBindings.findChildViewById(rootView, id);
      if (csCooperate == null) {
        break missingId;
      }

      id = ResourceIds.csQuestion;
      LinearLayout csQuestion = ViewBindings.findChildViewById(rootView, id);
      if (csQuestion == null) {
        break missingId;
      }

      id = ResourceIds.csiSetting;
      ImageView csiSetting = ViewBindings.findChildViewById(rootView, id);
      if (csiSetting == null) {
        break missingId;
      }

      id = ResourceIds.csiShare;
      LinearLayout csiShare = ViewBindings.findChildViewById(rootView, id);
      if (csiShare == null) {
        break missingId;
      }

      id = ResourceIds.csiStatistics;
      LinearLayout csiStatistics = ViewBindings.findChildViewById(rootView, id);
      if (csiStatistics == null) {
        break missingId;
      }

      id = ResourceIds.csiStatistics2;
      LinearLayout csiStatistics2 = ViewBindings.findChildViewById(rootView, id);
      if (csiStatistics2 == null) {
        break missingId;
      }

      id = ResourceIds.feedBack;
      LinearLayout feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = ResourceIds.ibEdit;
      ImageView ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      // The generic lookup returns whatever type the receiving variable declares. If a view of
      // another class sits at this id, the assignment raises ClassCastException rather than the
      // missing-id error.
      id = ResourceIds.mivAvatar;
      HeadView mivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.mivDefaultHead;
      MoocImageView mivDefaultHead = ViewBindings.findChildViewById(rootView, id);
      if (mivDefaultHead == null) {
        break missingId;
      }

      id = ResourceIds.my_setting;
      TextView mySetting = ViewBindings.findChildViewById(rootView, id);
      if (mySetting == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, because findChildViewById only searches below
      // rootView. If the root is not a NestedScrollView, this cast fails before the remaining ids
      // are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ResourceIds.tvBindCode;
      LinearLayout tvBindCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_checkIn;
      LinearLayout tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = ResourceIds.tv_copy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = ResourceIds.tvCopyId;
      LinearLayout tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = ResourceIds.tvFans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = ResourceIds.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = ResourceIds.tvGuangChang;
      LinearLayout tvGuangChang = ViewBindings.findChildViewById(rootView, id);
      if (tvGuangChang == null) {
        break missingId;
      }

      id = ResourceIds.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = ResourceIds.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ResourceIds.tvSchoolCircle;
      LinearLayout tvSchoolCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolCircle == null) {
        break missingId;
      }

      id = ResourceIds.tvSubData;
      LinearLayout tvSubData = ViewBindings.findChildViewById(rootView, id);
      if (tvSubData == null) {
        break missingId;
      }

      id = ResourceIds.tvTag;
      LinearLayout tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ResourceIds.tvUserInfo;
      LinearLayout tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = ResourceIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ResourceIds.tv_xunzhang;
      TextView tvXunzhang = ViewBindings.findChildViewById(rootView, id);
      if (tvXunzhang == null) {
        break missingId;
      }

      id = ResourceIds.tv_zhengshu;
      TextView tvZhengshu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengshu == null) {
        break missingId;
      }

      id = ResourceIds.tv_ziyuan;
      LinearLayout tvZiyuan = ViewBindings.findChildViewById(rootView, id);
      if (tvZiyuan == null) {
        break missingId;
      }

      id = ResourceIds.zhanghaohebin;
      LinearLayout zhanghaohebin = ViewBindings.findChildViewById(rootView, id);
      if (zhanghaohebin == null) {
        break missingId;
      }

      id = ResourceIds.zhanghaozhuxiao;
      LinearLayout zhanghaozhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhanghaozhuxiao == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. Casting rootView again yields the same object
      // already held in scrollView.
      return new MyFragmentBinding((NestedScrollView) rootView, chengguoupload, clickFan, clickFollow,
          clickXunzhang, clickZhengshu, csCooperate, csQuestion, csiSetting, csiShare,
          csiStatistics, csiStatistics2, feedBack, ibEdit, mivAvatar, mivDefaultHead, mySetting,
          scrollView, statusBarView, tvBindCode, tvCheckIn, tvCopy, tvCopyId, tvFans, tvFollow,
          tvGuangChang, tvID, tvLogin, tvSchoolCircle, tvSubData, tvTag, tvUserInfo, tvUserName,
          tvXunzhang, tvZhengshu, tvZiyuan, zhanghaohebin, zhanghaozhuxiao);
    }
    // getResourceName turns the stored id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // get a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
