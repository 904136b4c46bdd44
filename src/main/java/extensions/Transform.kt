package extensions

import com.drabeto.common.network.ErrorResult
import com.drabeto.common.network.GenericResponse
import com.drabeto.common.network.NetworkBase
import com.drabeto.common.network.Success

/** A successful envelope's data mapped to the app's model; a failure keeps its code and message. */
fun <T> GenericResponse<T>.transform(mapper: (Any?) -> Any?): NetworkBase =
    if (isSuccess) Success(mapper(data)) else ErrorResult(code ?: -1, message)
