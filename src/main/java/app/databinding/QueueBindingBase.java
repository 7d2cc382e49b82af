/*
 * Holds typed references to a leave-queue text view, an included toolbar binding and a queue
 * number text view, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class QueueBindingBase extends ViewDataBinding {
    public final CustomTextView btnLeaveQueue;
    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView tvQueueNumber;
    protected QueueBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomTextView btnLeaveQueue
        , ToolbarTitleBaseBinding toolbar
        , CustomTextView tvQueueNumber
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeaveQueue = btnLeaveQueue;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // parent.
        setContainedBinding(this.toolbar);
        this.tvQueueNumber = tvQueueNumber;
    }


}
