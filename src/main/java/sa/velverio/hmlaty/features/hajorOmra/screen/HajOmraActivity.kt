/*
 * Hosts a single HajOmraFragment inside CoreActivity, creating it on the first getFragment call
 * and returning that same instance afterwards. Every activity result is passed on to the fragment
 * so it can handle results of activities it started.
 */
package sa.velverio.hmlaty.features.hajorOmra.screen

import android.content.Intent

import sa.velverio.hmlaty.core.BaseFragment
import sa.velverio.hmlaty.core.CoreActivity

class HajOmraActivity : CoreActivity() {

    override fun getToolbarTitle(): Int {
        return 0
    }

    private var mFragment: HajOmraFragment? = null

    override fun getFragment(): BaseFragment<*, *, *> {
        if (mFragment == null)
            mFragment = HajOmraFragment()
        return mFragment as HajOmraFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The !! throws if a result arrives before getFragment has created the fragment, so
        // getFragment must run first.
        mFragment!!.onActivityResult(requestCode, resultCode, data)
    }

}
