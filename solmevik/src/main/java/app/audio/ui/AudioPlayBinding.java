/*
 * Binds the widgets of the audio playback screen, from LayoutResources.activity_audio_play, to
 * typed final fields so playback code can set titles, cover images, progress and times directly.
 * Both inflate overloads create the tree and then call bind. Bind checks sixteen child ids one
 * after another and constructs the binding only when all of them resolve. A missing view stops the
 * walk at once, and the method throws a NullPointerException naming that view's resource. Nothing
 * is cached between calls: each bind call performs the lookups again and returns a new object.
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
 * Immutable holder: all references are fixed at construction, so a binding stays tied to the one
 * view tree it was created from.
 */
public final class AudioPlayBinding implements ViewBinding {
  /**
   * Layout root cast from the view given to bind; a root of another type makes bind fail with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView audioColumn;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * A LinearLayout found as a child by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvAlbumName;

  /**
   * Typed as FrameLayout, not TextView, so callers get container methods on it and no setText.
   */
  @NonNull
  public final FrameLayout tvAudioBottom;

  @NonNull
  public final TextView tvAudioname;

  @NonNull
  public final TextView tvAudioplant;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Assigns the seventeen references in parameter order; no view is checked here, which is why
   * bind does the null checks first.
   */
  public AudioPlayBinding(@NonNull LinearLayout rootView, @NonNull TextView audioColumn,
      @NonNull CommonTitleLayout commonTitle, @NonNull ImageView ivAlbumCover,
      @NonNull ImageView ivHead, @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llAlbum,
      @NonNull ProgressBar progressBar, @NonNull SeekBar sbPlayProgress,
      @NonNull TextView tvAlbumName, @NonNull FrameLayout tvAudioBottom,
      @NonNull TextView tvAudioname, @NonNull TextView tvAudioplant, @NonNull TextView tvPlayCount,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTimeCount, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.audioColumn = audioColumn;
    this.commonTitle = commonTitle;
    this.ivAlbumCover = ivAlbumCover;
    this.ivHead = ivHead;
    this.ivPlayStatus = ivPlayStatus;
    this.llAlbum = llAlbum;
    this.progressBar = progressBar;
    this.sbPlayProgress = sbPlayProgress;
    this.tvAlbumName = tvAlbumName;
    this.tvAudioBottom = tvAudioBottom;
    this.tvAudioname = tvAudioname;
    this.tvAudioplant = tvAudioplant;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayTime = tvPlayTime;
    this.tvTimeCount = tvTimeCount;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Exposes the root to ViewBinding users; it is the same object as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static AudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated with attachToRoot false, so bind receives the layout root rather
   * than the parent. Attaching is then done by hand, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so at any break the id names the view that was
   * just found missing.
   */
  @NonNull
  public static AudioPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path.
    missingId: {
      id = ViewIdResources.audioColumn;
      TextView audioColumn = ViewBindings.findChildViewById(rootView, id);
      if (audioColumn == null) {
        break missingId;
      }

      id = ViewIdResources.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ivAlbumCover;
      ImageView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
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

      id = ViewIdResources.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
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

      id = ViewIdResources.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioBottom;
      FrameLayout tvAudioBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBottom == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioname;
      TextView tvAudioname = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioname == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioplant;
      TextView tvAudioplant = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioplant == null) {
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

      // Reached only when every lookup above returned a view, so every argument passed here is
      // non-null.
      return new AudioPlayBinding((LinearLayout) rootView, audioColumn, commonTitle, ivAlbumCover,
          ivHead, ivPlayStatus, llAlbum, progressBar, sbPlayProgress, tvAlbumName, tvAudioBottom,
          tvAudioname, tvAudioplant, tvPlayCount, tvPlayTime, tvTimeCount, tvTotalTime);
    }
    // Converts the failing id to its resource name for the message, for example a layout without
    // tvAudioplant reports that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
