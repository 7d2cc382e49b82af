/*
 * Abstract binding that exposes five SeekBar views as public final fields, filled in by a subclass
 * from the inflated layout. The constructor takes them in the order five, four, one, three, two.
 * All five share one type, so a subclass that passes them out of that order still compiles but
 * binds the wrong bar to a field.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarGroupBinding extends ViewDataBinding {

    public final SeekBar seekBarFive;
    public final SeekBar seekBarFour;
    public final SeekBar seekBarOne;
    public final SeekBar seekBarThree;
    public final SeekBar seekBarTwo;

    protected SeekBarGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SeekBar seekBarFive, SeekBar seekBarFour, SeekBar seekBarOne,
                                  SeekBar seekBarThree, SeekBar seekBarTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarFive = seekBarFive;
        this.seekBarFour = seekBarFour;
        this.seekBarOne = seekBarOne;
        this.seekBarThree = seekBarThree;
        this.seekBarTwo = seekBarTwo;
    }

}
