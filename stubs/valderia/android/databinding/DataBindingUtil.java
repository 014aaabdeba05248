// Stand-in for the old data binding runtime (com.android.databinding:library), not served by any
// registry: inflates a layout or sets an activity's content and returns the layout's binding.
// The compiler's merged mapper is replaced by loading <app package>.DataBinderMapperImpl (and the
// mappers it depends on) the first time a context is seen.
package android.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    private static final List<String> sLoaded = new ArrayList<>();
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        loadMappers(inflater.getContext());
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        loadMappers(activity);
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    /** The binding that was made for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        loadMappers(root.getContext());
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        loadMappers(roots[0].getContext());
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        int childrenAdded = parent.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return bind(component, parent.getChildAt(startChildren), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(component, children, layoutId);
    }

    private static synchronized void loadMappers(Context context) {
        if (context == null) return;
        String name = context.getPackageName() + ".DataBinderMapperImpl";
        if (sLoaded.contains(name)) return;
        // The name is marked as loaded before the attempt, so a class that is missing or is not a
        // mapper is tried only once per package name, and bind then returns null for that
        // package's layouts.
        sLoaded.add(name);
        try {
            addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            // the app has no data binding layouts
        }
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) return;
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }
}
