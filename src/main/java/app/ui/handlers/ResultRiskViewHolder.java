package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ResultRiskItemBinding;

/**
 * Holds the item binding; the item view is the binding's root.
 */
public final class ResultRiskViewHolder extends RecyclerView.ViewHolder {
    public final ResultRiskItemBinding binding;

    public ResultRiskViewHolder(ResultRiskItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
