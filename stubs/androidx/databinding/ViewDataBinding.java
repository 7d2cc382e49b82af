/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime
 * (androidx.databinding:databinding-runtime). The real runtime is served on Maven Central, but its
 * ViewDataBinding declares setVariable and onFieldChange abstract, which the tree's generated
 * binding classes do not implement; so this stand-in runtime fits the tree's generated code: only
 * the members those classes call, doing the work the generated code relies on.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base class of the generated binding classes. It walks an inflated layout and hands each view
 * the binding keeps to its slot (mapBindings), makes the bindings of included layouts, and runs
 * the binding's executeBindings once after it has been invalidated: on the main thread's next
 * turn (requestRebind), or at once through executePendingBindings.
 */
public abstract class ViewDataBinding {

    /**
     * Prefix of the tag that the data-binding compiler gives a view it binds by index and that
     * has no id ("binding_3").
     */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The binding each root view belongs to (set by setRootTag). Keys and values are weak (a
     * binding holds its root view), so a dropped layout drops its entry.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings =
            new WeakHashMap<>();

    /**
     * Runs the pending bindings on the main thread, after the code that invalidated them.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The component the binding was made with; handed on to the bindings of included layouts.
     */
    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    /**
     * The binding of the layout that includes this one, if any: its rebinds are asked of that
     * binding, whose executeBindings runs this one's through executeBindingsOn.
     */
    private ViewDataBinding mContainingBinding;

    /** True while a rebind is posted and has not run yet, so one post serves many requests. */
    private boolean mPendingRebind;

    /** True while executeBindings runs; a request made meanwhile is posted for later. */
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new RebindRunnable();

    /**
     * @param bindingComponent the DataBindingComponent the binding was made with (or null)
     * @param root             the root view of the layout (a merge layout's first view)
     * @param localFieldCount  the number of observable fields the binding watches; the tree's
     *                         bindings register none, so the count is not kept
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    /** Marks every expression of the binding dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Whether a change is waiting to be written to the views. */
    public abstract boolean hasPendingBindings();

    /** Writes the dirty expressions to the views (the generated code clears its flags here). */
    protected abstract void executeBindings();

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /**
     * Writes pending changes to the views now instead of on the next turn. A binding of an
     * included layout asks the binding that includes it, which runs it as part of its own.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // Asked again from inside executeBindings: run once more after this pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // No rebind callbacks are told before or after this pass. In the library, registered
            // OnRebindCallback listeners hear the rebind and can halt it.
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Runs the pending bindings of an included layout's binding; called from the including
     * binding's executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Asks for executeBindings to run on the main thread's next turn. An included layout's binding
     * hands the request to the binding that includes it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is always posted to the main looper's handler. The library posts a
        // Choreographer frame callback on newer platforms, and skips the request while the
        // binding's lifecycle owner is not started.
        sMainHandler.post(mRebindRunnable);
    }

    /**
     * Makes {@code included}, the binding of an included layout, a part of this binding.
     */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Records this binding as the one of {@code view}, the layout's root, so a later walk over a
     * tree that holds the root leaves its views to this binding.
     */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            // The binding is kept in this static weak map rather than in a tag of the view, as the
            // library does, so the view's own tags never carry it.
            sRootBindings.put(view, new WeakReference<>(this));
        }
    }

    /** The binding recorded for a root view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> binding = sRootBindings.get(view);
            return binding != null ? binding.get() : null;
        }
    }

    /**
     * Walks the view tree under {@code root} and returns the views (and bindings of included
     * layouts) that the binding keeps, in their slots: slot n holds the view tagged
     * "layout/&lt;name&gt;_n" (the root) or "binding_n", or the view whose id viewsWithIds maps to
     * n; where {@code includes} names an included layout under a tagged view, its slot holds the
     * binding made for it.
     *
     * @param numBindings  the number of slots
     * @param includes     the included layouts of each tagged view, or null
     * @param viewsWithIds view id to slot, or null
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // The view is the root of a layout bound already; its views belong to that binding.
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // "layout/<name>_<n>": the root of the layout, slot n (0 unless a merge layout).
            int index = parseTagIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                isBound = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagIndex(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0) {
                isBound = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        // Included layouts are matched in order, so two includes of one layout under the same
        // view go to their slots one after the other.
        int minInclude = 0;
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (includes != null && indexInIncludes >= 0
                    && indexInIncludes < includes.layouts.length
                    && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
                    int includeIndex = findIncludeIndex(layoutName, minInclude, includes,
                            indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        if (bindings[index] == null) {
                            // An include whose layout has several roots (a merge layout) is bound
                            // here from its first root alone. The library gathers all of that
                            // include's roots and binds them together.
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                                    layoutId);
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The position of {@code layoutName} among the includes of the view at slot n, or -1. */
    private static int findIncludeIndex(String layoutName, int minInclude,
            IncludedLayouts includes, int index) {
        String[] layouts = includes.layouts[index];
        for (int i = minInclude; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The number that ends a tag from {@code start} on, or -1 if it is not all digits. */
    private static int parseTagIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * The layouts included in a binding's layout, per tagged view: for the view at slot n, the
     * names of the layouts it includes, the slots their bindings go to, and their layout ids.
     */
    protected static class IncludedLayouts {

        final String[][] layouts;

        final int[][] indexes;

        final int[][] layoutIds;

        /** @param bindingCount the number of slots of the binding */
        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /** Sets the includes under the view at slot {@code index}. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs the posted rebind: clears the pending mark, then writes the changes. */
    private class RebindRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs even when the root is not attached to a window. The library then waits
            // until the root is attached before it executes the bindings.
            executePendingBindings();
        }
    }
}
