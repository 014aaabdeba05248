package ui.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

/**
 * Attributes read from a text appearance style resource. Only textColor, textSize, typeface and
 * fontLoaded change after construction.
 */
public class TextAppearance {

    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;

    public final int textStyle;
    public final int typefaceIndex;

    public final String fontFamily;
    public final int fontId;

    public final boolean allCaps;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public ColorStateList textColor;

    public float textSize;

    // Use null to represent not loaded.
    public Typeface typeface;

    /**
     * Once true, loadTypefaceSync returns the cached typeface. It is also set after a failed
     * fetch, so a failure is not retried.
     */
    public boolean fontLoaded = false;

    /** Parses a text appearance from the given style resource. */
    public TextAppearance(Context context, int id) {
        // The TextAppearance and MaterialTextAppearance attribute sets are read from two separate
        // arrays, and each one is recycled after use.
        final TypedArray appearance =
                context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        // With no textSize attribute the size is 0.
        setTextSize(appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0f));
        setTextColor(
                TypedArrayUtils.resolveColorStateList(
                        context, appearance, R.styleable.TextAppearance_android_textColor));
        textColorHint =
                TypedArrayUtils.resolveColorStateList(
                        context, appearance, R.styleable.TextAppearance_android_textColorHint);
        textColorLink =
                TypedArrayUtils.resolveColorStateList(
                        context, appearance, R.styleable.TextAppearance_android_textColorLink);
        textStyle =
                appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // 1 is the sans serif typeface index.
        typefaceIndex =
                appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // Prefer the fontFamily attribute, fall back to android:fontFamily.
        int fontFamilyId =
                TypedArrayUtils.getFirstAvailableIndex(
                        appearance,
                        R.styleable.TextAppearance_fontFamily,
                        R.styleable.TextAppearance_android_fontFamily);
        // fontId is 0 when the font attribute is not a resource reference. fontFamily still holds
        // the attribute's string form when it has one.
        fontId = appearance.getResourceId(fontFamilyId, 0);
        fontFamily = appearance.getString(fontFamilyId);

        allCaps = appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor =
                TypedArrayUtils.resolveColorStateList(
                        context, appearance, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0f);
        shadowDy = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0f);
        shadowRadius = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0f);
        // Recycled before the second array is obtained, so the two arrays are never open at the
        // same time.
        appearance.recycle();

        final TypedArray materialAppearance =
                context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // This flag keeps an absent letterSpacing distinct from an explicit 0. Without it,
        // applyTypefaceToPaint would overwrite the paint's spacing.
        hasLetterSpacing =
                materialAppearance.hasValue(
                        R.styleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing =
                materialAppearance.getFloat(
                        R.styleable.MaterialTextAppearance_android_letterSpacing, 0f);
        materialAppearance.recycle();
    }

    /** Creates the typeface from the font family or the typeface index if not created yet. */
    public final void prepareTypeface() {
        // A named family takes precedence. typefaceIndex is used only while typeface is still
        // null.
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, textStyle);
        }
        if (this.typeface == null) {
            // Typeface index: 1 sans serif, 2 serif, 3 monospace.
            switch (typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }

            // The requested textStyle is applied to whichever base typeface was picked above.
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    public Typeface getPreparedTypeface() {
        prepareTypeface();
        return this.typeface;
    }

    /**
     * Loads the typeface for this text appearance from the resources synchronously.
     *
     * @param context The Context that will be used to load the font.
     * @return The loaded Typeface.
     */
    public Typeface loadTypefaceSync(@NonNull Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }

        // For a restricted context no font resource is loaded, and the typeface comes from the
        // family name or index instead.
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, textStyle);
                }
            } catch (UnsupportedOperationException e) {
                // Falls back to the prepared typeface below.
            } catch (Resources.NotFoundException e) {
                // Falls back to the prepared typeface below.
            } catch (Exception e) {
                new StringBuilder().append("Error loading font ").append(this.fontFamily);
            }
        }
        // Fills typeface when the load above returned null or threw. Either way fontLoaded is then
        // set, so the load is not attempted again.
        prepareTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Applies the prepared typeface to the paint, then the fetched font once it is available.
     *
     * @param context The Context to use for updating.
     * @param tp The TextPaint to update.
     * @param callback Callback when updating the text appearance.
     */
    public void updateDrawState(
            @NonNull final Context context,
            @NonNull final TextPaint tp,
            @NonNull final FontRetriever callback) {
        // The paint gets the prepared typeface first, so text can be drawn before the fetched font
        // arrives. The callback may later replace it.
        applyTypefaceToPaint(tp, getPreparedTypeface());
        fetchFontAsync(
                context,
                new FontRetriever() {
                    @Override
                    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                        TextAppearance.this.applyTypefaceToPaint(tp, typeface);
                        callback.onFontRetrieved(typeface, fontResolvedSynchronously);
                    }

                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        callback.onFontRetrievalFailed(reason);
                    }
                });
    }

    /**
     * Fetches the font for this text appearance, applying the correct typeface style if needed.
     * Synchronously loads font if {@link FontOverride#isBypassFontRestriction()} is true.
     *
     * @param context Context to get font from.
     * @param retriever Callback to call after preparation of font.
     */
    public void fetchFontAsync(
            @NonNull final Context context, @NonNull final FontRetriever retriever) {
        // A font that is available is loaded synchronously here, and that load sets fontLoaded,
        // which takes the early return below.
        if (isFontAvailable(context)) {
            loadTypefaceSync(context);
        } else {
            prepareTypeface();
        }
        // With no font resource there is nothing to fetch, so the prepared typeface is reported as
        // resolved synchronously.
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            retriever.onFontRetrieved(typeface, true /* fontResolvedSynchronously */);
            return;
        }

        // Both callbacks set fontLoaded before notifying the retriever, so a later call returns
        // synchronously instead of fetching again.
        try {
            ResourcesCompat.getFont(
                    context,
                    this.fontId,
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            TextAppearance.this.fontLoaded = true;
                            retriever.onFontRetrievalFailed(reason);
                        }

                        @Override
                        public void onFontRetrieved(@NonNull Typeface typeface) {
                            // The fetched font is restyled with textStyle before it is cached and
                            // reported.
                            TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
                            TextAppearance.this.fontLoaded = true;
                            retriever.onFontRetrieved(
                                    TextAppearance.this.typeface, false /* fontResolvedSynchronously */);
                        }
                    },
                    null /* handler */);
        } catch (Resources.NotFoundException ex) {
            this.fontLoaded = true;
            retriever.onFontRetrievalFailed(1);
        } catch (Exception ex) {
            new StringBuilder().append("Error loading font ").append(this.fontFamily);
            this.fontLoaded = true;
            retriever.onFontRetrievalFailed(-3);
        }
    }

    // TextColor getter and setters

    public ColorStateList getTextColor() {
        return textColor;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    // TextSize getter and setters

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Whether the font is available or not. */
    public final boolean isFontAvailable(Context context) {
        // Also true when fontId is 0.
        if (FontOverride.isBypassFontRestriction()) {
            // With the restriction bypassed, the font counts as available and is loaded synchronously.
            return true;
        }

        if (this.fontId == 0) {
            return false;
        }

        Typeface fontTypeface = ResourcesCompat.getCachedFont(context, this.fontId);
        return fontTypeface != null;
    }

    /** Applies the font, text color and shadow to the given TextPaint. */
    public void applyToPaint(
            @NonNull final Context context, TextPaint tp, FontRetriever callback) {
        applyFont(context, tp, callback);
        final ColorStateList textColor = this.textColor;
        // The color is picked for the paint's drawableState. With no textColor the text is black.
        tp.setColor(
                textColor != null
                        ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;

        final ColorStateList shadowColor = this.shadowColor;
        // With no shadowColor the layer is still set, but its color is transparent.
        tp.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /** Applies the font, if available, to the given TextPaint. */
    public void applyFont(
            @NonNull final Context context, final TextPaint tp, FontRetriever callback) {
        // An available font is applied immediately. Otherwise the prepared typeface is applied
        // now, and the fetched font is applied later through updateDrawState.
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(tp, loadTypefaceSync(context));
        } else {
            updateDrawState(context, tp, callback);
        }
    }

    /** Apply the given typeface to a paint. */
    public void applyTypefaceToPaint(TextPaint tp, Typeface typeface) {
        tp.setTypeface(typeface);

        // Fake the requested style bits that the typeface itself lacks.
        final int fake = this.textStyle & ~typeface.getStyle();

        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        tp.setTextSize(this.textSize);
        // Without a letterSpacing attribute the paint keeps its current spacing.
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }
}
