// Stands in for androidx.databinding.DataBindingComponent, the interface that the data-binding
// compiler generates for an app. The app's bindings use only static binding adapters, so it
// declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
