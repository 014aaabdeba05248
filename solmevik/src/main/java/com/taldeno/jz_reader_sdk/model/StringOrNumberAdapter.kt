/*
 * Gson adapter that reads a JSON string, number or boolean token as a Kotlin String and writes the
 * value back as a JSON string.
 */
package com.taldeno.jz_reader_sdk.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 字段可能是字符串也可能是数字：统一读成字符串。Whole numbers keep no ".0", null stays null.
 */
class StringOrNumberAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): String? = when (reader.peek()) {
        JsonToken.NULL -> { reader.nextNull(); null }
        // nextString returns the number's literal text, so 12.50 reads as "12.50" rather than a
        // parsed double.
        JsonToken.NUMBER -> reader.nextString()
        // Booleans become "true" or "false"; any other token, such as an object, goes to
        // nextString, which throws.
        JsonToken.BOOLEAN -> reader.nextBoolean().toString()
        else -> reader.nextString()
    }
}
