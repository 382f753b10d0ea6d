/*
 * Loads a URL into this view; its context must be an Activity.
 */
package app.view

import android.app.Activity
import android.widget.ImageView
import image.ImageLoader

fun ImageView.loadImage(url:String){
    ImageLoader.loadUrlDefault(this.context as Activity,url,this)
}
