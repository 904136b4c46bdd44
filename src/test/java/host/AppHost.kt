package host

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import apiserver.ApiServer
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import de.blinkt.openvpn.core.OpenVPNService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The start command (README "Start"): runs the API stand-in server, then the app under Robolectric from
 * the manifest's launcher activity, prints what the top screen shows and takes commands from standard input:
 * `tap TEXT`, `type FIELD TEXT`, `back`, `wait SECONDS`, `launch`, `install SCHEME`, `screen`, `quit`.
 */
object AppHost {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = ApiServer.start(0, File(args.getOrNull(0) ?: "stubs/apiserver-data.json"))
        System.setProperty("app.api.url", "http://127.0.0.1:${server.port()}")
        val result = try { JUnitCore().run(AppHostSession::class.java) } finally { server.stop() }
        result.failures.forEach { System.err.println(it.trace) }
        System.out.flush()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** One Robolectric "test" that is the whole session (run by [AppHost], not by surefire), on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppHostSession {
    /** What the screen shows: kind is "tap", "type" or "" (plain text). */
    private class El(val kind: String, val label: String, val value: String = "", val act: (String) -> Unit = {})
    private class Entry(val ctl: ActivityController<out Activity>, val caller: Activity?, val intent: Intent, val request: Int) {
        val activity: Activity get() = ctl.get()
        var resumed = true
        var stopped = false
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private val notes = ArrayList<String>()
    private var toastsSeen = 0
    private data class Tip(val dialog: BaseDialog, val text: String) { var printed = false }   // the same tip: the same dialog (DialogX's equals is identity) with the same text
    private val tips = ArrayList<Tip>()   // DialogX tips seen while the app ran, until printed and gone
    private val TIP_TYPES = listOf(WaitDialog.TYPE.SUCCESS, WaitDialog.TYPE.WARNING, WaitDialog.TYPE.ERROR).map { it.ordinal }   // else a WaitDialog waits (NONE) or shows progress
    private var screen = listOf<El>()
    private val vpnConsent = ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog")
    private var consent: Pair<Activity, Intent>? = null   // the activity waiting for the VPN consent, the intent it started
    private val fieldLabels = HashMap<Int, String>()   // a field's label/placeholder, kept once typing hides it
    private lateinit var launcher: Intent
    private val END = String(charArrayOf('\u0004'))   // the end of standard input (a line of its own, told apart by identity)

    @Test
    fun session() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(main, 0)?.activityInfo ?: error("no launcher activity in the manifest")
        Routes.register()
        // Android binds the app's own service; Robolectric hands out its binder only when told
        val vpn = Intent(app, OpenVPNService::class.java).setAction(OpenVPNService.START_SERVICE)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(vpn, ComponentName(app, OpenVPNService::class.java), Robolectric.setupService(OpenVPNService::class.java).onBind(vpn))
        // VPN consent is the system's dialog (com.android.vpndialogs): asked for until the user allows it once
        ShadowVpnService.setPrepareResult(Intent().setComponent(vpnConsent))
        // The device: the user has allowed what the manifest asks for; an album with one picture where apps
        // read the device's images; a camera app
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        Robolectric.setupContentProvider(Album::class.java, MediaStore.AUTHORITY)
        installApp("camera", IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE))
        launcher = main.setClassName(info.packageName, info.name)
        launch(Intent(launcher), null, -1)
        settle()
        show()
        // standard input is read beside the app, which keeps running until the next line comes (as a device does between taps)
        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) { BufferedReader(InputStreamReader(System.`in`)).forEachLine { lines.put(it) }; lines.put(END) }
        while (true) {
            val line = (lines.poll() ?: run { runApp { lines.isNotEmpty() }; lines.take() }).takeIf { it !== END }?.trim() ?: break
            if (line.isEmpty()) continue
            println("> $line")
            val cmd = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            if (cmd == "quit") break
            try {
                when (cmd) {
                    "tap" -> tap(rest)
                    "type" -> type(rest)
                    "back" -> back()
                    "screen" -> {}
                    "wait" -> wait(rest.toDoubleOrNull() ?: 1.0)
                    "launch" -> launch(Intent(launcher), null, -1)
                    "install" -> install(rest)
                    else -> println("  [?] commands: tap TEXT | type FIELD TEXT | back | wait SECONDS | launch | install SCHEME | screen | quit")
                }
            } catch (e: Throwable) {
                println("  [error] $e"); e.printStackTrace()
            }
            settle()
            show()
        }
    }

    // ------------------------------------------------------------------ activities

    private fun launch(intent: Intent, caller: Activity?, request: Int) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (intent.component == vpnConsent && caller != null) { consent = caller to intent; return }
        if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE && caller != null) { takePhoto(caller, intent); return }
        val cls = name?.let { runCatching { javaClass.classLoader!!.loadClass(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            notes += "[intent] " + listOfNotNull(intent.action, intent.dataString, intent.component?.className).joinToString(" "); return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val i = stack.indexOfLast { it.activity.javaClass == cls }
            if (i >= 0) stack.drop(i).forEach { it.activity.finish() }
        }
        stack.lastOrNull()?.takeIf { it.resumed }?.let { it.ctl.pause(); it.resumed = false }
        @Suppress("UNCHECKED_CAST")
        stack += Entry(Robolectric.buildActivity(cls as Class<Activity>, intent).setup(), caller, intent, request)
        stack.dropLast(1).filter { !it.stopped }.forEach { it.ctl.stop(); it.stopped = true }
    }

    /** Starts what was started, destroys what finished, brings the new top to the front; true if anything moved. */
    private fun moveActivities(): Boolean {
        // Robolectric logs each start in two lists (plain and for-result), newest last: drain both, launch oldest first
        val top = stack.lastOrNull()?.activity
        val started = ArrayList<ShadowActivity.IntentForResult>()
        generateSequence { top?.let { shadowOf(it).nextStartedActivityForResult } }.forEach { started.add(0, it) }
        val plain = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        if (top == null) plain.reversed().forEach { started += ShadowActivity.IntentForResult(it, -1) }
        started.forEach { launch(it.intent, top, it.requestCode) }
        var moved = started.isNotEmpty()
        for (e in stack.filter { it.activity.isFinishing }) {
            if (e.resumed) e.ctl.pause()
            if (!e.stopped) e.ctl.stop()
            e.ctl.destroy()
            stack.remove(e); moved = true
            if (e.request >= 0 && e.caller != null && !e.caller.isDestroyed)
                shadowOf(e.caller).receiveResult(e.intent, shadowOf(e.activity).resultCode, shadowOf(e.activity).resultIntent)
        }
        stack.lastOrNull()?.takeIf { !it.resumed }?.let {
            if (it.stopped) it.ctl.restart().start()
            it.ctl.resume(); it.resumed = true; it.stopped = false
        }
        return moved
    }

    /** `wait SECONDS`: lets the app run that long. */
    private fun wait(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        runApp { System.currentTimeMillis() >= end }
    }

    /** Lets the app run, as a device does, until [done] (told whether an activity moved) says so: the main looper (its clock kept in step), Compose layout, dialogs, activities started or finished. */
    private fun runApp(done: (moved: Boolean) -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            val moved = try { looper.idleFor(Duration.ofMillis(25)); layoutCompose(); drawDialogs(); noteTips(); moveActivities() } catch (e: Throwable) {
                println("  [error] $e"); e.printStackTrace(); false
            }
            if (done(moved)) return
            Thread.sleep(15)
        }
    }

    /** Robolectric draws no frames, and Compose measures and lays out a changed screen when drawn: done here as Compose's own test rule does. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun layoutCompose() {
        fun each(v: View) { if (v is RootForTest) v.measureAndLayoutForTest() else if (v is ViewGroup) for (i in 0 until v.childCount) each(v.getChildAt(i)) }
        WindowManagerGlobal.getInstance().windowViews.forEach { each(it) }
    }

    /** Lets the app run until the screen has not changed for ~300 ms, at most 5 s. */
    private fun settle() {
        val start = System.currentTimeMillis()
        var last = ""
        var since = start
        runApp { moved ->
            val now = System.currentTimeMillis()
            val sig = if (stack.isEmpty()) "" else read().joinToString("\n") { it.kind + it.label + it.value }
            if (moved || sig != last) { last = sig; since = now }
            now - start >= 5000 || now - since >= 300
        }
    }

    /** Robolectric draws nothing, but DialogX's tip animates its icon in onDraw and only then starts its dismiss delay. */
    private fun drawDialogs() = BaseDialog.getRunningDialogList().mapNotNull { it.dialogView }.filter { it.width > 0 && it.height > 0 }
        .forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** DialogX's tips that show now (a TipDialog, or a WaitDialog turned into one, and PopTip), with their text. */
    private fun showingTips() = BaseDialog.getRunningDialogList().mapNotNull { d ->
        when {
            d is PopTip -> d.message
            d is WaitDialog && ReflectionHelpers.getField<Int>(d, "showType") in TIP_TYPES -> d.messageContent
            else -> null
        }?.let { Tip(d, it.toString()) }
    }

    private fun noteTips() = showingTips().forEach { if (it !in tips) tips += it }

    // ------------------------------------------------------------------ what the screen shows

    private fun show() {
        val top = stack.lastOrNull()
        if (top == null) {
            notes.forEach { println("  $it") }; notes.clear(); println("(no activity: the app has ended)"); return
        }
        screen = read()
        println(top.activity.javaClass.simpleName)
        screen.forEach { println(if (it.kind == "") "  ${it.label}" else if (it.kind == "type") "  [type] ${it.label}: ${it.value}" else "  [tap] ${it.label}") }
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { println("  [toast] " + toastText(it)) }
        toastsSeen = toasts.size
        val showing = showingTips()
        val shown = screen.map { it.label }.toSet()
        for (t in tips) {
            val still = t in showing
            if (still && t.text in shown) t.printed = true
            else if (!still && !t.printed) { println("  [tip] " + t.text); t.printed = true }
        }
        tips.removeAll { it.printed && it !in showing }
        notes.forEach { println("  $it") }; notes.clear()
        System.out.flush()
    }

    private fun toastText(t: Toast): String =
        ReflectionHelpers.getField<String?>(Shadow.extract(t), "text")
            ?: t.view?.let { v -> ArrayList<El>().also { view(v, it, false) }.joinToString(" ") { it.label } } ?: ""

    /** A tap target with no words (a check box, an icon) is named by the plain text after it, else "(icon)"; a field named like one above it gets "(2)", "(3)". */
    private fun read(): List<El> = ArrayList<El>().also { out -> roots().forEach { view(it, out, false) }; consentDialog(out) }.let { els ->
        els.mapIndexed { i, e ->
            val next = els.getOrNull(i + 1)
            val same = els.take(i).count { it.kind == "type" && it.label == e.label }
            if (e.kind == "tap" && e.label.removeSuffix(" (disabled)").isBlank() && next?.kind == "")
                El("tap", "(by) " + next.label + e.label, e.value, e.act)
            else if (e.kind == "tap" && e.label.isBlank()) El("tap", "(icon)", e.value, e.act)
            else if (e.kind == "type" && same > 0) El("type", e.label.replaceFirst(Regex("( / |$)"), " (${same + 1})$1"), e.value, e.act) else e
        }
    }

    /** The system's VPN consent dialog over the app while it is asked for. */
    private fun consentDialog(out: MutableList<El>) {
        val (caller, asked) = consent ?: return
        out += El("", "Connection request: ${app.applicationInfo.loadLabel(app.packageManager)} wants to set up a VPN connection")
        out += El("tap", "Cancel") { consent = null; shadowOf(caller).receiveResult(asked, Activity.RESULT_CANCELED, null) }
        out += El("tap", "OK") {
            consent = null
            ShadowVpnService.setPrepareResult(null)
            shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, null)
        }
    }

    /** The top activity's window, then the windows over it (dialogs, popups), bottom to top. */
    private fun roots(): List<View> {
        val top = stack.last().activity
        val others = stack.dropLast(1).mapNotNull { it.activity.window?.peekDecorView() }
        val roots = ArrayList<View>()
        top.window?.decorView?.let { roots += it }
        for (v in WindowManagerGlobal.getInstance().windowViews) {
            val owner = activityOf(v)
            if (v !in roots && v !in others && (owner == null || owner === top)) roots += v
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { if (it !in roots) roots += it }
        return roots
    }

    private fun activityOf(v: View): Activity? {
        var c = v.context
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    private fun view(v: View, out: MutableList<El>, quiet: Boolean) {
        if (v.visibility != View.VISIBLE) return
        if (v is RootForTest) {
            compose(v.semanticsOwner.unmergedRootSemanticsNode, out, quiet)
            // views inside the composition (AndroidView) have no semantics: only web views are listed
            fun web(c: View) { if (c is WebView) view(c, out, quiet) else if (c is ViewGroup) for (i in 0 until c.childCount) web(c.getChildAt(i)) }
            web(v as View); return
        }
        val click = v.isClickable && v.isEnabled && (v.hasOnClickListeners() || v is CompoundButton)
        when {
            v is WebView -> out += El("", "[web] " + shadowOf(v).lastLoadedUrl)
            v is EditText -> out += El("type", v.hint?.toString() ?: name(v), v.text.toString()) { v.requestFocus(); v.setText(""); v.setText(it) }
            click -> out += El("tap", viewLabel(v, true).joinToString(" ").ifEmpty { name(v) }) { v.performClick() }
            v is TextView && !quiet && v.text.isNotBlank() -> out += El("", v.text.toString())
        }
        val text = (v as? TextView)?.text
        if (text is Spanned) text.getSpans(0, text.length, ClickableSpan::class.java).forEach { s ->
            out += El("tap", text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString()) { s.onClick(v) }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i), out, quiet || click)
    }

    private fun viewLabel(v: View, first: Boolean): List<String> {
        if (v.visibility != View.VISIBLE || (!first && (v is EditText || (v.isClickable && v.hasOnClickListeners())))) return emptyList()
        val own = listOfNotNull((v as? TextView)?.text?.toString(), v.contentDescription?.toString()).filter { it.isNotBlank() }
        return own + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewLabel(g.getChildAt(it), false) } } ?: emptyList())
    }

    private fun name(v: View) = if (v.id > 0) "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.id.toString()) else "(" + v.javaClass.simpleName + ")"

    private fun compose(n: SemanticsNode, out: MutableList<El>, quiet: Boolean) {
        if (n.boundsInRoot.top >= generateSequence(n) { it.parent }.last().size.height) return // below the screen (a hidden sheet)
        val c = n.config
        val setText = c.getOrNull(SemanticsActions.SetText)
        val click = c.getOrNull(SemanticsActions.OnClick)
        val off = if (c.contains(SemanticsProperties.Disabled)) " (disabled)" else ""
        when {
            // a field is also named by the plain text just above it (its label)
            setText != null -> out += El("type", listOfNotNull(out.lastOrNull()?.takeIf { it.kind == "" }?.label, fieldLabel(n).ifEmpty { null }).joinToString(" / ") + off, c.getOrNull(SemanticsProperties.EditableText)?.text ?: "") {
                c.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
                setText.action?.invoke(AnnotatedString(""))
                setText.action?.invoke(AnnotatedString(it))
            }
            click != null -> out += El("tap", toggle(n) + composeLabel(n, true).joinToString(" ") + off) { click.action?.invoke() }
            !quiet -> {
                own(n).forEach { out += El("", it) }
                // a link inside a text is tapped by its words (its own node below has none)
                val links = c.getOrNull(SemanticsProperties.Text).orEmpty().flatMap { t -> t.getLinkAnnotations(0, t.length).map { t.text.substring(it.start, it.end) to it.item } }
                links.forEach { (text, link) -> out += El("tap", text) { (link as? LinkAnnotation.Clickable)?.linkInteractionListener?.onClick(link) } }
                if (links.isNotEmpty()) return
            }
        }
        n.children.forEach { compose(it, out, quiet || setText != null || click != null) }
    }

    private fun toggle(n: SemanticsNode) = when (n.config.getOrNull(SemanticsProperties.ToggleableState)) {
        ToggleableState.On -> "[x] "
        ToggleableState.Off -> "[ ] "
        else -> ""
    }

    private fun fieldLabel(n: SemanticsNode): String =
        composeLabel(n, true).joinToString(" ").ifEmpty { fieldLabels[n.id] ?: "" }.also { if (it.isNotEmpty()) fieldLabels[n.id] = it }

    private fun own(n: SemanticsNode) =
        (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).filter { it.isNotBlank() }

    private fun composeLabel(n: SemanticsNode, first: Boolean): List<String> {
        val c = n.config
        if (!first && (c.contains(SemanticsActions.OnClick) || c.contains(SemanticsActions.SetText))) return emptyList()
        return own(n) + n.children.flatMap { composeLabel(it, false) }
    }

    // ------------------------------------------------------------------ commands

    /** The element named [what]: exact label or value first, then a label starting with it, then one containing it; the last (topmost) wins, for fields the first. */
    private fun find(what: String, kind: String): El? {
        val els = screen.filter { it.kind == kind }
        return els.lastOrNull { it.label == what || it.value == what || it.label.removeSuffix(" (disabled)") == what || it.label == "#$what" }
            ?: els.filter { it.label.startsWith(what, ignoreCase = true) }.let { if (kind == "type") it.firstOrNull() else it.lastOrNull() }
            ?: els.filter { it.label.contains(what, ignoreCase = true) }.let { if (kind == "type") it.firstOrNull() else it.lastOrNull() }
    }

    private fun tap(what: String) {
        val el = find(what, "tap")
        if (el == null) println("  [?] nothing to tap shows \"$what\"")
        else if (el.label.endsWith(" (disabled)")) println("  [?] \"${el.label}\" cannot be tapped") else el.act("")
    }

    /** `type FIELD TEXT`: FIELD may hold spaces; the longest FIELD that names a field wins. */
    private fun type(rest: String) {
        val words = rest.split(' ')
        for (k in words.size - 1 downTo 1) {
            val el = find(words.take(k).joinToString(" "), "type") ?: continue
            el.act(words.drop(k).joinToString(" ")); return
        }
        println("  [?] no field \"$rest\" (type FIELD TEXT)")
    }

    /** `install SCHEME`: an app on the device that opens ACTION_VIEW links of that scheme. */
    private fun install(scheme: String) {
        installApp(scheme, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme(scheme) })
        println("  installed an app for $scheme: links")
    }

    private fun installApp(name: String, filter: IntentFilter) {
        val handler = ComponentName("org.example.$name", "org.example.$name.Open")
        shadowOf(app.packageManager).addActivityIfNotPresent(handler)
        shadowOf(app.packageManager).addIntentFilterForActivity(handler, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The camera app: writes a picture to the output the intent names and answers RESULT_OK. */
    private fun takePhoto(caller: Activity, intent: Intent) {
        val out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java) ?: return
        app.contentResolver.openOutputStream(out)!!.use { Album.picture(0x1565C0, it) }
        notes += "[camera] took a photo into $out"
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null)
    }

    /** The BACK key to the topmost window (a dialog, DialogX's views, then the activity's OnBackPressedDispatcher). */
    private fun back() {
        if (stack.isEmpty()) return
        val root = roots().last()
        val handled = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).map { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        if (!handled.last()) stack.last().activity.onBackPressed()
    }
}
