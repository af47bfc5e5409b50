/*
 * Keeps the code_activity views and a CodeViewModel in sync in both directions. setViewModel and
 * the LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits in one locked step, re-reads only the LiveData whose bits are set,
 * and pushes the values into inputCode and textInputLayout. Typed text flows back through the
 * inverse listener into viewModel.code. Each LiveData is registered under local field id 0, 1 or
 * 2, and onFieldChange maps those ids back to bits, so the ids in updateLiveDataRegistration and
 * the switch must stay aligned.
 */
package fr.telrorix.ccddroidmc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import fr.telrorix.ccddroidmc.BR;
import fr.telrorix.ccddroidmc.ui.code.CodeViewModel;

@SuppressWarnings("unchecked")
public class CodeActivityBindingImpl extends CodeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no extra views to look up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Inverse Binding Event Handlers
    // Pushes text typed into inputCode back to viewModel.code
    private InverseBindingListener inputCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setValue requires the main thread, which is where the text watcher fires. A null
            // view model or null code LiveData silently drops the text.
            String textString = TextViewBindingAdapter.getTextString(inputCode);
            CodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(textString);
                }
            }
        }
    };

    public CodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 3 sizes the array of mapped views. In the call below, the 3 is the count of
        // observed LiveData slots. The array indexes come from the layout: 0 is layout, 1 is
        // textInputLayout, 2 is inputCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // Clears the tags used to locate views during mapping. setRootTag then stores this binding
        // on root so that bind(view) can return it later.
        this.inputCode.setTag(null);
        this.layout.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x10, yet every view-update mask below contains it (0x19, 0x1a,
                // 0x1c, 0x10). A full invalidation therefore refreshes every view and also
                // attaches the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a binding counts as pending even before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognized; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((fr.telrorix.ccddroidmc.ui.code.CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable fr.telrorix.ccddroidmc.ui.code.CodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in 0x19, 0x1a and 0x1c. A new view model therefore re-reads and
            // re-registers all three LiveData, which drops observation of the previous model's
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setters before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWrongCodeEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWrongCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWrongCodeEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWrongCodeEnable, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWrongCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWrongCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so changes that arrive during the
            // view updates set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelWrongCodeEnableGet = false;
        java.lang.String viewModelWrongCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWrongCodeEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWrongCode = null;
        fr.telrorix.ccddroidmc.ui.code.CodeViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeGet = null;

        // With none of the five bits set, nothing is read, and every update below is skipped too,
        // because each mask lies within 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: dirtyFlags 0x1 matches 0x19 but not 0x1a or 0x1c, so only wrongCodeEnable
            // is read and only setErrorEnabled runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wrongCodeEnable
                        viewModelWrongCodeEnable = viewModel.getWrongCodeEnable();
                    }
                    // Runs even with a null LiveData. That empties slot 0, so the old LiveData
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelWrongCodeEnable);


                    if (viewModelWrongCodeEnable != null) {
                        // read viewModel.wrongCodeEnable.getValue()
                        viewModelWrongCodeEnableGet = viewModelWrongCodeEnable.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wrongCode
                        viewModelWrongCode = viewModel.getWrongCode();
                    }
                    updateLiveDataRegistration(1, viewModelWrongCode);


                    if (viewModelWrongCode != null) {
                        // read viewModel.wrongCode.getValue()
                        viewModelWrongCodeGet = viewModelWrongCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGet = viewModelCode.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter skips unchanged text. This stops the loop in which typed text
            // goes to viewModel.code and comes back as setText, which would otherwise move the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, which only invalidateAll does. The three null
            // callbacks leave the inverse listener as the sole watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null wrongCode clears the message. A non-empty one also turns error display on,
            // and the next step may turn it off again when both bits are dirty.
            this.textInputLayout.setError(viewModelWrongCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing view model or value hides
            // the error. Because this runs after setError, wrongCodeEnable decides the final
            // state.
            this.textInputLayout.setErrorEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelWrongCodeEnableGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wrongCodeEnable
        flag 1 (0x2L): viewModel.wrongCode
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
