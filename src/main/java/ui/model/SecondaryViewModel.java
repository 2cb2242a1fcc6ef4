/*
 * Holds a SecondaryItemBinding, in the field source, and wires a click handler to the holder.
 */
package ui.model;

import app.ui2.CommonUtilsKt;

import recycler.ViewHolderBase;

import itembindings.SecondaryItemBinding;

public final class SecondaryViewModel extends ViewHolderBase {
    public final SecondaryItemBinding source;

    public SecondaryViewModel(SecondaryItemBinding binding, qe.ClickHandler template) {
        super(binding.getRoot());
        source = binding;
        // Called once the base holder and source are both set.
        CommonUtilsKt.setViewClickListener(this, template);
    }
}
