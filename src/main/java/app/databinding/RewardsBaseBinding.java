/*
 * Holds a points container, a list, a toolbar and four text views of a rewards layout in public
 * final fields. A subclass resolves them and passes them to the protected constructor in field
 * order, and each is stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class RewardsBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final CustomTextView errorText;
    public final CustomTextView titleText;
    public final CustomTextView totalPointsText;
    public final CustomTextView totalRewardsText;

    /**
     * The four text views share one type, so only the caller's order sends each view to the right
     * field. A swapped pair still compiles.
     */
    protected RewardsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout container,
                                 RecyclerView recyclerView,
                                 Toolbar toolbar,
                                 CustomTextView errorText,
                                 CustomTextView titleText,
                                 CustomTextView totalPointsText,
                                 CustomTextView totalRewardsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.titleText = titleText;
        this.totalPointsText = totalPointsText;
        this.totalRewardsText = totalRewardsText;
    }

}
