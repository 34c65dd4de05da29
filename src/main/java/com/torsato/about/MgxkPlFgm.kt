/*
 * Shows a web page inside a fragment reached through a route, taking the address from the url
 * field. onCreateView inflates the layout, and onViewCreated then calls initViews, which sends
 * toolbar back taps to the presenter and loads url into the WebView with a client that keeps link
 * taps inside it. Views are looked up through findCachedViewById, which remembers each hit in
 * viewCache, and onDestroyView empties that cache.
 */
package com.torsato.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnotro.lon.utils.PuNbFragment
import kotlin.jvm.JvmField

@Route(path = "/module_mine/index/secrets")
class MgxkPlFgm : PuNbFragment() {
    /**
     * Starts empty, and initViews loads whatever value it holds at that moment.
     */
    @Autowired
    @Keep
    @JvmField
    var url: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.mgxk_fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Serves a remembered view first, otherwise searches the fragment's root view; only non-null
     * results are cached, and null comes back when there is no root view or no match.
     */
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied after the hierarchy is destroyed so a recreated view never receives views from
        // the old one.
        clearViewCache()
    }

    private fun initViews() {
        (findCachedViewById(R.id.toolBar) as Toolbar?)?.setNavigationOnClickListener {
            presenter.goBack()
        }
        (findCachedViewById(R.id.webView) as WebView).loadUrl(url)
        (findCachedViewById(R.id.webView) as WebView).webViewClient = UrlOverrideClient()
    }

    override fun isSwipeEnabled(): Boolean {
        // Every swipe check also asks the presenter to go back, besides reporting true.
        presenter.goBack()
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {}
}
