package com.drabeto.common

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.model.AppUpdate
import app.model.Server
import app.model.UserInfoDto
import com.blankj.utilcode.util.SPUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.UpdateAppActivity

object AppManager : KoinComponent {
    @JvmField
    var token: String? = null

    var userInfoState by mutableStateOf<Server?>(null)
        private set

    var vpnConnectStatus by mutableStateOf(VpnConnectStatus.Unconnected)

    /**
     * Logged in means a server is set with an id and non-empty addr and port; the token is not
     * checked.
     */
    fun isLoggedIn(): Boolean {
        val flag =
            userInfoState != null && userInfoState!!.id != null && !userInfoState!!.addr.isNullOrEmpty() && !userInfoState!!.port.isNullOrEmpty()
        return flag
    }

    fun getToken() : String? {
        // Falls back to the stored token only when the in-memory one is null; an empty in-memory
        // string is returned as is.
        return token ?: SPUtils.getInstance("").getString(
            "SP_KEY_TOKEN",
            null
        )
    }

    var configState by mutableStateOf<UserInfoDto?>(null)
        private set

    fun setToken(token: String?) {
        // Memory and SPUtils storage are updated together so getToken agrees after a restart.
        this.token = token
        SPUtils.getInstance("").put("SP_KEY_TOKEN", token)
    }


    fun getVersionName(): String {
        val application: Application by inject()
        // Returns an empty string if the package info cannot be read.
        return try {
            val pm = application.packageManager
            val pi = pm.getPackageInfo(application.packageName, 0)
            pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Tách "x.y.z..." thành danh sách số, phần không hợp lệ -> 0
     */
    private fun normalize(v: String): List<Int> {
        // Example: "1.2.x" becomes [1, 2, 0], and "" becomes [0].
        return v.split(".").map { it.toIntOrNull() ?: 0 }
    }

    /**
     * So sánh semantic version. >0 nếu version1>version2, 0 nếu bằng, <0 nếu version1<version2
     * Phần thiếu được coi là 0.
     */
    fun compareVersion(version1: String, version2: String): Int {
        val a1 = normalize(version1)
        val a2 = normalize(version2)
        // The shorter list is padded with zeros, so "1.2" equals "1.2.0", and "1.10" is greater
        // than "1.9".
        val length = maxOf(a1.size, a2.size)
        for (i in 0 until length) {
            val p1 = a1.getOrElse(i) { 0 }
            val p2 = a2.getOrElse(i) { 0 }
            if (p1 != p2) return p1.compareTo(p2)
        }
        return 0
    }

    /** Quyết định & gọi dialog khi có bản mới. Trả về true nếu có bản mới hợp lệ. */
    fun showUpdateDialogIfNeeded(appUpdate: AppUpdate): Boolean {
        val local = getVersionName()
        val remote = appUpdate.appVersion

        if (compareVersion(remote, local) <= 0) return false   // remote không phải bản mới hơn

        // kiểm tra downUrl trước khi sử dụng
        appUpdate.downUrl.takeIf { it.isNotEmpty() } ?: return false

        val updateStyle = W3.a_2().apply {
            a = "PLENTIFUL"
            e = Color.BLACK
            d = 18f
            g = Color.BLACK
        }
        val updateConfig = W3.b_2().apply {
            e = appUpdate.isForce == 1   // 1 => true, 0 => false
        }

        // These fields are assigned before UpdateAppActivity is started below.
        update.b_2.a().c = appUpdate.downUrl
        update.b_2.a().a = "发现新版本V" + remote
        update.b_2.a().b = appUpdate.appDesc
        update.b_2.a().e = updateStyle
        update.b_2.a().d = updateConfig

        // With no context, the key is just update.b_2.a().d.n with an empty prefix.
        val keyName: String = (util.c_2.b?.packageName ?: "") + update.b_2.a().d.n
        val isShowAlways =
            update.b_2.a().d.b || update.b_2.a().d.c || update.b_2.a().d.e
        // When isShowAlways is true, the activity starts whatever the stored flag under keyName
        // holds.
        if (isShowAlways) {
            util.c_2.b?.let { context ->
                val dialogActivityIntent = Intent(context, UpdateAppActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context.
                dialogActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(dialogActivityIntent)
            }
        }

        // Otherwise it opens only if the package-named preferences do not hold true under keyName;
        // a null context skips it.
        if (!isShowAlways && util.c_2.b?.let { it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE).getBoolean(keyName, false) } != true) {
            util.c_2.b?.let { context ->
                val dialogActivityIntent = Intent(context, UpdateAppActivity::class.java)
                dialogActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(dialogActivityIntent)
            }
        }
        // Reached even when no activity was started, so true means only that a newer version with
        // a non-empty downUrl exists.
        util.c_2.c(true, keyName)
        return true
    }
}
