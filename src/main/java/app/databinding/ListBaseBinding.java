/*
 * An abstract binding that holds an included toolbar binding and a RecyclerView as public final
 * fields. It registers the toolbar as a child binding while the constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarTitleBaseBinding toolbarInclude;

  @NonNull
  public final RecyclerView recyclerView;

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarTitleBaseBinding toolbarInclude, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Runs after the field is assigned, so the toolbar binding is linked to this binding as its
    // container.
    setContainedBinding(this.toolbarInclude);
    this.recyclerView = recyclerView;
  }
}
