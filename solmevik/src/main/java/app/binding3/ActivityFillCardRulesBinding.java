/*
 * Binds the card rules screen: a LinearLayout root holding a title bar, three text views, and a
 * bottom bar with a check-in button. Inflating goes through bind, which resolves the six child ids
 * in a fixed order. bind stops at the first absent id and throws a NullPointerException that names
 * it. The binding only stores references and sets no text or listeners.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.solmevik.resource.widget.CommonTitleLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class ActivityFillCardRulesBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final TextView checkInButton;

    @NonNull
    public final CommonTitleLayout commonTitleLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleOneText;

    /**
     * The arguments follow the field order and bind passes them in exactly this order, so swapping
     * two TextView arguments would compile but bind the wrong views.
     */
    public ActivityFillCardRulesBinding(@NonNull LinearLayout rootView, 
            @NonNull LinearLayoutCompat bottomBar, 
            @NonNull TextView checkInButton, 
            @NonNull CommonTitleLayout commonTitleLayout, 
            @NonNull TextView messageText, 
            @NonNull TextView titleText, 
            @NonNull TextView titleOneText
            ) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.checkInButton = checkInButton;
        this.commonTitleLayout = commonTitleLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.titleOneText = titleOneText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFillCardRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller adds getRoot() wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFillCardRulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from it without
        // attaching, and the attachment that follows needs a non-null parent.
        View root = inflater.inflate(LayoutRes.activity_fill_card_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFillCardRulesBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in the order bottom, checkInBtn, commonTitle, message, tit, titone,
        // and id is rewritten before each, so a break leaves it on the one that failed.
        missingId: {
        
            id = ViewIds.bottom;
          LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
          if (bottomBar == null) {
              break missingId;
          }
        id = ViewIds.checkInBtn;
          TextView checkInButton =  ViewBindings.findChildViewById(rootView, id);
          if (checkInButton == null) {
              break missingId;
          }
        id = ViewIds.commonTitle;
          CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView,
                                                           id);
          if (commonTitleLayout == null) {
              break missingId;
          }
        id = ViewIds.message;
          TextView messageText =  ViewBindings.findChildViewById(rootView, id);
          if (messageText == null) {
              break missingId;
          }
        id = ViewIds.tit;
          TextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText == null) {
              break missingId;
          }
        id = ViewIds.titone;
          TextView titleOneText =ViewBindings.findChildViewById(rootView, id);
          if (titleOneText == null) {
              break missingId;
          }

          // The root must be a LinearLayout, since this cast throws ClassCastException for any
          // other root type.
          return new ActivityFillCardRulesBinding((LinearLayout) rootView, bottomBar,
                  checkInButton, commonTitleLayout, messageText, titleText, titleOneText);
        }
        // If titone is the only missing id, all five earlier lookups succeed and the message names
        // titone's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
