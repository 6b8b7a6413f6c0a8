// Build scaffolding (not shipped): stands for ConstraintHighlightHolder until the real file compiles;
// app.nav.StoriesPreviewSupplier reads binding.root.
package ui.highlight

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ConstraintHighlightHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
