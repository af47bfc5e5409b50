package fr.telrorix.ccddroidmc.utilities

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Date

/**
 * Reads the dates of the WCF service, "/Date(1734390000000+0100)/": milliseconds since the epoch,
 * then the sender's offset, which does not change the instant.
 */
class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val millis = Regex("""/Date\((-?\d+)""").find(json.asString)?.groupValues?.get(1)
            ?: throw JsonParseException("Not a date: $json")
        return Date(millis.toLong())
    }
}
