/*
 * Stand-in for androidx.databinding.ObservableArrayList of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is a stand-in here (see ViewDataBinding). The
 * ObservableList interface and CallbackRegistry are the real ones from databinding-common.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that tells its listeners which items were inserted, changed or removed.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {

    private static final int RANGE_CHANGED = 1;
    private static final int RANGE_INSERTED = 2;
    private static final int RANGE_REMOVED = 3;

    /** Made with the first listener; the argument of each notice is {start, count}. */
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners;

    @Override
    public synchronized void addOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners == null) {
            mListeners = new CallbackRegistry<>(new ListChangeNotifier());
        }
        mListeners.add(callback);
    }

    @Override
    public synchronized void removeOnListChangedCallback(
            OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (mListeners != null) {
            mListeners.remove(callback);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notify(RANGE_INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notify(RANGE_INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int oldSize = size();
        boolean added = super.addAll(collection);
        if (added) {
            notify(RANGE_INSERTED, oldSize, size() - oldSize);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            notify(RANGE_INSERTED, index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notify(RANGE_REMOVED, 0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notify(RANGE_REMOVED, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        notify(RANGE_CHANGED, index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notify(RANGE_REMOVED, fromIndex, toIndex - fromIndex);
    }

    private void notify(int kind, int start, int count) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> listeners;
        synchronized (this) {
            listeners = mListeners;
        }
        if (listeners != null) {
            // Each notice gets a new {start, count} array here, while the library's
            // ObservableArrayList sends its notices through a ListChangeRegistry that reuses
            // pooled range arrays; listeners get the same callback calls either way.
            listeners.notifyCallbacks(this, kind, new int[] {start, count});
        }
    }

    /** Hands one notice to one listener by its kind. */
    private static class ListChangeNotifier extends
            CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]> {

        @Override
        @SuppressWarnings("unchecked")
        public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender,
                int kind, int[] range) {
            switch (kind) {
                case RANGE_CHANGED:
                    callback.onItemRangeChanged(sender, range[0], range[1]);
                    break;
                case RANGE_INSERTED:
                    callback.onItemRangeInserted(sender, range[0], range[1]);
                    break;
                case RANGE_REMOVED:
                    callback.onItemRangeRemoved(sender, range[0], range[1]);
                    break;
                default:
                    callback.onChanged(sender);
                    break;
            }
        }
    }
}
