package br.com.alvebex.stories

import com.garreno.app.ui.stories.model.Stories

/** One group of the viewer: the stories of one author. */
typealias StoryData = Stories
