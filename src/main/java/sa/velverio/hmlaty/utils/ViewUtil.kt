/*
 * Static helpers for views: one attaches the rotate animation, loaded through the application
 * context; the other returns a TextView's text trimmed of surrounding whitespace.
 */
package sa.velverio.hmlaty.utils

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import sa.velverio.hmlaty.R
import sa.velverio.hmlaty.core.CustomApplication

class ViewUtil {
    companion object {
        @JvmStatic
        fun rotateAnimate(view: View) {
            view.animation = AnimationUtils.loadAnimation(
                CustomApplication.get(),
                R.anim.rotate
            )
        }

        /**
         * 读取textView中的文本
         */
        @JvmStatic
        fun getTxt(textView: TextView): String {
            // Trimming happens before conversion, so a field of only spaces yields an empty
            // string.
            return textView.text.trim().toString()
        }
    }
}
