/*
 * Combines decoding and encoding with access to a root JsonMap.
 */
package app.serialization;

import app.encoding.Decoder;
import app.encoding.Encoder;

public interface JsonContainer extends Decoder, Encoder {
    JsonMap root();
}
