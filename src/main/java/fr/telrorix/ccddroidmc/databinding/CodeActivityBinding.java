/*
 * Data-binding handle for the code_activity layout. It exposes the three bound views as final
 * fields and holds a CodeViewModel as a bindable variable. The concrete subclass implements
 * setViewModel and performs the view updates. Every static inflate and bind helper ends in
 * ViewDataBinding with R.layout.code_activity, so the library returns the implementation for that
 * layout. Overloads without a component use DataBindingUtil's default component.
 */
package fr.telrorix.ccddroidmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.telrorix.ccddroidmc.R;
import fr.telrorix.ccddroidmc.ui.code.CodeViewModel;

public abstract class CodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputCode;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Assigned only by the subclass's setViewModel. It stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected CodeViewModel mViewModel;

  protected CodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputCode, ConstraintLayout layout, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCode = inputCode;
    this.layout = layout;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setViewModel(@Nullable CodeViewModel viewModel);

  @Nullable
  public CodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both produce the same kind
    // of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodeActivityBinding>inflateInternal(inflater, R.layout.code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<CodeActivityBinding>inflateInternal(inflater, R.layout.code_activity, null, false, component);
  }

  public static CodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated code_activity layout for the cast to hold.
    return (CodeActivityBinding)bind(component, view, R.layout.code_activity);
  }
}
