/*
 * Holds final references to the views of a question screen, so callers reach them as fields
 * instead of finding them by id. The class is abstract and extends ViewDataBinding. A subclass
 * looks the views up and hands them to the constructor, after which the references never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

public abstract class QuestionBinding2 extends ViewDataBinding {
    public final ImageButton backButton;

    public final ImageButton ivLeft;

    public final ImageButton ivRight;

    public final LinearLayout optionContainer;

    public final RelativeLayout publicTitleLayout;

    public final TextView numText;

    public final ExpandableTextView questionTitle;

    public final TextView questionTypeText;

    public final TextView publicTitleText;

    public final TextView totalNumText;

    /**
     * Parameter order differs from field order, so a subclass must pass views by position as
     * listed here: ivLeft and ivRight come first and backButton fifth. localFieldCount goes
     * straight to ViewDataBinding.
     */
    public QuestionBinding2(Object obj, View root, int localFieldCount,
            ImageButton ivLeft, ImageButton ivRight,
            LinearLayout optionContainer, RelativeLayout publicTitleLayout, ImageButton backButton,
            TextView numText, TextView publicTitleText, ExpandableTextView questionTitle,
            TextView questionTypeText, TextView totalNumText) {
        super(obj, root, localFieldCount);
        this.backButton = backButton;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.optionContainer = optionContainer;
        this.publicTitleLayout = publicTitleLayout;
        this.numText = numText;
        this.publicTitleText = publicTitleText;
        this.questionTitle = questionTitle;
        this.questionTypeText = questionTypeText;
        this.totalNumText = totalNumText;
    }}
