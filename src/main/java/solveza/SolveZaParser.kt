/*
 * Wraps an XML resource parser, reads float attributes from a TypedArray, and gathers the array's
 * changing-configuration flags into config. Equality and hashing use only xmlParser and config,
 * not builder.
 */
package solveza

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.B_2
import org.xmlpull.v1.XmlPullParser

class SolveZaParser(xmlParser: XmlResourceParser) {

    val xmlParser: XmlPullParser = xmlParser

    var config = 0

    val builder = B_2(0, false).apply {
        b = FloatArray(64)
    }

    fun TypedArray.readFloatAttribute(name: String, index: Int, defaultValue: Float): Float {
        // If the check on the parser and attribute name fails, defaultValue is used and the array
        // slot is not read.
        val value = if (p0.a_2.f(xmlParser, name)) getFloat(index, defaultValue) else defaultValue
        addChangingConfigurations(changingConfigurations)
        return value
    }

    fun addChangingConfigurations(configurations: Int) {
        // Bitwise OR only adds flags, so config never loses a bit once it is set.
        config = configurations or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolveZaParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config

    override fun toString(): String = "SolveZaParser(xmlParser=$xmlParser, config=$config)"
}
