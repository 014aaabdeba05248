/*
 * Each constant maps one skin tag type to a way of applying a named resource to a view, and all
 * three use find for the lookup. find tries the resource types in the order given, and within each
 * type the skin-suffixed name before the plain one; the first nonzero id wins. An id of 0 means
 * nothing matched, and apply then leaves the view as it was.
 */
package com.solmevik.changeskin.attr;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.theme.ThemeManager;

/**
 * The view attribute that a skin tag changes ("skin:<resource name>:<type>"). The resource is
 * looked up by name, with the current skin's suffix ("colorPrimary_festival") when the skin has
 * one, else the plain name.
 */
public enum SkinType {
    BACKGROUND("background") {
        @Override
        public void apply(View view, String resName) {
            // Types are tried in order: with skin festival and name bg it tries bg_festival and bg
            // as drawables before any mipmap, so a plain drawable beats a suffixed mipmap.
            int id = find(view, resName, "drawable", "mipmap", "color");
            if (id == 0) return;
            // A color id also works here, since the drawable for a color resource is a plain color
            // drawable.
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), id);
            view.setBackground(drawable);
        }
    },
    TEXT_COLOR("textColor") {
        @Override
        public void apply(View view, String resName) {
            // Views that are not TextViews are left as they are.
            if (!(view instanceof TextView)) return;
            int id = find(view, resName, "color");
            if (id == 0) return;
            ((TextView) view).setTextColor(ContextCompat.getColorStateList(view.getContext(), id));
        }
    },
    SRC("src") {
        @Override
        public void apply(View view, String resName) {
            if (!(view instanceof ImageView)) return;
            // Color resources are not tried here, unlike the background.
            int id = find(view, resName, "drawable", "mipmap");
            if (id == 0) return;
            ((ImageView) view).setImageResource(id);
        }
    };

    /**
     * The type text of the tag, e.g. "textColor".
     */
    private final String typeName;

    SkinType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Each constant overrides this and returns without change when find gives 0.
     */
    public abstract void apply(View view, String resName);

    static int find(View view, String resName, String... defTypes) {
        Resources res = view.getResources();
        String pkg = view.getContext().getPackageName();
        // The skin is read on every call, so each lookup uses the skin that is current at that
        // moment.
        String skin = ThemeManager.getInstance().getSkinName();
        for (String defType : defTypes) {
            // A null or empty skin skips the suffixed lookup and goes straight to the plain name.
            int id = TextUtils.isEmpty(skin) ? 0 : res.getIdentifier(resName + "_" + skin, defType, pkg);
            if (id == 0) id = res.getIdentifier(resName, defType, pkg);
            // Returns at the first match, so later types are not tried.
            if (id != 0) return id;
        }
        return 0;
    }
}
