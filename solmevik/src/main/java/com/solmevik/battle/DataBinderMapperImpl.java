/*
 * Maps this module's six layouts to binding classes for the data binding runtime. Two static
 * tables agree on the layouts. layoutTags keys each layout's root tag to its layout id, and
 * layoutIds keys each layout id to a position from 1 to 6. getDataBinder looks the id up, checks
 * that the root view's tag names the same layout, and builds the binding class chosen for that
 * position.
 */
package com.solmevik.battle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ActivityVideoWebBinding;
import app.databinding2.ListWithTitleBindingImpl;
import app.databinding2.QuestionBinding;
import app.databinding2.QuestionBindingImpl;
import app.databinding2.RankingBinding;
import app.databinding2.UserProfileBindingImpl;
import app.res.LayoutIds;

/**
 * The battle module's data binding mapper: its bound layouts (by id and by root tag) and the
 * binding classes that bind them. The app's root mapper collects it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are root-view tags of the form layout/<name>_0; getDataBinder and getLayoutId both read
     * this table.
     */
    private static final HashMap<String, Integer> layoutTags = new HashMap<>();

    static {
        layoutTags.put("layout/activity_skill_review_0", LayoutIds.activity_skill_review);
        layoutTags.put("layout/activity_wv_participate_rule_0", LayoutIds.activity_wv_participate_rule);
        layoutTags.put("layout/activity_game_main_0", LayoutIds.activity_game_main);
        layoutTags.put("layout/activity_game_history_rank_0", LayoutIds.activity_game_history_rank);
        layoutTags.put("layout/activity_game_rank_0", LayoutIds.activity_game_rank);
        layoutTags.put("layout/activity_skill_answer_0", LayoutIds.activity_skill_answer);
    }

    private static final SparseIntArray layoutIds = new SparseIntArray();

    static {
        // Starting at 1 keeps 0 free, which is the value SparseIntArray gives for an absent key.
        int i = 1;
        for (Integer id : new Integer[]{LayoutIds.activity_skill_review, LayoutIds.activity_wv_participate_rule,
                LayoutIds.activity_game_main, LayoutIds.activity_game_history_rank, LayoutIds.activity_game_rank,
                LayoutIds.activity_skill_answer}) {
            layoutIds.put(id, i++);
        }
    }

    /**
     * No other mappers are reported as dependencies.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A 0 means the layout is not one of this module's, so no binding is made.
        int local = layoutIds.get(layoutId);
        if (local == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagged = layoutTags.get(tag);
        // The tag must name the same layout that was asked for; for example, asking for
        // activity_game_main with a root tagged layout/activity_game_rank_0 throws.
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        switch (local) {
            case 1:
                return new QuestionBindingImpl(component, view);
            case 2:
                return new ActivityVideoWebBinding(component, view);
            case 3:
                return new UserProfileBindingImpl(component, view);
            case 4:
                return new ListWithTitleBindingImpl(component, view);
            case 5:
                return new RankingBinding(component, view);
            // Position 6, activity_skill_answer, lands here.
            default:
                return new QuestionBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is bound; a null or empty array gives null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR id is given a name here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : layoutTags.get(tag);
        // An unknown or null tag gives 0.
        return id == null ? 0 : id;
    }
}
