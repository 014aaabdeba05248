/*
 * Shows a consent dialog that the user must accept or decline, with styled, tappable text that
 * opens policy pages through ARouter. onCreate inflates the layout, finds the views, fills the
 * span-decorated texts and wires the click handlers. show() then applies the title, button texts
 * and colors stored earlier through the fields and setters. A toggle view flips the shared agreed
 * flag; the right button reports onAgree and dismisses only while that flag is set, and otherwise
 * reveals a prompt message. The caller learns the decision through AgreementListener.
 */
package com.solmevik.splash.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmevik.commonbusiness.constants.UrlConstants;
import com.solmevik.splash.ColorResources;
import com.solmevik.splash.LayoutIds;
import com.solmevik.splash.SplashResourceIds;
import com.solmevik.splash.StringResources;
import com.solmevik.splash.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The view fields stay null until onCreate runs, so the setters only store values that show()
 * reads later.
 */
public class PrivacyAgreementDialog extends Dialog {

    public final Context context;
    public TextView titleView, rightButton, descView, leftButton;
    public String titleText, rightText, leftText;
    public View touchView;
    public int rightColor, leftColor, descColor;
    public TextView tipText, readText, messageView;
    public Button readButton;
    /**
     * Starts false, so the user has to tap the toggle view an odd number of times before the right
     * button accepts.
     */
    public boolean agreed = false;

    /**
     * May be null; each callback site checks for null before calling it.
     */
    public AgreementListener listener;

    public PrivacyAgreementDialog(Context context, int themeResId, AgreementListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // dismiss calls in the left and right button handlers.
        setCancelable(false);
    }

    /**
     * Bind click events for buttons.
     */
    public void bindClickListeners() {

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the tap only makes the prompt visible and leaves the dialog
                // open; the listener is not called.
                if (!agreed) {
                    messageView.setVisibility(View.VISIBLE);
                } else {
                    if (listener != null){
                        listener.onAgree();
                    }
                    // The listener runs before dismiss, so it is notified while the dialog is
                    // still showing.
                    dismiss();
                }
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onDisagree();
                }
                dismiss();
            }
        });

        touchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag and swaps the box image to match, so the image always
                // reflects the current state.
                agreed = !agreed;
                if (agreed) {
                    readButton.setBackgroundResource(SplashResourceIds.splash_ic_green_box);
                } else {
                    readButton.setBackgroundResource(SplashResourceIds.splash_ic_grey_box);
                }
            }
        });

    }

    /**
     * Bolds and recolors three ranges of the resource string at fixed character offsets, [39,45),
     * [86,92) and [103,111), with the end excluded. If the string in the active locale has fewer
     * than 111 characters, setSpan throws IndexOutOfBoundsException.
     */
    public final void setupDescText() {
        SpannableString ss = new SpannableString(getContext().getResources().getString(StringResources.text_agree_ment));
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.color_2)), 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 86, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.color_2)), 86, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 103, 111, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.color_2)), 103, 111, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descView.setText(ss);
        descView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Builds two texts whose character ranges act as links, and installs link handling so that
     * taps reach the spans.
     */
    public final void setupTipLinks() {
        SpannableString ss = new SpannableString(getContext().getResources().getString(StringResources.text_agree_tip));
        // Characters [4,10) open the privacy route and pass only a title.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/PrivacyWebActivity")
                        .withString("params_title", context.getString(StringResources.text_str_privacy_policy)).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline, so only the narrower UnderlineSpan at
                // [5,9) draws one and the first and last characters of the link stay plain.
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 5-9
        ss.setSpan(new UnderlineSpan(), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color covers the whole clickable range, including the characters outside the
        // underline.
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources
                .color_0085D0)), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters [11,19) open the web view with the user service title and URL; here the
        // underline is drawn only on [12,18).
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/webviewActivity")
                        .withString("params_title", context.getString(StringResources.text_str_user_service_intro))
                        .withString("params_url", UrlConstants.USER_SERVICE_AGREDDMENT_URL).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 12-18
        ss.setSpan(new UnderlineSpan(), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources
                .color_0085D0)), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(ss);
        // Without LinkMovementMethod, taps on the TextView are not dispatched to
        // ClickableSpan.onClick.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());

        // The second text has two colored links without any underline: [7,13) opens the privacy
        // page with its URL, and [15,22) opens the user service page.
        SpannableString readSpannable = new SpannableString(getContext().getResources().getString(StringResources.text_str_read_privacy_agreement));
        readSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/PrivacyWebActivity")
                        .withString("params_title", context.getString(StringResources.text_str_privacy_policy))
                        .withString("params_url", UrlConstants.PRIVACY_POLICY_URL).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        readSpannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources
                .color_0085D0)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        readSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/web/webviewActivity")
                        .withString("params_title", context.getString(StringResources.text_str_user_service_intro))
                        .withString("params_url", UrlConstants.USER_SERVICE_AGREDDMENT_URL).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        readSpannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources
                .color_0085D0)), 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        readText.setText(readSpannable);
        readText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLeftTextColor(int color) {
        this.leftColor = color;
    }

    public void setRightTextColor(int color) {
        this.rightColor = color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call depends on this layout being set first, because before that the
        // views do not exist.
        setContentView(LayoutIds.splash_dialog_agreement);
        titleView = findViewById(ViewIds.title);
        rightButton = findViewById(ViewIds.layout_right_dialog);
        descView = findViewById(ViewIds.layout_desc_dialog);
        leftButton = findViewById(ViewIds.layout_left_dialog);

        tipText = findViewById(ViewIds.tip2);
        touchView = findViewById(ViewIds.touch_view);
        readText = findViewById(ViewIds.text_read);
        readButton = findViewById(ViewIds.btn_read);
        messageView = findViewById(ViewIds.message_read);

        // Both setup methods and bindClickListeners dereference the views found above, so they
        // must run after those lookups.
        setupTipLinks();
        setupDescText();

        bindClickListeners();
    }

    /**
     * Gets exactly one callback per button press: onAgree from the right button, onDisagree from
     * the left.
     */
    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }


    @Override
    public void show() {
        // super.show() comes first because on the first show it triggers onCreate, which assigns
        // the views; touching titleView before this would throw NullPointerException.
        super.show();

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // A color of 0 means unset and selects the default; a caller therefore cannot pick the int
        // value 0 (fully transparent) this way.
        if (descColor == 0) {
            descView.setTextColor(context.getResources().getColor(ColorResources.color_3));
        } else {
            descView.setTextColor(descColor);
        }

        // Both null and "" hide the right button, which also removes the only way to accept.
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        if (rightColor == 0) {
            rightButton.setTextColor(context.getResources().getColor(ColorResources.color_white));
        } else {
            rightButton.setTextColor(rightColor);
        }

        // An empty or null left text hides the button with GONE.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        // The same 0-means-default rule applies as for the other colors; otherwise the default
        // from ColorResources.color_616161 is used.
        if (leftColor == 0) {
            leftButton.setTextColor(context.getResources().getColor(ColorResources.color_616161));
        } else {
            leftButton.setTextColor(leftColor);
        }
    }

}
