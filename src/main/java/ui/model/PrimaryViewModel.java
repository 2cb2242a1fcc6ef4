/*
 * Holds a PrimaryItemBinding around its root view and wires a click handler to the holder.
 */
package ui.model;

import app.ui2.CommonUtilsKt;

import recycler.ViewHolderBase;

import itembindings.PrimaryItemBinding;

public final class PrimaryViewModel extends ViewHolderBase {
    public final PrimaryItemBinding binding;

    public PrimaryViewModel(PrimaryItemBinding binding, qe.ClickHandler template) {
        super(binding.getRoot());
        this.binding = binding;
        // Runs after binding is assigned, so the listener setup already sees it.
        CommonUtilsKt.setViewClickListener(this, template);
    }
}
