/*
 * Abstract holder for a layout with a RecyclerView and an error CustomTextView. A subclass maps
 * both from the inflated views, and the constructor stores them once the ViewDataBinding base is
 * set up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class RecyclerErrorBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CustomTextView errorText;

    protected RecyclerErrorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView, CustomTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.errorText = errorText;
    }

}
