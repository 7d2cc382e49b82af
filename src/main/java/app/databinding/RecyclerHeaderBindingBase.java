/*
 * Holds typed references to two label text views, a header layout, a RecyclerView and an error
 * text view for a subclass to fill. Each field is public, final and set once in the constructor,
 * and no child binding is registered because none of the fields is an included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class RecyclerHeaderBindingBase extends ViewDataBinding {
    public final CustomTextView tvFirstLabel;
    public final CustomTextView tvSecondLabel;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final CustomTextView tvError;
    /**
     * The two labels share one type, so swapping them in the argument list still compiles but
     * gives each field the wrong view.
     */
    protected RecyclerHeaderBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomTextView tvFirstLabel
        , CustomTextView tvSecondLabel
        , LinearLayout headerLayout
        , RecyclerView recyclerView
        , CustomTextView tvError
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
    }


}
