/*
 * Maps this module's two layout ids to their generated bindings for Android data binding. The
 * intro layout is checked against its root tag before it is bound, while the comment-top layout
 * binds without a tag check. Id and tag lookups know only joinState and the intro tag.
 */
package com.solmevik.lorrovio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding4.DynamicDetailBindingImpl;
import app.binding4.StudyPlanDetailBinding;
import app.res2.LayoutResources;

/**
 * The study project module's data binding mapper: the resource intro layout and a post above its
 * comments (lorrovio_item_comment_top_dynamic), with their bindings. The
 * app's root mapper collects it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This is the root-view tag of the intro layout, and both getDataBinder and getLayoutId
     * compare against it.
     */
    private static final String INTRO_TAG = "layout/lorrovio_activity_res_simple_intro_0";

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mapper pulls in no other mappers and returns a new empty list on each call.
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutResources.lorrovio_item_comment_top_dynamic) {
            return new DynamicDetailBindingImpl(component, view);
        }
        // Any other layout id gets null, meaning this mapper has no binding for it.
        if (layoutId != LayoutResources.lorrovio_activity_res_simple_intro) {
            return null;
        }
        Object tag = view.getTag();
        // A view without a tag throws a RuntimeException, and any other tag, such as one ending in
        // "_1", throws an IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!INTRO_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for lorrovio_activity_res_simple_intro is invalid. Received: " + tag);
        }
        return new StudyPlanDetailBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null, and otherwise only views[0] is bound.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than joinState gives null.
        return localId == res.BR.joinState ? "joinState" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check: any other tag, including null, gives 0.
        return INTRO_TAG.equals(tag) ? LayoutResources.lorrovio_activity_res_simple_intro : 0;
    }
}
