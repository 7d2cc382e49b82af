/*
 * Holds the four CustomTextView views of an update prompt (title, message, later and now) as
 * public final fields, set once by the protected constructor. The constructor takes them with
 * tvUpdateLater first, so callers must pass them in that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

abstract
public class UpdateDialogBaseBinding extends ViewDataBinding {


    public final CustomTextView tvUpdateLater;
    public final CustomTextView tvUpdateMsg;
    public final CustomTextView tvUpdateNow;
    public final CustomTextView tvUpdateTitle;


    protected UpdateDialogBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, CustomTextView tvUpdateLater
            , CustomTextView tvUpdateMsg, CustomTextView tvUpdateNow
            , CustomTextView tvUpdateTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.tvUpdateLater = tvUpdateLater;
        this.tvUpdateMsg = tvUpdateMsg;
        this.tvUpdateNow = tvUpdateNow;
        this.tvUpdateTitle = tvUpdateTitle;
    }
}
