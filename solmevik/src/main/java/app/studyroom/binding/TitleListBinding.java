/*
 * Abstract data-binding base that keeps a text view, a CommonTitleLayout and a RecyclerView in
 * final fields. A subclass finds those views and passes them in through this constructor.
 */
package app.studyroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class TitleListBinding extends ViewDataBinding  {

    @NonNull
    public final TextView textView;
    @NonNull
    public final CommonTitleLayout titleLayout;
    @NonNull
    public final RecyclerView listView;

    public TitleListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView
        , CommonTitleLayout titleLayout
        , RecyclerView listView
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.titleLayout = titleLayout;
        this.listView = listView;
    }
}
