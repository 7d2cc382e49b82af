/*
 * Exposes a single check box from a bound layout as a public final field, which a subclass sets
 * once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;

    protected CheckBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

}
