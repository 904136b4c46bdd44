package serialization

import app.di.definitions.DispatchFunction
import kotlinx.serialization.json.Json

/** The app's one Json instance, with the settings recorded in DispatchFunction(6). */
object JsonSettings {
    val json = Json { DispatchFunction(6).invoke(this) }
}
