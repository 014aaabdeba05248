/*
 * Binds the view tree of the layout LayoutIds.knowledge_activity_main to typed, final fields, so
 * an activity can reach its title, lists, counters and web view without repeated id lookups.
 * Creation always funnels through bind, whether the tree comes from an inflate overload or from
 * the caller. bind resolves every required child in a fixed order and passes the results to the
 * constructor. One missing child aborts the whole binding with an exception, so a returned
 * instance always has every field set.
 */
package pelrerel.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.MaxHeightWebView;
import com.solmevik.pelrerel.LayoutIds;
import com.solmevik.pelrerel.ViewIdResources;
import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @description: 这是自动生成的类
 */
public final class KnowledgeActivityMainBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayoutCompat for this field, so the layout's outermost
   * element must have that type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final Guideline guideH;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llCenterKnow;

  /**
   * These three lists arrive without adapters or layout managers; callers supply both before items
   * can appear.
   */
  @NonNull
  public final RecyclerView rvMicroKnowList;

  @NonNull
  public final RecyclerView rvResource;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final TextView tvGetCerNum;

  @NonNull
  public final TextView tvGetMedalNum;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvLearnContent;

  @NonNull
  public final TextView tvLearnGuide;

  @NonNull
  public final TextView tvMicroTest;

  @NonNull
  public final TextView tvPriseNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStudyNum;

  /**
   * The found view must be a MaxHeightWebView or a subclass. The generic return of
   * findChildViewById means a wrong type fails as a ClassCastException inside bind.
   */
  @NonNull
  public final MaxHeightWebView webSouth;

  /**
   * Copies every reference into its field without validation. Non-null values are guaranteed by
   * the checks in bind, not by the annotations.
   */
  public KnowledgeActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CommonTitleLayout commonTitle,
      @NonNull Guideline guideH, @NonNull Guideline guideVertical, @NonNull ImageView ivBottom,
      @NonNull ImageView ivHead, @NonNull ImageView ivStar, @NonNull LinearLayout llCenterKnow,
      @NonNull RecyclerView rvMicroKnowList, @NonNull RecyclerView rvResource,
      @NonNull RecyclerView rvTest, @NonNull TextView tvGetCerNum, @NonNull TextView tvGetMedalNum,
      @NonNull TextView tvJoinNum, @NonNull TextView tvLearnContent, @NonNull TextView tvLearnGuide,
      @NonNull TextView tvMicroTest, @NonNull TextView tvPriseNum, @NonNull TextView tvShare,
      @NonNull TextView tvStudyNum, @NonNull MaxHeightWebView webSouth) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.commonTitle = commonTitle;
    this.guideH = guideH;
    this.guideVertical = guideVertical;
    this.ivBottom = ivBottom;
    this.ivHead = ivHead;
    this.ivStar = ivStar;
    this.llCenterKnow = llCenterKnow;
    this.rvMicroKnowList = rvMicroKnowList;
    this.rvResource = rvResource;
    this.rvTest = rvTest;
    this.tvGetCerNum = tvGetCerNum;
    this.tvGetMedalNum = tvGetMedalNum;
    this.tvJoinNum = tvJoinNum;
    this.tvLearnContent = tvLearnContent;
    this.tvLearnGuide = tvLearnGuide;
    this.tvMicroTest = tvMicroTest;
    this.tvPriseNum = tvPriseNum;
    this.tvShare = tvShare;
    this.tvStudyNum = tvStudyNum;
    this.webSouth = webSouth;
  }

  /**
   * Returns the stored root, which is the view to put on screen or into a container when using
   * this binding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attachment. The inflated root therefore has no
   * container-derived layout parameters.
   */
  @NonNull
  public static KnowledgeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Passing true would make inflate
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(LayoutIds.knowledge_activity_main, parent, false);
    // Adding to parent is manual and requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate call reuses bind, so inflation and binding share one validation path.
    return bind(root);
  }

  @NonNull
  public static KnowledgeActivityMainBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Every step assigns id before its lookup and breaks on null. For example, if the first eight
    // views exist but rvMicroKnowList does not, id is ViewIdResources.rvMicroKnowList when control
    // leaves the block.
    missingId: {
      // Only descendants of rootView are searched. Because checks stop at the first failure, later
      // missing views are not reported until this one is present.
      id = ViewIdResources.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ViewIdResources.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.guideH;
      Guideline guideH = ViewBindings.findChildViewById(rootView, id);
      if (guideH == null) {
        break missingId;
      }

      id = ViewIdResources.guideVertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = ViewIdResources.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = ViewIdResources.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIdResources.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = ViewIdResources.llCenterKnow;
      LinearLayout llCenterKnow = ViewBindings.findChildViewById(rootView, id);
      if (llCenterKnow == null) {
        break missingId;
      }

      id = ViewIdResources.rvMicroKnowList;
      RecyclerView rvMicroKnowList = ViewBindings.findChildViewById(rootView, id);
      if (rvMicroKnowList == null) {
        break missingId;
      }

      id = ViewIdResources.rvResource;
      RecyclerView rvResource = ViewBindings.findChildViewById(rootView, id);
      if (rvResource == null) {
        break missingId;
      }

      id = ViewIdResources.rvTest;
      RecyclerView rvTest = ViewBindings.findChildViewById(rootView, id);
      if (rvTest == null) {
        break missingId;
      }

      id = ViewIdResources.tvGetCerNum;
      TextView tvGetCerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCerNum == null) {
        break missingId;
      }

      id = ViewIdResources.tvGetMedalNum;
      TextView tvGetMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMedalNum == null) {
        break missingId;
      }

      id = ViewIdResources.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = ViewIdResources.tvLearnContent;
      TextView tvLearnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnContent == null) {
        break missingId;
      }

      id = ViewIdResources.tvLearnGuide;
      TextView tvLearnGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnGuide == null) {
        break missingId;
      }

      id = ViewIdResources.tvMicroTest;
      TextView tvMicroTest = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTest == null) {
        break missingId;
      }

      id = ViewIdResources.tvPriseNum;
      TextView tvPriseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriseNum == null) {
        break missingId;
      }

      id = ViewIdResources.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIdResources.tvStudyNum;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = ViewIdResources.webSouth;
      MaxHeightWebView webSouth = ViewBindings.findChildViewById(rootView, id);
      if (webSouth == null) {
        break missingId;
      }

      // Only reached when all twenty-one children were found. The root is cast rather than looked
      // up.
      return new KnowledgeActivityMainBinding((LinearLayoutCompat) rootView, clRoot, commonTitle,
          guideH, guideVertical, ivBottom, ivHead, ivStar, llCenterKnow, rvMicroKnowList, rvResource,
          rvTest, tvGetCerNum, tvGetMedalNum, tvJoinNum, tvLearnContent, tvLearnGuide, tvMicroTest,
          tvPriseNum, tvShare, tvStudyNum, webSouth);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: a missing view always ends bind, and any inflate call that
    // reaches it, with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
