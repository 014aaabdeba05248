/*
 * Holds the ten views of a notice list item as final fields on a ViewDataBinding, leaving lookup
 * and binding to a subclass. NoticeItemBinding casts views out of its mapped array and passes them
 * in here in parameter order.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class NoticeItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView beforeTime;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MoocImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView orgs;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  public NoticeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeTime, TextView columnName, ConstraintLayout rootLayout, MoocImageView image,
      View line, TextView num, TextView orgs, TextView state, TextView tag, TextView title) {
    // _localFieldCount is how many observable fields ViewDataBinding tracks for this binding; the
    // subclass passes 0, matching its onFieldChange that returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeTime = beforeTime;
    this.columnName = columnName;
    this.rootLayout = rootLayout;
    this.image = image;
    this.line = line;
    this.num = num;
    this.orgs = orgs;
    this.state = state;
    this.tag = tag;
    this.title = title;
  }
}
