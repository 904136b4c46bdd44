/*
 * Receives binder connections for three roles chosen by T and either stores the resulting service
 * interface on target or reads from it once. For T 0 and 1 the interface is stored on target when
 * the service connects and cleared when it disconnects. Any other T queries an IServiceStatus
 * service on connect and does nothing on disconnect. For that role, a service in another process
 * supplies its log through a pipe that is read to the end, while an in-process service is pointed
 * at the log file held by target.
 */
package app.ipc

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import com.drabeto.app.ui.main.MainActivity
import de.blinkt.openvpn.api.ExternalOpenVPNService
import de.blinkt.openvpn.core.E_2
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.e_2
import de.blinkt.openvpn.core.f_2
import de.blinkt.openvpn.core.g_2
import de.blinkt.openvpn.core.h_2
import de.blinkt.openvpn.core.p_2
import de.blinkt.openvpn.core.r_2
import de.blinkt.openvpn.core.x_2
import ui.dispatch.ServiceConfig
import java.io.DataInputStream
import java.io.File
import java.io.IOException

/**
 * The type of target depends on T: ExternalOpenVPNService for 0, MainActivity for 1 and
 * ServiceConfig otherwise; any other pairing throws ClassCastException at the cast.
 */
class VpnServiceConnection(
	@JvmField val T:Int, @JvmField val target: Any?
): ServiceConnection{
	override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
		when(T){
			// The binder is cast directly to f_2 without queryLocalInterface, so this role relies
			// on the service handing back an f_2 object.
			0->(target as ExternalOpenVPNService).b = service as f_2?
			1->{
				p_2.b
				// An in-process implementation is used directly; otherwise e_2 wraps the binder
				// and forwards calls.
				val local: IInterface? = service!!.queryLocalInterface("de.blinkt.openvpn.core.IOpenVPNServiceInternal")
				val serviceInternal: f_2
				if (local != null && local is f_2) {
					serviceInternal = local
				} else {
					val proxy = e_2()
					serviceInternal = proxy
					proxy.a = service
				}
				(target as MainActivity).vpnService=serviceInternal
			}
			else->handleName(service)
		}
	}

	override fun onServiceDisconnected(name: ComponentName?) {
		// Only roles 0 and 1 hold a reference to clear.
		when(T){
			0->(target as ExternalOpenVPNService).b = null
			1->(target as MainActivity).vpnService=null
		}
	}

	private fun handleName(service:IBinder?){
		try {
			r_2.a
			val shst: h_2?
			if (service == null) {
				shst = null
			} else {
				val local: IInterface? = service.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus")
				if (local != null && local is h_2) {
					shst = local
				} else {
					val proxy = g_2()
					shst = proxy
					proxy.a = service
				}
			}
			val localStatus: IInterface? =service!!.queryLocalInterface("de.blinkt.openvpn.core.IServiceStatus")
			// a remote status service streams its log lines; a local one shares the log file
			if(localStatus==null) {
				// These calls go through the proxy, so each is a binder round trip that can throw
				// RemoteException, which is caught below.
				E_2.w(shst!!.s())
				E_2.g = shst.X()
				val f = (target as ServiceConfig).profile as x_2?
				val pfd = shst.F(f)
				val buf = DataInputStream(ParcelFileDescriptor.AutoCloseInputStream(pfd))
				// Each record is a short length followed by that many bytes, and 32767 ends the
				// stream. A negative or oversized length throws IOException; the stream is closed
				// however the loop ends.
				try {
				var length = buf.readShort()
				val data = ByteArray(65336)
				while (length.toInt() != 32767){
					if (length < 0 || length > data.size) {
						throw IOException("Invalid log record length: $length")
					}
					// readFully blocks until exactly length bytes arrive and throws EOFException,
					// an IOException, if the pipe closes first.
					buf.readFully(data,0,length.toInt())
					// A record of length 40 becomes one LogItem built from the first 40 bytes of
					// data, and then the next length is read.
					E_2.t(LogItem(data,length.toInt()))
					length = buf.readShort()
				}
				} finally {
					buf.close()
				}
			}else
				E_2.f((target as ServiceConfig).logFile as File?)
		} catch (e: RemoteException) {
			// Both exception types are logged rather than rethrown, so onServiceConnected returns
			// normally when they occur.
			e.printStackTrace()
			E_2.l(e)
		}catch (e: IOException) {
			e.printStackTrace()
			E_2.l(e)
		}
	}
}
