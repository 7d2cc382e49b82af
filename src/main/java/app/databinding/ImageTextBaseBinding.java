/*
 * Exposes one image view and one text view of a bound layout as public final fields, which a
 * subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final CustomTextView text;


    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView image,
                                   CustomTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

}
