/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime
 * (androidx.databinding:databinding-runtime). The real runtime is served on Maven Central, but its
 * ViewDataBinding declares setVariable and onFieldChange abstract, which the tree's generated
 * binding classes do not implement; so this stand-in runtime fits the tree's generated code.
 */
package androidx.databinding;

/**
 * The component that binding classes receive and hand on to the bindings of their included
 * layouts. The app declares no binding adapters that need an instance, so it has no members and
 * the bindings are made with a null component.
 */
public interface DataBindingComponent {
}
