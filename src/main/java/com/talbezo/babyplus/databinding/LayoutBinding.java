package com.talbezo.babyplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The part that the data-binding compiler would generate alike for every layout here: these
 * layouts bind no variables, so there is nothing to observe or execute.
 */
abstract class LayoutBinding extends ViewDataBinding {

    LayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root); // lets DataBindingUtil.getBinding(root) find this binding
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected void executeBindings() { }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
