/*
 * Writes a JoinStudyState into the views inherited from JoinStudyBinding through a dirty-flag
 * cycle. setJoinState, or setVariable with the joinState id, stores the state and sets bit 0x1.
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the object's
 * lock, then writes text, colors, enabled state and the click listener for the bits it found. The
 * plan end time is compared with the device clock only at bind time, so the ended look changes
 * only on a later rebind.
 */
package app.binding4;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solmevik.commonbusiness.model.lorrovio.JoinStudyState;

import listener.PlanClickListener;
import navigation.StudyPlanNavigator;
import res.BR;
import app.res2.ColorRes;
import app.res2.StringResources;
import app.res2.ViewIds;

public class StudyPlanDetailBinding extends JoinStudyBinding implements PlanClickListener.ClickCallback {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-bearing views to slots 5 and 6 of the seven-slot array, which the
     * constructor casts to the common title and the course content layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.commonTitle, 5);
        sViewsWithIds.put(ViewIds.rl_course_content, 6);
    }

    // views
    public final android.widget.LinearLayout mRootLayout;
    // listeners
    public final View.OnClickListener mCallback;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public StudyPlanDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    /**
     * Slot 0 is the root; slots 1 to 4 are the text views that receive values. The cast order must
     * match the superclass constructor's parameters.
     */
    public StudyPlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.solmevik.resource.widget.CommonTitleLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.actionText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PlanClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, absorbing any pending 0x1. Nothing is lost, because 0x2
            // alone also passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setJoinState(JoinStudyState JoinState) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new state.
        this.mJoinState = JoinState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.joinState);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during binding sets a fresh
        // bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinStudyState JoinState = this.mJoinState;
        long dirtyJoinState = dirtyFlags & 0x3L;
        boolean isInFuture = false;
        String detailTitle;
        Spanned about;
        String introText;
        int statusBackgroundColor;
        int statusTextColor;
        String statusLabel;
        if (dirtyJoinState != 0) {
            long studyPlanEndTime;
            String aboutString;
            String studyPlanName;
            if (JoinState != null) {
                // read JoinState.study_plan_end_time
                studyPlanEndTime = JoinState.study_plan_end_time;
                // read JoinState.detail_title
                detailTitle = JoinState.detail_title;
                // read JoinState.about
                aboutString = JoinState.about;
                // read JoinState.study_plan_name
                studyPlanName = JoinState.study_plan_name;
            } else {
                studyPlanName = null;
                detailTitle = null;
                aboutString = null;
                // With a null state the end time stays 0, so the current time exceeds it and the
                // ended look is shown.
                studyPlanEndTime = 0L;
            }

            // study_plan_end_time is in seconds
            long endTimeMillis = studyPlanEndTime * 1000L;

            about = Html.fromHtml(aboutString);
            introText = String.format(actionText.getResources().getString(StringResources.tip_simple_res_intro), studyPlanName);

            // If the current time equals endTimeMillis exactly, both tests are false: the
            // not-ended colors and label show, but the status view is disabled.
            boolean isPlanEnded = System.currentTimeMillis() > endTimeMillis;
            if (System.currentTimeMillis() < endTimeMillis) {
                isInFuture = true;
            }
            if (dirtyJoinState != 0) {
                // 168 & 0x3 and 84 & 0x3 are both 0, so these bits change neither test below.
                dirtyFlags |= isPlanEnded ? 168L : 84L;
            }

            statusBackgroundColor = getColorFromResource(statusText, isPlanEnded ? ColorRes.color_64e1 : ColorRes.white);
            statusTextColor = getColorFromResource(statusText, isPlanEnded ? ColorRes.color_6 : ColorRes.color_10955B);
            statusLabel = isPlanEnded ? "\u5b66\u4e60\u9879\u76ee\u62a5\u540d\u5df2\u7ed3\u675f"
                    : "\u524d\u5f80\u5b66\u4e60\u8be5\u9879\u76ee";
        } else {
            statusBackgroundColor = 0;
            introText = null;
            statusLabel = null;
            detailTitle = null;
            about = null;
            statusTextColor = 0;
        }

        // True for a state change or a full invalidation; 0x2 alone rewrites all these views too.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, about);
            TextViewBindingAdapter.setText(this.descText, detailTitle);
            TextViewBindingAdapter.setText(this.actionText, introText);
            this.statusText.setEnabled(isInFuture);
            ViewBindingAdapter.setBackground(this.statusText, Converters.convertColorToDrawable(statusBackgroundColor));
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setTextColor(statusTextColor);
        }
        // The listener is attached only on a full invalidation, not on every state change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.statusText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClickCallback(int id, android.view.View view) {
        // Reads the state at click time, which may be newer than what is displayed if a rebind is
        // pending. With no state, nothing is launched.
        JoinStudyState JoinState = mJoinState;
        if (JoinState != null) {
            StudyPlanNavigator.launch(JoinState.study_plan_id);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the joinState id is accepted. Any other id returns false, and a value of another
        // class throws a ClassCastException in the cast.
        if (BR.joinState == variableId) {
            setJoinState((JoinStudyState) variable);
            return true;
        }
        return false;
    }
}
