/*
 * Custom view that draws a bar across a share of its width, with progress read as a percentage.
 * setProgress stores the value and invalidates the view. onSizeChanged records the size, and
 * onDraw paints a filled rectangle with the Paint built in init. It also caches views returned by
 * findViewById by id, so repeated lookups skip the search.
 */
package com.evnotro.lon.whp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.client.base.Resources2

class WebNbProgressView : View {

    private var progress: Int = 0
    private var paint:Paint? = null
    private var height: Int = 0
    private var width: Int = 0
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint!!.isDither = true
        paint!!.isAntiAlias = true
        paint!!.strokeWidth = 10f

        // The initial colour comes from a resource id resolved through ContextCompat; setColor
        // replaces it later.
        paint!!.color = ContextCompat.getColor(context, Resources2.Strings.stringError01)

    }

    fun clearViews(){
        this.viewCache.clear()
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division first, then widened to float
        val widthInt = this.width * this.progress / 100

        // Until onSizeChanged runs, width and height are 0, so the rectangle is empty.
        canvas.drawRect(0f,0f,widthInt.toFloat(),this.height.toFloat(),this.paint!!)
        super.onDraw(canvas)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        this.width = w
        this.height = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun getCachedView(id:Int):View?{
        var cachedView = this.viewCache[id]
        // Only non-null results are stored, so an id that was not found is searched again on every
        // call.
        if(cachedView == null){
            cachedView = this.findViewById<View>(id)
            if( cachedView == null ) return null
            this.viewCache.put(id,cachedView)
        }
        return cachedView
    }

    public fun setColor(c:Int){
        this.paint!!.color = c
    }

    fun setProgress(p:Int){
        this.progress = p
        // Invalidating schedules onDraw so the bar is repainted with the new value.
        this.invalidate()
    }
}
