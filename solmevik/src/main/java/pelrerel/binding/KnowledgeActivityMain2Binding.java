/*
 * Keeps typed references to the views of the layout LayoutIds.knowledge_activity_main2, so callers
 * need not look them up by id again. A caller either inflates the layout through an inflate
 * overload or passes an already inflated tree to bind. Both paths end in bind, which finds each
 * required child once and hands them all to the constructor. Every field is final and set only in
 * the constructor, so an instance reflects one view tree. If a required child is absent, bind
 * throws instead of returning an instance.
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
public final class KnowledgeActivityMain2Binding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the given root to this type, so the layout's root element
   * must be a LinearLayoutCompat or bind fails with a ClassCastException.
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
   * The RecyclerView fields are plain references; nothing here sets an adapter or layout manager,
   * so callers must attach those before a list shows content.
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
   * The view with this id must be a MaxHeightWebView or a subclass. Because findChildViewById
   * returns a generic type, a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaxHeightWebView webSouth;

  public KnowledgeActivityMain2Binding(@NonNull LinearLayoutCompat rootView,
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
   * Fulfils ViewBinding by returning the root passed to the constructor, which is the view a
   * caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container. Use the three-argument overload when those are needed.
   */
  @NonNull
  public static KnowledgeActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent. A given
    // parent only supplies layout parameters here.
    View root = inflater.inflate(LayoutIds.knowledge_activity_main2, parent, false);
    // Attachment is done by hand afterwards. parent must be non-null when attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated layouts get the same missing-view check as
    // trees passed in directly.
    return bind(root);
  }

  @NonNull
  public static KnowledgeActivityMain2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup stores its id and then breaks out on null, so reaching the code after the block
    // means a view was missing. For example, if clRoot is found but commonTitle is not, id equals
    // ViewIdResources.commonTitle at the break and the error names that view.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. Checks run in
      // this fixed order, so only the first missing view is reported even when several are absent.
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

      // Reached only when all twenty-one lookups succeed. The root itself is never looked up, only
      // cast.
      return new KnowledgeActivityMain2Binding((LinearLayoutCompat) rootView, clRoot, commonTitle,
          guideH, guideVertical, ivBottom, ivHead, ivStar, llCenterKnow, rvMicroKnowList, rvResource,
          rvTest, tvGetCerNum, tvGetMedalNum, tvJoinNum, tvLearnContent, tvLearnGuide, tvMicroTest,
          tvPriseNum, tvShare, tvStudyNum, webSouth);
    }
    // Converts the numeric id into its full resource name so the message is readable.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
