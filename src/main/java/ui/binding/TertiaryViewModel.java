/*
 * View holder built on the binding's root view; it keeps the binding and installs no click
 * listener.
 */
package ui.binding;

import recycler.ViewHolderBase;

import itembindings.SecondaryItemBinding;

public final class TertiaryViewModel extends ViewHolderBase {
    public final SecondaryItemBinding binding;

    public TertiaryViewModel(SecondaryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
