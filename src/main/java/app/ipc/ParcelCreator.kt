/*
 * Rebuilds objects of many unrelated Parcelable types from a Parcel through one Parcelable.Creator
 * class, with the integer T choosing the type. createFromParcel and newArray switch on the same T,
 * so each instance acts as the creator for one type, and any T outside 0..26 falls through to
 * CrashDetailBean. Most branches hand the Parcel to the type's own constructor. The others read
 * fields inline in a fixed order, which must match the order in which the writer wrote them.
 * Reading more or fewer values than were written leaves the Parcel position wrong for whatever is
 * read next.
 */
package app.ipc

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.`MediaBrowserCompat$MediaItem`
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.`MediaSessionCompat$QueueItem`
import android.support.v4.media.session.`MediaSessionCompat$ResultReceiverWrapper`
import android.support.v4.media.session.`MediaSessionCompat$Token`
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.i
import android.support.v4.os.`IResultReceiver$Stub`
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import com.google.android.material.badge.`BadgeState$State`
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.liulishuo.filedownloader.model.FileDownloadHeader
import com.liulishuo.filedownloader.model.FileDownloadModel
import com.liulishuo.filedownloader.model.FileDownloadTaskAtom
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.bugly.crashreport.common.info.PlugInBean
import com.tencent.bugly.crashreport.common.strategy.StrategyBean
import com.tencent.bugly.crashreport.crash.CrashDetailBean
import receiver.ServiceProxy
import receiver.ServiceStub
import de.blinkt.openvpn.api.APIVpnProfile
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.LogItem
import de.blinkt.openvpn.core.TrafficHistory
import de.blinkt.openvpn.core.`VpnStatus$LogLevel`
import java.util.LinkedList
import java.util.Locale

/**
 * T is fixed at construction and selects the branch in both methods, so one instance always yields
 * elements and arrays of the same type.
 */
class ParcelCreator(@JvmField val T: Int) : android.os.Parcelable.Creator<Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun createFromParcel(source: Parcel): Any? {
		return when (T) {
			0 -> APIVpnProfile(source)
			1 -> `MediaBrowserCompat$MediaItem`(source)
			2 -> {
				val sdkInt = Build.VERSION.SDK_INT
				// The platform MediaDescription is read from the Parcel first and then copied
				// field by field into the compat type, so the Parcel holds the platform layout
				// rather than a compat-specific one.
				val frameworkDescription: Any? = MediaDescription.CREATOR.createFromParcel(source)
				val compat: MediaDescriptionCompat?
				if (frameworkDescription != null) {
					val description = frameworkDescription as MediaDescription
					val mediaId: String? = description.mediaId
					val title: CharSequence? = description.title
					val subtitle: CharSequence? = description.subtitle
					val text: CharSequence? = description.description
					val iconBitmap: Bitmap? = description.iconBitmap
					val iconUri: Uri? = description.iconUri
					var extras: Bundle? = description.extras
					var mediaUri: Uri?
					if (extras != null) {
						i.v(extras)
						mediaUri = extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
					} else {
						mediaUri = null
					}
					// the media URI may have been carried inside the extras
					if (mediaUri != null) {
						// A bundle holding only the URI and the null-bundle marker (size 2)
						// existed only to carry the URI, so extras becomes null; for example
						// {MEDIA_URI, "x"} instead keeps "x" after both keys are removed.
						if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
							&& extras.size() == 2) {
							extras = null
						} else {
							extras.remove("android.support.v4.media.description.MEDIA_URI")
							extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
						}
					}
					if (mediaUri == null) {
						// The platform mediaUri getter exists only from API 23, so older devices
						// keep a null URI when the extras did not carry one.
						mediaUri = if (sdkInt >= 23) description.mediaUri else null
					}
					compat = MediaDescriptionCompat(mediaId, title, subtitle, text, iconBitmap, iconUri, extras, mediaUri)
					compat.i = frameworkDescription
				} else {
					compat = null
				}
				compat
			}
			3 -> MediaMetadataCompat(source)
			// RatingCompat is written as an int followed by a float, and is read back in that
			// order.
			4 -> RatingCompat(source.readInt(), source.readFloat())
			5 -> `MediaSessionCompat$QueueItem`(source)
			6->`MediaSessionCompat$ResultReceiverWrapper`().apply {this.a = android.os.ResultReceiver.CREATOR.createFromParcel(source)}
			7->`MediaSessionCompat$Token`(source.readParcelable<Parcelable>(null), null)
			// The five ints are read in the order a, c, d, e, b, which follows the writer's
			// layout, so the reads must not be reordered.
			8->ParcelableVolumeInfo().apply {
				this.a = source.readInt()
				this.c = source.readInt()
				this.d = source.readInt()
				this.e = source.readInt()
				this.b = source.readInt()
				}
			9->PlaybackStateCompat(source)
			10->NavBackStackEntryState(source)
			11->android.support.v4.os.ResultReceiver().apply {
				// A binder from this process returns the ServiceStub itself from
				// queryLocalInterface, while any other binder is wrapped in a ServiceProxy that
				// forwards calls; a null binder leaves the interface null.
				val binder: IBinder? = source.readStrongBinder()
				`IResultReceiver$Stub`.a
				var receiverInterface: ServiceStub? = null
				if (binder != null) {
					val local = binder.queryLocalInterface(ServiceStub.DESCRIPTOR)
					if (local != null && local is ServiceStub) {
						receiverInterface = local
					} else {
						val proxy = ServiceProxy()
						receiverInterface = proxy
						proxy.remote = binder
					}
				}
				this.a = receiverInterface
				}
			12->{
				// The layout is a count, then a key array, then a value array of that count;
				// readIntArray and readBooleanArray throw if the stored length differs from size.
				// With size 3, three keys and three flags are put pairwise.
				val size = source.readInt()
				val array: SparseBooleanArray = ParcelableSparseBooleanArray(size)
				val keys = IntArray(size)
				val values = BooleanArray(size)
				source.readIntArray(keys)
				source.readBooleanArray(values)
				for (index in 0 until size) {
					array.put(keys[index], values[index])
				}
				array
			}
			13->{
				// This uses the same layout as branch 12, with int values in place of booleans.
				val size = source.readInt()
				val array: SparseIntArray = ParcelableSparseIntArray(size)
				val keys = IntArray(size)
				val values = IntArray(size)
				source.readIntArray(keys)
				source.readIntArray(values)
				for (index in 0 until size) {
					array.put(keys[index], values[index])
				}
				array
			}
			// The stored int is an ordinal that indexes values(), so an ordinal outside the enum's
			// range throws ArrayIndexOutOfBoundsException.
			14->ConnectionStatus.values()[source.readInt()]
			15->LogItem().apply {
				// The defaults set first are all overwritten by the reads below, which run in the
				// order b, c, d, a, f, e.
				this.a = `VpnStatus$LogLevel`.INFO
				this.b = null
				this.c = null
				this.e = System.currentTimeMillis()
				this.f = -1
				this.b = source.readArray(Any::class.java.classLoader)
				this.c = source.readString()
				this.d = source.readInt()
				this.a = `VpnStatus$LogLevel`.getEnumByValue(source.readInt())
				this.f = source.readInt()
				this.e = source.readLong()
				}
			16->TrafficHistory().apply {
				// readList appends into the list it is given, so each of the three lists has to
				// exist before it is read.
				this.a = LinkedList<TrafficHistory.TrafficDatapoint>()
				this.b = LinkedList<TrafficHistory.TrafficDatapoint>()
				this.c = LinkedList<TrafficHistory.TrafficDatapoint>()
				source.readList(this.a, TrafficHistory::class.java.classLoader)
				source.readList(this.b, TrafficHistory::class.java.classLoader)
				source.readList(this.c, TrafficHistory::class.java.classLoader)
				// Two single datapoints follow the three lists and are read after them.
				this.d = source.readParcelable<TrafficHistory.TrafficDatapoint>(TrafficHistory::class.java.classLoader)
				this.e = source.readParcelable<TrafficHistory.TrafficDatapoint>(TrafficHistory::class.java.classLoader)
				}
			// The result code comes first, then an int flag; a non-zero flag means an Intent
			// follows, and zero leaves the data null.
			17->ActivityResult(source.readInt(),if (source.readInt()!=0)Intent.CREATOR.createFromParcel(source)else null)
			// The IntentSender must be present, because !! throws NullPointerException on null;
			// the Intent may be null, and two ints follow it.
			18->IntentSenderRequest(source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,source.readParcelable<Intent>(Intent::class.java.classLoader),source.readInt(),source.readInt())
			19->ParcelImpl(source)
			20->FileDownloadHeader().apply {this.a=source.readHashMap(String::class.java.classLoader)as HashMap<String,List<String>>?}
			21->FileDownloadModel(source)
			22->FileDownloadTaskAtom().apply {
				// Two strings are read, then a long.
				this.a=source.readString()
				this.b =source.readString()
				this.c =source.readLong()
				}
			23->UserInfoBean(source)
			24->PlugInBean(source)
			25->StrategyBean(source)
			// The defaults for i, k, l, m and t are each overwritten by a later read, so only the
			// values read from the Parcel remain.
			26->`BadgeState$State`(0).apply{
				this.i = 255
				this.k = -2
				this.l = -2
				this.m = -2
				this.t = true
				this.a = source.readInt()
				// Nullable Int fields travel as Serializable so that null can be written, which a
				// plain readInt cannot carry.
				this.b = source.readSerializable() as Int?
				this.c = source.readSerializable() as Int?
				this.d = source.readSerializable() as Int?
				this.e = source.readSerializable() as Int?
				this.f = source.readSerializable() as Int?
				this.g = source.readSerializable() as Int?
				this.h = source.readSerializable() as Int?
				this.i = source.readInt()
				this.j = source.readString()
				this.k = source.readInt()
				this.l = source.readInt()
				this.m = source.readInt()
				this.o = source.readString()
				this.p = source.readString()
				this.q = source.readInt()
				// The remaining fields are read in the order s, u to z, C, A, B, t, n, D, which is
				// the writer's order and not the order of the names.
				this.s = source.readSerializable() as Int?
				this.u = source.readSerializable() as Int?
				this.v = source.readSerializable() as Int?
				this.w = source.readSerializable() as Int?
				this.x = source.readSerializable() as Int?
				this.y = source.readSerializable() as Int?
				this.z = source.readSerializable() as Int?
				this.C = source.readSerializable() as Int?
				this.A = source.readSerializable() as Int?
				this.B = source.readSerializable() as Int?
				this.t = source.readSerializable() as Boolean?
				this.n = source.readSerializable() as Locale?
				this.D = source.readSerializable() as Boolean?
				}
			else -> CrashDetailBean(source)
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun newArray(size: Int): Array<Any?> {
		return when (T) {
			0 -> arrayOfNulls<APIVpnProfile>(size)
			1 -> arrayOfNulls<`MediaBrowserCompat$MediaItem`>(size)
			2 -> arrayOfNulls<MediaDescriptionCompat>(size)
			3 -> arrayOfNulls<MediaMetadataCompat>(size)
			4 -> arrayOfNulls<RatingCompat>(size)
			5 -> arrayOfNulls<`MediaSessionCompat$QueueItem`>(size)
			6->arrayOfNulls<`MediaSessionCompat$ResultReceiverWrapper`>(size)
			7->arrayOfNulls<`MediaSessionCompat$Token`>(size)
			8->arrayOfNulls<ParcelableVolumeInfo>(size)
			9->arrayOfNulls<PlaybackStateCompat>(size)
			10->arrayOfNulls<NavBackStackEntryState>(size)
			11->arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
			12->arrayOfNulls<ParcelableSparseBooleanArray>(size)
			13->arrayOfNulls<ParcelableSparseIntArray>(size)
			14->arrayOfNulls<ConnectionStatus>(size)
			15->arrayOfNulls<LogItem>(size)
			16->arrayOfNulls<TrafficHistory>(size)
			17->arrayOfNulls<ActivityResult>(size)
			18->arrayOfNulls<IntentSenderRequest>(size)
			19->arrayOfNulls<ParcelImpl>(size)
			20->arrayOfNulls<FileDownloadHeader>(size)
			21->arrayOfNulls<FileDownloadModel>(size)
			22->arrayOfNulls<FileDownloadTaskAtom>(size)
			23->arrayOfNulls<UserInfoBean>(size)
			24->arrayOfNulls<PlugInBean>(size)
			25->arrayOfNulls<StrategyBean>(size)
			26->arrayOfNulls<`BadgeState$State`>(size)
			else -> arrayOfNulls<CrashDetailBean>(size)
		} as Array<Any?>
	}
}
