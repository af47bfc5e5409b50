package androidx.databinding;

/**
 * Left by a data-binding build: the getters of binding adapters that need an instance. The app's
 * bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
