package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type Fragment base binding.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
    /**
     * Instantiates a new Fragment base binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     */
    protected FragmentBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        // Passes everything through unchanged. Subclasses decide the field count and their own
        // views.
        super(bindingComponent, root, localFieldCount);
    }
}
