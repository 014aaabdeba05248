/*
 * Turns five variables into the share footer: the content text and its visibility, the source
 * name, the like count from a SchoolSourceBean and whether the share button shows. Each setter ORs
 * its own bit into mDirtyFlags and requests a rebind. invalidateAll sets bit 0x40, which every
 * mask in executeBindings includes. executeBindings snapshots and clears the flags under the lock,
 * computes only the values whose inputs changed, then writes only the views whose mask is hit. The
 * constructor calls invalidateAll, so the first pass writes every view.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.solmevik.my.model.SchoolSourceBean;
import res.BR;
import app.resource.ViewIds;

public class ItemShareBottomBindingImpl extends ItemShareBottomBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are the prise row and its icon, found by id. Slots 0 to 4 are the root and the
     * four expression-bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x2 is shareVisible, 0x4 content, 0x8 userName, 0x10 schoolSource, 0x20 sourceName and
     * 0x40 a full redraw. The initial -1 sets all of them.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(ViewIds.llPrise, 5);
        sViewsWithIds.put(ViewIds.iv_prise, 6);
    }
    public final ConstraintLayout mboundView0;
    public ItemShareBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, four bound views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemShareBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.shareButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCountView.setTag(null);
        this.contentView.setTag(null);
        this.sourceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every mask in executeBindings, so this one bit redraws
            // everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sourceName);
        super.requestRebind();
    }
    @Override
    public void setSchoolSource(SchoolSourceBean schoolSource) {
        this.schoolSource = schoolSource;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.schoolSource);
        super.requestRebind();
    }
    @Override
    public void setShareVisible(Boolean shareVisible) {
        this.shareVisible = shareVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareVisible);
        super.requestRebind();
    }
    @Override
    public void setUserName(String userName) {
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shareVisible = this.shareVisible;
        java.lang.String content = this.content;
        java.lang.String userName = this.userName;
        com.solmevik.my.model.SchoolSourceBean schoolSource = this.schoolSource;
        java.lang.String sourceName = this.sourceName;
        int shareVisibleViewVISIBLEViewGONE = 0;
        // 0x42 is a shareVisible change or a full redraw.
        long shareVisibleFlags = dirtyFlags & 0x42L;
        if (shareVisibleFlags != 0) {
            // safeUnbox maps null to false, so a null shareVisible hides the content view.
            boolean shareVisibleUnboxed = ViewDataBinding.safeUnbox(shareVisible);
            if (shareVisibleFlags != 0) {
                dirtyFlags |= shareVisibleUnboxed ? 0x100L : 0x80L;
            }
            shareVisibleViewVISIBLEViewGONE = shareVisibleUnboxed ? View.VISIBLE : View.GONE;
        }
        // the share button is shown only when the given user name is the source's user
        int userNameEqualsUserViewVISIBLEViewINVISIBLE;
        java.lang.String schoolSourceLikeCountString;
        // 0x58 is userName, schoolSource or a full redraw, which are the inputs of the owner
        // check. The like count inside it depends only on schoolSource.
        long userFlags = dirtyFlags & 0x58L;
        if (userFlags != 0) {
            // String.valueOf turns a null source or a null user into the text "null" before the
            // comparison.
            java.lang.String schoolSourceUser = java.lang.String.valueOf(schoolSource != null ? schoolSource.getUser() : null);
            boolean userNameEqualsUser;
            // A null userName never matches, so the button becomes INVISIBLE, which keeps its
            // space, rather than GONE. userName "u1" against user "u1" gives VISIBLE.
            if (userName != null) {
                userNameEqualsUser = userName.equals(schoolSourceUser);
            } else {
                userNameEqualsUser = false;
            }
            if (userFlags != 0) {
                dirtyFlags |= userNameEqualsUser ? 0x400L : 0x200L;
            }
            userNameEqualsUserViewVISIBLEViewINVISIBLE = userNameEqualsUser ? View.VISIBLE : View.INVISIBLE;
            // The like count is rebuilt only under 0x50. A userName-only change (flags 0x8) leaves
            // the string null and skips the like view below, and a null source gives "0".
            schoolSourceLikeCountString = (dirtyFlags & 0x50L) != 0
                    ? java.lang.String.valueOf(schoolSource != null ? schoolSource.getLike_count() : 0) : null;
        } else {
            // With none of 0x58 set both results go unused, because the writes below test the same
            // masks.
            schoolSourceLikeCountString = null;
            userNameEqualsUserViewVISIBLEViewINVISIBLE = 0;
        }
        // 0x60 is a sourceName change or a full redraw.
        long sourceNameFlags = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x58L) != 0) {
            this.shareButton.setVisibility(userNameEqualsUserViewVISIBLEViewINVISIBLE);
        }
        // Tests the same mask the string was built under, so the text written here is never null.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView,schoolSourceLikeCountString);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.contentView,content);
        }
        // shareVisible drives the content view's visibility, not the share button's.
        if ((dirtyFlags & 0x42L) != 0) {
            this.contentView.setVisibility(shareVisibleViewVISIBLEViewGONE);
        }
        if (sourceNameFlags != 0) {
            TextViewBindingAdapter.setText(this.sourceView,sourceName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id goes to its setter and returns true; unknown ids fall through to false.
        if (BR.content == variableId) {
            setContent((String) variable);
            return true;
        }
        if (BR.sourceName == variableId) {
            setSourceName((String) variable);
            return true;
        }
        if (BR.schoolSource == variableId) {
            setSchoolSource((SchoolSourceBean) variable);
            return true;
        }
        if (BR.shareVisible == variableId) {
            setShareVisible((Boolean) variable);
            return true;
        }
        if (BR.userName == variableId) {
            setUserName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
