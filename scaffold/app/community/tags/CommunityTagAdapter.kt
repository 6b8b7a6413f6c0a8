// Build scaffolding (not shipped): stands for CommunityTagAdapter until the real file compiles;
// app.ui.adapters.DiffCallback casts to it.
package app.community.tags

import com.garreno.app.ui.main.community.CommunityFragment

class CommunityTagAdapter(val fragment: CommunityFragment)
