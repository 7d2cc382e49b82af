/*
 * Abstract binding for a user item layout. It exposes an ImageView and four CustomTextViews as
 * public final fields, so callers set the image and text directly. The constructor takes them in
 * the order image, amount, date, mobile number, name. The four text views share one type, so a
 * subclass that passes them out of order compiles but fills the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class UserItemBinding extends ViewDataBinding {

    public final ImageView userImage;
    public final CustomTextView amountText;
    public final CustomTextView dateText;
    public final CustomTextView mobileNumberText;
    public final CustomTextView nameText;

    protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView userImage, CustomTextView amountText,
                              CustomTextView dateText, CustomTextView mobileNumberText,
                              CustomTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
        this.amountText = amountText;
        this.dateText = dateText;
        this.mobileNumberText = mobileNumberText;
        this.nameText = nameText;
    }

}
