/*
 * Declares the views of a share footer item and five variables: content, source name, school
 * source, share visibility and user name. A subclass maps each setter to its own dirty bit and
 * derives texts and visibilities from them. Here the constructor only stores the six views it
 * receives.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class ItemShareBottomBinding extends ViewDataBinding {
    public final ImageButton shareButton;
    public final ImageView ivPrise;
    public final LinearLayout llPrise;
    public final TextView likeCountView;
    public final TextView contentView;
    public final TextView sourceView;
    /**
     * These fields hold the last values given to the setters, and the subclass reads them when it
     * rebinds.
     */
    public String content;
    public String sourceName;
    /**
     * Supplies both the owner that is compared against userName and the like count.
     */
    public SchoolSourceBean schoolSource;
    /**
     * Boxed; the subclass treats null as false.
     */
    public Boolean shareVisible;
    public String userName;
    public ItemShareBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton shareButton
        , ImageView ivPrise
        , LinearLayout llPrise
        , TextView likeCountView
        , TextView contentView
        , TextView sourceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.ivPrise = ivPrise;
        this.llPrise = llPrise;
        this.likeCountView = likeCountView;
        this.contentView = contentView;
        this.sourceView = sourceView;
    }
    public abstract void setContent(String content);
    public abstract void setSourceName(String sourceName);
    public abstract void setSchoolSource(SchoolSourceBean schoolSource);
    public abstract void setShareVisible(Boolean shareVisible);
    public abstract void setUserName(String userName);
}
