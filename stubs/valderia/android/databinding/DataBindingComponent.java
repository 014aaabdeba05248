// Stand-in for the old data binding runtime (com.android.databinding:library), not served by any
// registry: the component interface that the data binding compiler writes for an app. The app's
// bindings use no binding adapters that need an instance, so it declares nothing.
package android.databinding;

public interface DataBindingComponent {
}
