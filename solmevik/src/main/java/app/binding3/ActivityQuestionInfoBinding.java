/*
 * Binds the question detail screen: a LinearLayout root with a title bar, a TextView for the
 * question and a WebView for the answer. The inflate overloads build the view tree and hand it to
 * bind. bind finds the three children by id and throws, naming the first missing one, if any
 * cannot be found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class ActivityQuestionInfoBinding  implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CommonTitleLayout commonTitleLayout;

    @NonNull
    public final TextView questionContent;

    /**
     * The view found under wvAnswerContent must be a WebView, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final WebView answerContent;

    public ActivityQuestionInfoBinding(@NonNull LinearLayout rootView, 
            @NonNull CommonTitleLayout commonTitleLayout, 
            @NonNull TextView questionContent, 
            @NonNull WebView answerContent
            ) {
        this.root = rootView;
        this.commonTitleLayout = commonTitleLayout;
        this.questionContent = questionContent;
        this.answerContent = answerContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when asked, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutRes.activity_question_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestionInfoBinding bind(@NonNull View rootView) {
        int id;
        // This block is left by break on the first null lookup, and id keeps that view's id for
        // the message below.
        missingId: {
        id = ViewIds.commonTitle;
          CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView,
                                                           id);
          if (commonTitleLayout == null) {
              break missingId;
          }
        id = ViewIds.tvQuestionContent;
          TextView questionContent = ViewBindings.findChildViewById(rootView,
                                                             id);
          if (questionContent == null) {
              break missingId;
          }
        id = ViewIds.wvAnswerContent;
          WebView answerContent =  ViewBindings.findChildViewById(rootView, id);
          if (answerContent == null) {
              break missingId;
          }

          // Reached only when all three lookups returned views.
          return new ActivityQuestionInfoBinding((LinearLayout) rootView, commonTitleLayout,
                  questionContent, answerContent);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
