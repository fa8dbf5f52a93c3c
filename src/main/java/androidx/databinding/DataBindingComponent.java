package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component has nothing to supply. It only
 * gives DataBindingUtil and the binding classes the type they pass around.
 */
public interface DataBindingComponent {
}
