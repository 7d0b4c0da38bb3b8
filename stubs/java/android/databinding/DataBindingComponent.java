// Stand-in for the data-binding runtime, which no registry serves: only what the app calls.
package android.databinding;

/**
 * The component handed to each binding; the app's bindings use no binding adapters, so it holds
 * nothing.
 */
public interface DataBindingComponent {
}
