// Build scaffolding (not shipped): stands for shared.PollResultClickListener (community) while it is
// not in the build, so that the poll holders and SwitchClickListener (kinds 1/2) can name it.
package shared

class PollResultClickListener {
    fun onOptionClicked(id: Int) {}
}
