/*
 * Stand-in for androidx.databinding.MergedDataBinderMapper of the data-binding runtime
 * (androidx.databinding:databinding-runtime). The real runtime is served on Maven Central, but its
 * ViewDataBinding declares setVariable and onFieldChange abstract, which the tree's generated
 * binding classes do not implement; so this stand-in runtime fits the tree's generated code.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A mapper made of other mappers: a mapper added brings its dependencies along (each class once),
 * and a layout is bound by the first mapper that owns it.
 */
class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();

    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();

    /**
     * Adds the mapper and, through its collectDependencies, the mappers it hands on to. A mapper
     * class that is already in is skipped, so shared dependencies are asked only once.
     */
    void addMapper(DataBinderMapper mapper) {
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        if (mExistingMappers.add(mapperClass)) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // A layout that no mapper owns gives null at once, in both getDataBinder methods. The
        // library's MergedDataBinderMapper first loads any feature-module mappers it was given by
        // class name, then asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
