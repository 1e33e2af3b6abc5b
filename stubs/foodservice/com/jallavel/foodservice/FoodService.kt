// Local replacement of the three food services the app calls (food search, food detail, barcode
// lookup), for tests and the start command. HTTP comes from the JDK's com.sun.net.httpserver; every
// answer is computed from the request and the data file stubs/foodservice/foods.json.
package com.jallavel.foodservice

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Serves, under the paths the app's base URL settings (res/values/config.xml) name:
 * POST /usda/foods/search, GET /usda-backend/food/<fdcId>, GET /barcode/product/<code>.
 * [dataFile] defaults to stubs/foodservice/foods.json relative to the working directory (the project dir).
 */
class FoodService(dataFile: File = File(DATA_FILE)) {
    private val data = dataFile.reader().use { JsonParser.parseReader(it).asJsonObject }
    private val nutrients = data.getAsJsonObject("nutrients")
    private val foods = data.getAsJsonArray("foods").map { it.asJsonObject }
    private val products = data.getAsJsonArray("products").map { it.asJsonObject }
    private var server: HttpServer? = null

    fun start(port: Int = DEFAULT_PORT) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/usda/foods/search") { exchange ->
                if (exchange.requestMethod != "POST") reply(exchange, 405, null)
                else reply(exchange, 200, search(exchange.requestBody.reader().use { it.readText() }))
            }
            createContext("/usda-backend/food/") { exchange ->
                val food = lastSegment(exchange).toIntOrNull()?.let { id ->
                    foods.firstOrNull { it.get("fdcId").asInt == id }
                }
                if (food == null) reply(exchange, 404, null) else reply(exchange, 200, detail(food))
            }
            createContext("/barcode/product/") { exchange ->
                reply(exchange, 200, barcode(lastSegment(exchange)))
            }
            start()
        }
    }

    fun shutdown() {
        server?.stop(0)
        server = null
    }

    /** FDC search shape: foods whose description has, for every query word, a word starting with it. */
    private fun search(body: String): JsonObject {
        val request = JsonParser.parseString(body).asJsonObject
        val query = request.get("generalSearchInput")?.asString.orEmpty()
        val queryWords = words(query)
        val found = JsonArray()
        foods.filter { food ->
            val descriptionWords = words(food.get("description").asString)
            queryWords.all { q -> descriptionWords.any { it.startsWith(q) } }
        }.forEach { food ->
            val foodNutrients = JsonArray()
            food.getAsJsonObject("per100g").entrySet().forEach { (number, value) ->
                val nutrient = nutrients.getAsJsonObject(number)
                foodNutrients.add(JsonObject().apply {
                    addProperty("nutrientId", nutrient.get("id").asInt)
                    addProperty("nutrientNumber", number)
                    addProperty("nutrientName", nutrient.get("name").asString)
                    addProperty("unitName", nutrient.get("unitName").asString)
                    addProperty("value", value.asDouble)
                })
            }
            found.add(JsonObject().apply {
                add("fdcId", food.get("fdcId"))
                add("description", food.get("description"))
                add("foodNutrients", foodNutrients)
            })
        }
        return JsonObject().apply { add("foods", found) }
    }

    /** FDC food-detail shape: nutrients per 100 g with their metadata, and the portions. */
    private fun detail(food: JsonObject): JsonObject {
        val fdcId = food.get("fdcId").asInt
        val foodNutrients = JsonArray()
        food.getAsJsonObject("per100g").entrySet().forEach { (number, value) ->
            val nutrient = nutrients.getAsJsonObject(number)
            foodNutrients.add(JsonObject().apply {
                addProperty("type", "FoodNutrient")
                addProperty("amount", value.asDouble)
                add("nutrient", JsonObject().apply {
                    add("id", nutrient.get("id"))
                    addProperty("number", number)
                    add("name", nutrient.get("name"))
                    add("rank", nutrient.get("rank"))
                    add("unitName", nutrient.get("unitName"))
                })
            })
        }
        val foodPortions = JsonArray()
        food.getAsJsonArray("portions").forEachIndexed { i, element ->
            val portion = element.asJsonObject
            val amount = portion.get("amount").asDouble
            val modifier = portion.get("modifier").asString
            val amountText = if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()
            foodPortions.add(JsonObject().apply {
                addProperty("id", fdcId * 10 + i + 1)
                addProperty("sequenceNumber", i + 1)
                addProperty("amount", amount)
                addProperty("modifier", modifier)
                addProperty("portionDescription", "$amountText $modifier")
                add("gramWeight", portion.get("gramWeight"))
                add("measureUnit", JsonObject().apply {
                    addProperty("id", 9999)
                    addProperty("name", "undetermined")
                    addProperty("abbreviation", "undetermined")
                })
            })
        }
        return JsonObject().apply {
            addProperty("fdcId", fdcId)
            add("description", food.get("description"))
            add("foodNutrients", foodNutrients)
            add("foodPortions", foodPortions)
        }
    }

    /** Open-Food-Facts-like product lookup: status 1 with the product, or status 0. */
    private fun barcode(code: String): JsonObject {
        val product = products.firstOrNull { it.get("code").asString == code }
        return JsonObject().apply {
            addProperty("code", code)
            if (product == null) {
                addProperty("status", 0)
            } else {
                addProperty("status", 1)
                add("product", JsonObject().apply {
                    addProperty("code", code)
                    add("product_name", product.get("productName"))
                })
            }
        }
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }

    private fun lastSegment(exchange: HttpExchange) = exchange.requestURI.path.substringAfterLast('/')

    private fun reply(exchange: HttpExchange, status: Int, body: JsonObject?) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    companion object {
        /** The port of the base URLs in res/values/config.xml. */
        const val DEFAULT_PORT = 8089
        const val DATA_FILE = "stubs/foodservice/foods.json"
        private val gson = Gson()
    }
}

/** Runs the replacement until the process is stopped: `FoodServiceKt [port]` (default 8089). */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: FoodService.DEFAULT_PORT
    FoodService().start(port)
    println("Food service replacement listening on http://localhost:$port/")
    Thread.currentThread().join()
}
