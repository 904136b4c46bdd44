/*
 * Returns the backing array itself, not a copy; bytes past size() hold no written data.
 */
package io.stream

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
	fun getBuffer(): ByteArray {
		return buf
	}
}
