/*
 * Declares the base of a data binding for a RecommendColumn item: six final view references plus
 * two model fields, mRecommendColumn and mTrackInfo. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and then stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solmevik.commonbusiness.model.search.TrackBean;
import com.solmevik.discover.model.RecommendColumn;
import com.solmevik.resource.widget.MoocImageView;

public abstract class RecommendColumnBinding extends ViewDataBinding {
  @NonNull
  public final MoocImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * A plain public field; assigning it marks nothing dirty by itself.
   */
  public RecommendColumn mRecommendColumn;

  /**
   * Held alongside mRecommendColumn; nothing in this class reads either field.
   */
  public TrackBean mTrackInfo;

  /**
   * The views are stored as passed, with no lookup or null check in this class.
   */
  public RecommendColumnBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull MoocImageView coverImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView authorText, @NonNull TextView timeText,
      @NonNull TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
