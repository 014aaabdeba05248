/*
 * Base for the head binding. It keeps the back button, head view, time and name texts, plus three
 * variables a subclass binds into them. The constructor takes time before name, which is the order
 * the subclass passes its array slots, so those two TextViews must not be swapped. The three
 * setters are left to the subclass.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleHeadBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  public SchoolSourceBean mSchoolSource;

  public String mUserName;

  public LifecycleOwner mLifecycleOwner;

  public SchoolCircleHeadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, HeadView headView, TextView timeText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headView = headView;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  public abstract void setLifecycleOwner(@Nullable LifecycleOwner owner);

  public abstract void setSchoolSource(@Nullable SchoolSourceBean schoolSource);

  public abstract void setUserName(@Nullable String userName);
}
