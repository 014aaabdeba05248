/*
 * Binds a dialog layout made of a RelativeLayout root, a button-like TextView and a message
 * TextView. Only bind is offered, so the caller inflates the layout itself and passes the root
 * view in. bind resolves tvButton, then tvMsg, and throws naming whichever is missing first.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.ViewIds;

public final class DialogButtonMessageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    /**
     * This is a TextView, and this binding sets no listener on it.
     */
    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView messageText;

    public DialogButtonMessageBinding(@NonNull RelativeLayout rootView, 
            @NonNull TextView buttonText, 
            @NonNull TextView messageText
            ) {
        this.root = rootView;
        this.buttonText = buttonText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogButtonMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = ViewIds.tvButton;
          TextView buttonText = ViewBindings.findChildViewById(rootView,
                                                           id);
          if (buttonText == null) {
              break missingId;
          }
        id = ViewIds.tvMsg;
          TextView messageText =ViewBindings.findChildViewById(rootView,
                                                             id);
          if (messageText == null) {
              break missingId;
          }

          // The root must be a RelativeLayout, since any other root type throws ClassCastException
          // here.
          return new DialogButtonMessageBinding((RelativeLayout) rootView, buttonText,
                  messageText);
        }
        // id still holds the lookup that failed, so a missing tvMsg yields its resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
