/*
 * Holds the views of a name-editing layout: a CommonTitleLayout, two EditTexts, two ImageViews,
 * five TextViews and two plain Views. NameEditBindingImpl finds them by slot and hands them to the
 * constructor. No data variable is declared.
 */
package app.course.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class NameEditBinding extends ViewDataBinding {
  public final CommonTitleLayout commonTitleLayout;

  public final ImageView delEnName;

  public final ImageView delZhName;

  public final EditText engName;

  public final TextView errorTipEng;

  public final TextView errorTipZh;

  public final View line1;

  public final View line2;

  public final TextView tipApply;

  public final TextView tipEn;

  public final TextView tipZh;

  public final EditText zhName;

  /**
   * Arguments arrive in the order NameEditBindingImpl casts them from its slot array. The first
   * three values go unchanged to ViewDataBinding.
   */
  public NameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitleLayout, ImageView delEnName, ImageView delZhName,
      EditText engName, TextView errorTipEng, TextView errorTipZh, View line1, View line2,
      TextView tipApply, TextView tipEn, TextView tipZh, EditText zhName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleLayout = commonTitleLayout;
    this.delEnName = delEnName;
    this.delZhName = delZhName;
    this.engName = engName;
    this.errorTipEng = errorTipEng;
    this.errorTipZh = errorTipZh;
    this.line1 = line1;
    this.line2 = line2;
    this.tipApply = tipApply;
    this.tipEn = tipEn;
    this.tipZh = tipZh;
    this.zhName = zhName;
  }
}
