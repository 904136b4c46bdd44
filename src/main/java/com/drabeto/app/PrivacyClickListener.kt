package com.drabeto.app

import android.view.View
import com.blankj.utilcode.util.SPUtils

class PrivacyClickListener(val activity: SplashActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 saves consent with a synchronous commit, then re-runs the check; any other
        // value closes the task.
        when (action) {
            0 -> {
                SPUtils.getInstance("").put("SP_KEY_AGREE_PRIVACY", true, true)
                activity.checkAgreementAndToken()
            }

            else -> {
                activity.finishAndRemoveTask()
            }
        }
    }
}
