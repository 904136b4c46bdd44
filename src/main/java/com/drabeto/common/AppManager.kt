package com.drabeto.common

import android.app.Application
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
import update.UiConfig
import update.UpdateAppUtils
import update.UpdateConfig

object AppManager : KoinComponent {
    @JvmField
    var token: String? = null

    val userInfoState = mutableStateOf<Server?>(null)

    var vpnConnectStatus by mutableStateOf(VpnConnectStatus.Unconnected)

    /**
     * Logged in means a server is set with an id and non-empty addr and port; the token is not
     * checked.
     */
    fun isLoggedIn(): Boolean {
        val server = userInfoState.value
        return server != null && server.id != null && !server.addr.isNullOrEmpty() && !server.port.isNullOrEmpty()
    }

    fun getToken() : String? {
        // Falls back to the stored token only when the in-memory one is null; an empty in-memory
        // string is returned as is.
        return token ?: SPUtils.getInstance("").getString(
            "SP_KEY_TOKEN",
            null
        )
    }

    val configState = mutableStateOf<UserInfoDto?>(null)

    // The screens' names for the stored user info.
    fun getUserInfo(): UserInfoDto? = configState.value
    fun getConfig(): UserInfoDto? = configState.value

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
            pi.versionName ?: ""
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
        val parts1 = normalize(version1)
        val parts2 = normalize(version2)
        // The shorter list is padded with zeros, so "1.2" equals "1.2.0", and "1.10" is greater
        // than "1.9".
        val length = maxOf(parts1.size, parts2.size)
        for (i in 0 until length) {
            val part1 = parts1.getOrElse(i) { 0 }
            val part2 = parts2.getOrElse(i) { 0 }
            if (part1 != part2) return part1.compareTo(part2)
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

        val updateStyle = UiConfig().apply {
            uiType = "PLENTIFUL"
            titleTextColor = Color.BLACK
            titleTextSize = 18f
            contentTextColor = Color.BLACK
        }
        val updateConfig = UpdateConfig().apply {
            force = appUpdate.isForce == 1   // 1 => true, 0 => false
        }

        // The update library opens its screen at each call (its config shows it always by default).
        val application: Application by inject()
        UpdateAppUtils.getInstance()
            .init(application)
            .apkUrl(appUpdate.downUrl)
            .updateTitle("发现新版本V" + remote)
            .updateContent(appUpdate.appDesc)
            .uiConfig(updateStyle)
            .updateConfig(updateConfig)
            .update()
        // True means only that a newer version with a non-empty downUrl exists.
        return true
    }
}
