package app.ui.handlers;

import androidx.appcompat.widget.y_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item binding. binding.b must be the item layout's root ConstraintLayout, or the cast
 * fails.
 */
public final class ResultRiskViewHolder extends RecyclerView.ViewHolder {
    public final y_2 binding;

    public ResultRiskViewHolder(y_2 binding) {
        super((ConstraintLayout)binding.b);
        this.binding = binding;
    }
}
