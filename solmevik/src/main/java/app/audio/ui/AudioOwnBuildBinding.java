/*
 * Gathers the views of the audio own-build screen into one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. Creation always ends in bind. The
 * inflate overloads first build the tree from LayoutResources.activity_audio_own_build and then
 * pass its root to bind. Bind finds thirteen required children by their ViewIdResources ids and
 * hands them, with the root, to the constructor. If any child is absent, no binding is returned
 * and a NullPointerException names the id that failed. The object holds only these references and
 * never changes after construction.
 */
package app.audio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.audio.LayoutResources;
import com.solmevik.audio.ViewIdResources;
import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; every field is final
 * and set once in the constructor.
 */
public final class AudioOwnBuildBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvAudioname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTestPaperName;

  @NonNull
  public final TextView tvTestPaperTitle;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Stores the given references without checking them; bind is the path that verifies each view
   * exists before calling this.
   */
  public AudioOwnBuildBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivHead, @NonNull ImageView ivPlayStatus, @NonNull ProgressBar progressBar,
      @NonNull SeekBar sbPlayProgress, @NonNull TextView tvAudioname,
      @NonNull TextView tvPlayCount, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTestPaperName, @NonNull TextView tvTestPaperTitle,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.flContainer = flContainer;
    this.ivHead = ivHead;
    this.ivPlayStatus = ivPlayStatus;
    this.progressBar = progressBar;
    this.sbPlayProgress = sbPlayProgress;
    this.tvAudioname = tvAudioname;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayTime = tvPlayTime;
    this.tvTestPaperName = tvTestPaperName;
    this.tvTestPaperTitle = tvTestPaperTitle;
    this.tvTimeCount = tvTimeCount;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same LinearLayout held in rootView, the view a screen would pass to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's layout attributes from XML have no
   * container to be resolved against.
   */
  @NonNull
  public static AudioOwnBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false, so the returned View is the layout root itself,
   * which bind needs. When attachToParent is true the root is added afterwards, so parent must be
   * non-null in that case. Passing parent still lets the inflater build layout params of the
   * parent's type.
   */
  @NonNull
  public static AudioOwnBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_audio_own_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are missing the error reports only the
   * first one, for example commonTitle before flContainer.
   */
  @NonNull
  public static AudioOwnBuildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    // A successful pass returns from inside this labeled block, so control reaches the code after
    // it only through a break, with id still holding the lookup that failed.
    missingId: {
      id = ViewIdResources.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIdResources.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIdResources.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = ViewIdResources.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIdResources.sbPlayProgress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioname;
      TextView tvAudioname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioname == null) {
        break missingId;
      }

      id = ViewIdResources.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = ViewIdResources.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = ViewIdResources.tvTestPaperName;
      TextView tvTestPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperName == null) {
        break missingId;
      }

      id = ViewIdResources.tvTestPaperTitle;
      TextView tvTestPaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPaperTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tvTimeCount;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = ViewIdResources.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new AudioOwnBuildBinding((LinearLayout) rootView, commonTitle, flContainer, ivHead,
          ivPlayStatus, progressBar, sbPlayProgress, tvAudioname, tvPlayCount, tvPlayTime,
          tvTestPaperName, tvTestPaperTitle, tvTimeCount, tvTotalTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
