/*
 * Holds typed references for a screen built from an included toolbar binding, an empty-state image
 * and layout, a progress bar, a RecyclerView and a footer layout with seven text labels. A
 * subclass maps the views from its layout and passes them to the constructor, which stores each in
 * a public final field and links the toolbar as a child binding. No binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class MainScreenBindingBase extends ViewDataBinding {
    public final ToolbarTitleBaseBinding toolbar;
    public final ImageView emptyImage;
    public final LinearLayout emptyLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final CustomTextView tvFirstLabel;
    public final CustomTextView tvSecondLabel;
    public final CustomTextView tvThirdLabel;
    public final CustomTextView tvFourthLabel;
    public final CustomTextView tvFifthLabel;
    public final CustomTextView tvSixthLabel;
    public final CustomTextView tvSeventhLabel;
    /**
     * The seven labels share one type, so a subclass that swaps two of them in the argument list
     * still compiles but hands each field the wrong view.
     */
    protected MainScreenBindingBase(Object bindingComponent, View root, int localFieldCount
        , ToolbarTitleBaseBinding toolbar
        , ImageView emptyImage
        , LinearLayout emptyLayout
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , LinearLayout footerLayout
        , CustomTextView tvFirstLabel
        , CustomTextView tvSecondLabel
        , CustomTextView tvThirdLabel
        , CustomTextView tvFourthLabel
        , CustomTextView tvFifthLabel
        , CustomTextView tvSixthLabel
        , CustomTextView tvSeventhLabel
    ) {
        // The base constructor runs first with the local field count, before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding lets its rebind requests go through this
        // parent binding.
        setContainedBinding(this.toolbar);
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvFifthLabel = tvFifthLabel;
        this.tvSixthLabel = tvSixthLabel;
        this.tvSeventhLabel = tvSeventhLabel;
    }


}
