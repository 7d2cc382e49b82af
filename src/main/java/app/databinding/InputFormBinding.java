/*
 * Holds the views of a form as public final fields that callers use directly, setting text and
 * listeners on them. The form has one labelled input, start and end icons, two linear layouts, six
 * numbered text views and an included toolbar binding. The protected constructor only stores the
 * views a subclass found and registers the toolbar as contained, so the fields never change after
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView tvLabel;
    public final com.telteren.core.widget.CustomEditText etInput;
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final android.widget.ImageView ivStart;
    public final android.widget.ImageView ivEnd;
    public final android.widget.LinearLayout llFirst;
    public final android.widget.LinearLayout llSecond;
    public final com.telteren.core.widget.CustomTextView tvFirst;
    public final com.telteren.core.widget.CustomTextView tvSecond;
    public final com.telteren.core.widget.CustomTextView tvThird;
    public final com.telteren.core.widget.CustomTextView tvFourth;
    public final com.telteren.core.widget.CustomTextView tvFifth;
    public final com.telteren.core.widget.CustomTextView tvSixth;
    /**
     * Thirteen views in this exact order. The six numbered text views share one type, so passing
     * them out of order compiles but fills the wrong fields.
     */
    protected InputFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomTextView tvLabel
        , com.telteren.core.widget.CustomEditText etInput
        , app.databinding.ToolbarTitleBaseBinding toolbar
        , android.widget.ImageView ivStart
        , android.widget.ImageView ivEnd
        , android.widget.LinearLayout llFirst
        , android.widget.LinearLayout llSecond
        , com.telteren.core.widget.CustomTextView tvFirst
        , com.telteren.core.widget.CustomTextView tvSecond
        , com.telteren.core.widget.CustomTextView tvThird
        , com.telteren.core.widget.CustomTextView tvFourth
        , com.telteren.core.widget.CustomTextView tvFifth
        , com.telteren.core.widget.CustomTextView tvSixth
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
        this.etInput = etInput;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one so that the toolbar's refresh can be run as part
        // of this binding's passes.
        setContainedBinding(this.toolbar);
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
    }
}
