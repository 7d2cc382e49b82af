/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime
 * (androidx.databinding:databinding-runtime). The real runtime is served on Maven Central, but its
 * ViewDataBinding declares setVariable and onFieldChange abstract, which the tree's generated
 * binding classes do not implement; so this stand-in runtime fits the tree's generated code.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a data-binding layout (or sets it as an activity's content) and returns its binding,
 * made by the mapper that owns the layout: the app's app.DataBinderMapperImpl or one of the
 * mappers its collectDependencies returns.
 */
public class DataBindingUtil {

    /**
     * The app's mapper. The data-binding compiler would write a class that starts from it; here
     * it is looked up by name, since the stand-in is compiled before and apart from the app.
     */
    private static final String APP_MAPPER = "app.DataBinderMapperImpl";

    private static MergedDataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    /** The app's mapper with its dependencies, made on first use. */
    private static synchronized DataBinderMapper getMapper() {
        if (sMapper == null) {
            MergedDataBinderMapper mapper = new MergedDataBinderMapper();
            try {
                // The mapper is looked up by name and made on first use, so a missing class fails
                // here with IllegalStateException. The library makes its generated mapper as soon
                // as DataBindingUtil is loaded.
                mapper.addMapper((DataBinderMapper) Class.forName(APP_MAPPER)
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's data-binding mapper " + APP_MAPPER
                        + " cannot be made", e);
            }
            sMapper = mapper;
        }
        return sMapper;
    }

    /**
     * Inflates {@code layoutId} and binds it. With {@code attachToParent} the layout's views are
     * added to {@code parent} and the ones added are bound.
     *
     * @return the binding, or null if no mapper owns the layout
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // Here and in bind below, the component passed is always null. The library passes the
            // default component set through its setDefaultComponent, which this stub lacks.
            return bindToAddedViews(null, parent, startChildren, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /**
     * Sets {@code layoutId} as the activity's content and binds it.
     *
     * @return the binding, or null if no mapper owns the layout
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        return bindToAddedViews(null, contentView, 0, layoutId);
    }

    /** Binds the layout whose root is {@code root}, through the mapper that owns it. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) getMapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent,
            View[] roots, int layoutId) {
        return (T) getMapper().getDataBinder(bindingComponent, roots, layoutId);
    }

    /**
     * Binds the views added to {@code parent} from child {@code startChildren} on: one view is a
     * layout's root, several are the views of a merge layout.
     */
    private static <T extends ViewDataBinding> T bindToAddedViews(
            DataBindingComponent bindingComponent, ViewGroup parent, int startChildren,
            int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(bindingComponent, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(bindingComponent, children, layoutId);
    }
}
