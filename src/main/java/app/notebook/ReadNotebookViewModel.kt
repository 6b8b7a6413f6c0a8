package app.notebook

import androidx.lifecycle.ViewModel

/**
 * The read-only note screen shows its navigation arguments; it keeps no state of its own.
 */
class ReadNotebookViewModel : ViewModel()
