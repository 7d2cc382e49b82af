/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime
 * (androidx.databinding:databinding-runtime). The real runtime is served on Maven Central, but its
 * ViewDataBinding declares setVariable and onFieldChange abstract, which the tree's generated
 * binding classes do not implement; so this stand-in runtime fits the tree's generated code.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id and its inflated root view to a new binding object. Each module's
 * generated mapper (app.DataBinderMapperImpl) answers for its own layouts and returns null for
 * the others; collectDependencies names the mappers of the modules it depends on.
 */
public abstract class DataBinderMapper {

    /**
     * Returns a new binding of the layout whose root is {@code view}, or null if this mapper does
     * not own the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * The same for a layout whose root is a merge tag, inflated as several sibling views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * The mappers of the modules this one depends on; a mapper with no dependencies has none.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
