/*
 * Stand-in for the web service ws/ccddroid.svc, which can't be had here: a small server that
 * answers GetTerminalInfo and GetCarteInfo from a JSON data file that a user writes, read again
 * on every request. A terminal is found by its IMEI, a card by its serial number; an unknown one
 * gets 204 with no body, as the service answers. A signature's "Date" is written as a day
 * (2026-12-17) or as a number of days from today (0 today, 1 tomorrow, -1 yesterday), and sent
 * as the service sends dates, /Date(milliseconds+offset)/, midnight CET.
 *   mvn -q test-compile && mvn -q exec:exec@server [-Dserver.port=8080] [-Dserver.data=FILE]
 */
package fr.telrorix.ccddroidmc.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId

class Server(port: Int, private val data: File) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/ws/ccddroid.svc/GetTerminalInfo") { answer(it, terminal(query(it)["imei"])) }
        createContext("/ws/ccddroid.svc/GetCarteInfo") { answer(it, carte(query(it)["serialNumber"])) }
        start()
    }

    /**
     * The address to give the app's host preference.
     */
    val url = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun table(name: String): JsonObject? =
        JsonParser().parse(data.readText()).asJsonObject.getAsJsonObject(name)

    private fun terminal(imei: String?): JsonObject? = imei?.let { table("terminals")?.getAsJsonObject(it) }

    private fun carte(serialNumber: String?): JsonObject? {
        val carte = serialNumber?.let { table("cartes")?.getAsJsonObject(it) } ?: return null
        carte.addProperty("SerialNumber", serialNumber)
        carte.getAsJsonArray("Signatures")?.forEach { signature ->
            val date = signature.asJsonObject["Date"].asJsonPrimitive
            val day = (if (date.isNumber) LocalDate.now(CET).plusDays(date.asLong) else LocalDate.parse(date.asString))
                .atStartOfDay(CET)
            val offset = day.offset.toString().replace(":", "").replace("Z", "+0000")
            signature.asJsonObject.add("Date", JsonPrimitive("/Date(${day.toInstant().toEpochMilli()}$offset)/"))
        }
        return carte
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }.associate {
            val (key, value) = it.split("=", limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, body: JsonObject?) {
        println("${exchange.requestURI} -> ${if (body == null) 204 else 200}")
        if (body == null) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    companion object {
        private val CET = ZoneId.of("CET")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = Server(args[0].toInt(), File(args[1]))
            println("ws/ccddroid.svc at ${server.url}, data from ${args[1]}")
        }
    }
}
