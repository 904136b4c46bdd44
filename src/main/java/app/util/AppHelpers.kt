package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.i
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.lazy.grid.z_2
import androidx.compose.material3.CardColors
import androidx.compose.runtime.n_2
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.l_2
import androidx.compose.ui.node.s0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.I_2
import androidx.core.content.ContextCompat
import app.dto.ApplicationModel
import app.ui.support.UiSupport
import cards.PainterContent
import com.drabeto.app.R
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.drabeto.app.repo.datasource.ContentLambda
import com.drabeto.app.ui.app.AppContent
import com.drabeto.app.ui.app.AppEventDispatcher
import com.drabeto.app.ui.main.viewmodel.MainState
import com.drabeto.common.AppManager
import io.ktor.client.request.HttpRequestBuilder
import org.koin.core.component.inject

/**
 * Request headers, the password rule and the app-list composables.
 */
abstract class AppHelpers {
    companion object {
        /**
         * Checks a new password against the rule that gates submitting it (8 to 14 characters from
         * letters, digits and . ! @ #, with a lowercase and an uppercase letter, a digit and one of
         * . ! @ #). Returns the message of the first rule not met, or null when all are met.
         */
        @JvmStatic
        fun validatePasswordRule(pwd: String): String? {
            val rule = when {
                pwd.length !in 8..14 -> R.string.app_password_length_rule
                !pwd.any { it in 'a'..'z' } || !pwd.any { it in 'A'..'Z' } -> R.string.app_password_alphabet_rule
                !pwd.any { it in '0'..'9' } -> R.string.app_password_digit_rule
                !pwd.any { it in ".!@#" } -> R.string.app_password_character_rule
                !pwd.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in ".!@#" } ->
                    R.string.app_password_unsupported_character_rule
                else -> return null
            }
            return UiSupport.getAppContext().getString(rule)
        }

        /**
         * Adds the device, OS, app version, language, token and sign headers. Every entry of
         * extraHeaders follows, in map order, after the common ones.
         */
        @JvmStatic
        fun addCommonHeaders(request: HttpRequestBuilder, extraHeaders: LinkedHashMap<String, String>) {
            val headers = request.headers
            val context: Context? = AppManager.inject<Application>().value
            // Device serial: android_id on Android 10+, otherwise IMEI + android_id + build serial.
            val serialNumber = synchronized(AppHelpers::class.java) {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 29) {
                    // With no context on API 29+, serialNumber is null and the !! below throws
                    // NullPointerException.
                    if (context == null) {
                        null
                    } else {
                        val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        // A null or empty android_id becomes an empty string.
                        if (TextUtils.isEmpty(androidId)) "" else androidId
                    }
                } else {
                    val id = StringBuilder()
                    var imei: String? = ""
                    if (context == null) {
                        imei = null
                    } else {
                        try {
                            val telephonyManager = context.getSystemService("phone") as TelephonyManager?
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    "android.permission.READ_PHONE_STATE"
                                ) == 0
                            ) {
                                // 0 is PackageManager.PERMISSION_GRANTED; without the permission
                                // imei stays empty. getImei exists only from API 26, so older
                                // releases read deviceId.
                                imei = if (sdkInt >= 26) telephonyManager!!.imei else telephonyManager!!.deviceId
                            }
                        } catch (e: Exception) {
                            // Any failure, including a missing telephony service, is printed and
                            // imei keeps its current value.
                            e.printStackTrace()
                        }
                    }
                    // StringBuilder appends a null imei as the text "null".
                    id.append(imei)
                    var androidId: String? = null
                    if (context != null) {
                        androidId = Settings.Secure.getString(context.contentResolver, "android_id")
                        if (TextUtils.isEmpty(androidId)) {
                            androidId = ""
                        }
                    }
                    id.append(androidId)
                    // Build.getSerial needs API 26 and throws SecurityException without
                    // permission. Earlier releases read ro.serialno reflectively. Any failure
                    // yields null.
                    val serial: String? = if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            Build.getSerial()
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        try {
                            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                            val method = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
                            if (method != null) {
                                method.invoke(systemPropertiesClass, "ro.serialno", "") as String?
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The result is imei, android_id and serial joined with no separator. A null
                    // serial adds nothing.
                    id.append(serial ?: "").toString()
                }
            }
            headers.append("terminalSn", serialNumber!!)
            headers.append("terminalOs", "Android")
            headers.append("appVersion", AppManager.getVersionName())
            // Only a "zh" locale language maps to zh_CN; every other language is sent as en_US.
            headers.append(
                "language",
                if ("zh" == AppManager.inject<Application>().value.resources.configuration.locale.language) {
                    "zh_CN"
                } else {
                    "en_US"
                }
            )
            val token = AppManager.getToken()
            // The authorization header is added only when a token exists.
            if (token != null) {
                headers.append("authorization", "Bearer $token")
            }
            // sign is always sent as an empty string.
            headers.append("sign", "")
            for ((key, value) in extraHeaders) {
                headers.append(key, value)
            }
        }

        /**
         * Composable for one app tile: a rounded card showing the app icon, with the entity name
         * below it.
         */
        @JvmStatic
        fun AppItem(entity: ApplicationModel, onClick: (ApplicationModel) -> Unit, composer: androidx.compose.runtime.i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(1168897711)
            // Compose change bits for entity: 4 means changed and 2 unchanged, compared only when
            // the caller left the slot unknown (0). onClick uses 32 and 16 in the next slot.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.f(entity)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            // 18 means both parameters are unchanged and not forced. The body is skipped only if
            // the composer also allows skipping.
            if ((dirty and 0x5b) == 18 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifier = l_2.c
                val boxModifier = Q_2.j(Q_2.d(modifier, 86f), 90f)
                val measurePolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                if (composerImpl.a !is s0_2) {
                    androidx.compose.runtime.c_2.J()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.e, composerImpl, measurePolicy)
                androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.d, composerImpl, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != keyHash) {
                    K.a_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(androidx.compose.ui.node.g_2.c, composerImpl, materialized)
                val boxScope = androidx.compose.foundation.layout.l_2.b
                composerImpl.X(-762171452)
                // Icons arrive as base64 PNG data URIs.
                val icon = entity.iconBase64
                val iconChanged = composerImpl.f(icon)
                var rememberedBytes = composerImpl.M()
                val empty = androidx.compose.runtime.h_2.a
                // Decoded bytes are remembered per icon string, so decoding reruns only when the
                // icon changes. An empty icon yields null and falls back to the default drawable.
                // Malformed base64 makes Base64.decode throw.
                if (iconChanged || rememberedBytes === empty) {
                    val decoded = if (icon.length > 0) {
                        // Removes the prefix wherever it appears. Flag 0 is Base64.DEFAULT.
                        Base64.decode(icon.replace("data:image/png;base64,", ""), 0)
                    } else {
                        null
                    }
                    composerImpl.h0(decoded)
                    rememberedBytes = decoded
                }
                val iconBytes = rememberedBytes as ByteArray?
                composerImpl.q(false)
                val context = composerImpl.k(LocalContext) as Context
                composerImpl.X(-762161119)
                val bytesChanged = composerImpl.f(iconBytes)
                var rememberedRequest = composerImpl.M()
                // The image request is rebuilt only when the decoded bytes change.
                if (bytesChanged || rememberedRequest === empty) {
                    val builder = ImageRequest.Builder(context)
                    builder.data(iconBytes)
                    builder.crossfade(true)
                    rememberedRequest = builder.build()
                    composerImpl.h0(rememberedRequest)
                }
                var imageRequest: Any? = rememberedRequest as ImageRequest
                composerImpl.q(false)
                // Null or empty bytes skip the async load and paint the default app icon directly.
                // The same drawable also serves as placeholder and error image on the async path.
                val painter = if (iconBytes != null && iconBytes.isNotEmpty()) {
                    composerImpl.X(2143155638)
                    val contentScale = androidx.compose.ui.layout.g_2.a
                    composerImpl.X(-762147005)
                    val requestChanged = composerImpl.f(iconBytes)
                    val cachedRequest = composerImpl.M()
                    if (!requestChanged && cachedRequest !== empty) {
                        imageRequest = cachedRequest
                    } else {
                        composerImpl.h0(imageRequest)
                    }
                    val asyncRequest = imageRequest as ImageRequest
                    composerImpl.q(false)
                    val errorPainter = i.W(composerImpl, R.drawable.icon_default_app)
                    coil3.compose.l_2.a(
                        asyncRequest,
                        i.W(composerImpl, R.drawable.icon_default_app),
                        errorPainter,
                        contentScale,
                        composerImpl
                    )
                } else {
                    composerImpl.X(-762137580)
                    i.W(composerImpl, R.drawable.icon_default_app)
                }
                composerImpl.q(false)
                val transparent = v_2.d
                val cardColors = CardColors(Color(transparent.toULong()), Color(transparent.toULong()), Color(transparent.toULong()), Color(transparent.toULong()))
                val cornerSize = 13f
                val cardShape = v.e_2.a(cornerSize)
                val cardModifier = boxScope.f(
                    androidx.compose.ui.draw.f_2.b(Q_2.g(modifier, 60f), v.e_2.a(cornerSize)),
                    androidx.compose.ui.b_2.b
                )
                composerImpl.X(-762133691)
                // The click lambda is recreated when entity or onClick is reported as changed.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var rememberedClick = composerImpl.M()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = { onClick(entity) }
                    composerImpl.h0(rememberedClick)
                }
                val onCardClick = rememberedClick as () -> Unit
                composerImpl.q(false)
                androidx.compose.material3.d_2.b(
                    onCardClick, cardModifier, false, cardShape, cardColors, null,
                    androidx.compose.runtime.internal.b_2.e(-1260808747, PainterContent(2, painter), composerImpl),
                    composerImpl, 1597440, 36
                )
                val fontSize = K.d_2.D(12)
                val fontWeight = androidx.compose.ui.text.font.l_2.b
                val textColor = E_2.d(4279375653L)
                val textStyle = I_2(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
                val nameModifier = androidx.compose.foundation.layout.b_2.n(
                    boxScope.f(modifier, androidx.compose.ui.b_2.h),
                    8f, 0.0f, 2
                )
                val name = entity.appName
                androidx.compose.material3.I_2.a(
                    name, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, textStyle, composerImpl, 0, 3120, 55292
                )
                composerImpl.q(true)
            }
            // The recompose lambda sets the low bit of changed, so the next pass runs instead of
            // skipping.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer: androidx.compose.runtime.i, _: Int ->
                    AppItem(entity, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Composable for a titled section: an empty list shows NoAppsPlaceholder, otherwise a
         * fixed-height grid.
         */
        @JvmStatic
        fun AppListSection(
            title: String,
            appList: List<*>,
            onClick: (Any?) -> Unit,
            composer: androidx.compose.runtime.i,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(280259656)
            val fontSize = K.d_2.D(12)
            val fontWeight = androidx.compose.ui.text.font.l_2.b
            val textColor = E_2.d(4284838273L)
            val textStyle = I_2(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
            val modifier = l_2.c
            val padding = 12f
            androidx.compose.material3.I_2.a(
                title,
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.b_2.o(modifier, padding, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, 0.0f, 0.0f, padding, 7
                ),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composerImpl, (changed and 0xe) or 0x30, 0, 65532
            )
            composerImpl.X(1512892757)
            val listChanged = composerImpl.f(appList)
            var rememberedEmpty = composerImpl.M()
            val empty = androidx.compose.runtime.h_2.a
            // Emptiness is remembered per list instance.
            if (listChanged || rememberedEmpty === empty) {
                rememberedEmpty = appList.isEmpty()
                composerImpl.h0(rememberedEmpty)
            }
            val listIsEmpty = rememberedEmpty as Boolean
            composerImpl.q(false)
            if (listIsEmpty) {
                composerImpl.X(-344897982)
                NoAppsPlaceholder(composerImpl, 0)
                composerImpl.q(false)
            } else {
                composerImpl.X(-344830154)
                val gridState = z_2.a(composerImpl)
                composerImpl.X(1512899071)
                val sizeChanged = composerImpl.f(appList)
                var rememberedHeight = composerImpl.M()
                if (sizeChanged || rememberedHeight === empty) {
                    // Integer division gives rows; the height is rows gaps of 16 plus rows + 1
                    // items of 86. For 9 apps, rows = 2 and the height is 2*16 + 3*86 = 290.
                    val rows = appList.size / 4
                    rememberedHeight = rows * 16 + (rows + 1) * 86
                    composerImpl.h0(rememberedHeight)
                }
                val gridHeight = (rememberedHeight as Number).toInt()
                composerImpl.q(false)
                val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(4)
                val spacing = 16f
                val verticalArrangement = androidx.compose.foundation.layout.f_2.g(spacing)
                val horizontalArrangement = androidx.compose.foundation.layout.f_2.e
                androidx.compose.foundation.lazy.grid.f_2.b(
                    columns,
                    Q_2.d(
                        androidx.compose.foundation.layout.b_2.n(
                            androidx.compose.foundation.d_2.d(Q_2.c(modifier, 1.0f), v_2.d, v.e_2.a(8f)),
                            0.0f, spacing, 1
                        ),
                        gridHeight.toFloat()
                    ),
                    gridState, null, false, verticalArrangement, horizontalArrangement, null, false,
                    ContentLambda(appList, 1, onClick), composerImpl, 102432768, 152
                )
                composerImpl.q(false)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer: androidx.compose.runtime.i, _: Int ->
                    AppListSection(title, appList, onClick, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Composable for the app screen: background image, a title header, a spacer of 28, then
         * AppContent with the remembered hasApps flag and a forwarder for event.
         * navController is only passed on to the recompose lambda.
         */
        @JvmStatic
        @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
        fun AppListScreen(
            state: MainState,
            event: (Any?) -> Unit,
            navController: androidx.navigation.NavController,
            composer: androidx.compose.runtime.i,
            changed: Int
        ) {
            val composerImpl = composer as n_2
            composerImpl.Z(1659927557)
            val modifier = l_2.c
            val fillMaxSize = Q_2.c
            val backgroundModifier = androidx.compose.foundation.d_2.d(fillMaxSize, E_2.d(4294507002L), E_2.a)
            val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = androidx.compose.ui.a_2.d(composerImpl, backgroundModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            // Checked once and reused for the nested column and header nodes.
            val validApplier = composerImpl.a is s0_2
            if (!validApplier) {
                androidx.compose.runtime.c_2.J()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
            val setLocals = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.c_2.W(setLocals, composerImpl, boxLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.f
            if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, boxMaterialized)
            androidx.compose.foundation.d_2.b(
                i.W(composerImpl, R.drawable.login_bg), null, fillMaxSize, null,
                androidx.compose.ui.layout.g_2.e, 0.0f, null, composerImpl, 25016, 104
            )
            val columnModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.n(modifier, 12f, 0.0f, 2)
            )
            val verticalArrangement = androidx.compose.foundation.layout.f_2.b
            val horizontalAlignment = androidx.compose.ui.b_2.m
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
            if (!validApplier) {
                androidx.compose.runtime.c_2.J()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
            androidx.compose.runtime.c_2.W(setLocals, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, columnMaterialized)
            val headerModifier = Q_2.d(modifier, 44f)
            val headerPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.f_2.d,
                horizontalAlignment, composerImpl, 54
            )
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerMaterialized = androidx.compose.ui.a_2.d(composerImpl, headerModifier)
            if (!validApplier) {
                androidx.compose.runtime.c_2.J()
            }
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, headerPolicy)
            androidx.compose.runtime.c_2.W(setLocals, composerImpl, headerLocals)
            if (composerImpl.O || composerImpl.M() != headerKeyHash) {
                K.a_2.A(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(setModifier, composerImpl, headerMaterialized)
            val titleText = d4.d_2.O(composerImpl, R.string.app_application)
            val fontSize = K.d_2.D(22)
            val fontWeight = androidx.compose.ui.text.font.l_2.d
            val textColor = E_2.d(4279375653L)
            androidx.compose.material3.I_2.a(
                titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                I_2(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534
            )
            composerImpl.q(true)
            androidx.compose.foundation.layout.b_2.c(composerImpl, Q_2.d(modifier, 28f))
            composerImpl.X(20530031)
            val apps = state.appList
            val appsChanged = composerImpl.f(apps)
            var rememberedHasApps = composerImpl.M()
            val empty = androidx.compose.runtime.h_2.a
            if (appsChanged || rememberedHasApps === empty) {
                rememberedHasApps = !apps.isEmpty()
                composerImpl.h0(rememberedHasApps)
            }
            val hasApps = rememberedHasApps as Boolean
            composerImpl.q(false)
            composerImpl.X(20534810)
            // Slot 2 change check: bits of 32 mean changed, and when the bits are unknown the
            // event instance is compared.
            val eventChanged = ((changed and 0x70) xor 0x30) > 32 && composerImpl.f(event) || (changed and 0x30) == 32
            var rememberedForwarder = composerImpl.M()
            if (eventChanged || rememberedForwarder === empty) {
                rememberedForwarder = AppEventDispatcher(0, event)
                composerImpl.h0(rememberedForwarder)
            }
            val forwardEvent = rememberedForwarder as (Any?) -> Unit
            composerImpl.q(false)
            androidx.compose.runtime.c_2.a(
                androidx.compose.foundation.LocalOverscrollConfiguration provides null,
                androidx.compose.runtime.internal.b_2.e(1554236873, AppContent(hasApps, state, forwardEvent), composerImpl),
                composerImpl, 56
            )
            // Two closes: one for the column and one for the outer box.
            composerImpl.q(true)
            composerImpl.q(true)
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer: androidx.compose.runtime.i, _: Int ->
                    AppListScreen(state, event, navController, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun NoAppsPlaceholder(composer: androidx.compose.runtime.i, changed: Int) {
            val composerImpl = composer as n_2
            composerImpl.Z(1819783113)
            // With no parameters, changed == 0 means nothing forces recomposition, so the body is
            // skipped whenever the composer allows it.
            if (changed == 0 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val modifier = l_2.c
                val boxModifier = androidx.compose.foundation.d_2.d(
                    Q_2.d(Q_2.c(modifier, 1.0f), 320f), v_2.d,
                    v.e_2.a(8f)
                )
                val boxPolicy = androidx.compose.foundation.layout.i.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxMaterialized = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.g_2.b
                val validApplier = composerImpl.a is s0_2
                if (!validApplier) {
                    androidx.compose.runtime.c_2.J()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocals = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(setLocals, composerImpl, boxLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    K.a_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, boxMaterialized)
                val columnModifier = androidx.compose.foundation.layout.l_2.b.f(modifier, androidx.compose.ui.b_2.e)
                val horizontalAlignment = androidx.compose.ui.b_2.n
                val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                    androidx.compose.foundation.layout.f_2.b,
                    horizontalAlignment, composerImpl, 48
                )
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.d(composerImpl, columnModifier)
                if (!validApplier) {
                    androidx.compose.runtime.c_2.J()
                }
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(setMeasurePolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.c_2.W(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    K.a_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(setModifier, composerImpl, columnMaterialized)
                androidx.compose.foundation.d_2.b(
                    i.W(composerImpl, R.drawable.img_no_app), null, Q_2.h(modifier, 120f, 106f), null,
                    null, 0.0f, null, composerImpl, 440, 120
                )
                val message = d4.d_2.O(composerImpl, R.string.app_no_applications)
                val fontSize = K.d_2.D(14)
                val fontWeight = androidx.compose.ui.text.font.l_2.b
                val textColor = E_2.d(4289113009L)
                val textStyle = I_2(textColor, fontSize, fontWeight, 0L, 0, 0L, 16777208)
                androidx.compose.material3.I_2.a(
                    message, androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 65532
                )
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = { nextComposer: androidx.compose.runtime.i, _: Int ->
                    NoAppsPlaceholder(nextComposer, changed or 1)
                }
            }
        }
    }
}
