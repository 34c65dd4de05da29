package app.client.base

import com.torsato.about.R

// Resource ids read by FragmentRouter (page transitions) and WebNbProgressView (progress colour).
object Resources2 {
    object Drawables {
        val iconSearch = R.anim.page_enter
        val iconExit = R.anim.page_exit
        val iconClose = R.anim.page_pop_enter
        val iconMenu = R.anim.page_pop_exit
    }

    object Strings {
        val stringError01 = R.color.web_progress
    }
}
