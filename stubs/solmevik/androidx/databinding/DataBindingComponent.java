// Stands in for the interface that the data binding compiler generates for an app: it would hold a
// getter for each instance binding adapter; the app's bindings only hand it on.
package androidx.databinding;

public interface DataBindingComponent {
}
