/*
 * Gives typed access to a contacts layout: an add button, the included toolbar's own binding, a
 * main layout, an empty-state layout and the list. A subclass passes each one into the
 * constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class ContactsBaseBinding extends ViewDataBinding {

    public final CustomButton button;
    public final ToolbarBinding toolbarBinding;
    public final LinearLayout mainLayout;
    public final LinearLayout noContactLayout;
    public final RecyclerView contactsList;

    protected ContactsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomButton button,
                                  ToolbarBinding toolbarBinding,
                                  LinearLayout mainLayout,
                                  LinearLayout noContactLayout,
                                  RecyclerView contactsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.toolbarBinding = toolbarBinding;
        // Links the included toolbar binding to this one as its container, so the nested layout is
        // handled as part of this binding rather than as a separate root.
        setContainedBinding(this.toolbarBinding);
        this.mainLayout = mainLayout;
        this.noContactLayout = noContactLayout;
        this.contactsList = contactsList;
    }

}
