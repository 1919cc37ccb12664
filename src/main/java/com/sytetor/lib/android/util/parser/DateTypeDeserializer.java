/*
 * Turns a JSON date into a Date. JSON null gives null, and a number is taken as epoch
 * milliseconds. Text is trimmed, blank text gives null, and otherwise FORMATS are tried in order,
 * with the first strict parse winning.
 */
package com.sytetor.lib.android.util.parser;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * Gson deserializer for the server's dates: epoch milliseconds (a number), or the texts
 * "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" (device time zone). null or "" gives null.
 */
public class DateTypeDeserializer implements JsonDeserializer<Date> {

    /**
     * The full pattern comes first because parse need not consume all the text: the date-only
     * pattern would accept a timestamp's date prefix and drop its time.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public DateTypeDeserializer() {
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString().trim();
        if (text.length() == 0) {
            return null;
        }
        for (String format : FORMATS) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            // Non-lenient, so an out-of-range field such as month 13 fails rather than rolling
            // into the next year.
            sdf.setLenient(false);
            try {
                return sdf.parse(text);
            } catch (ParseException e) {
                // try the next format
            }
        }
        throw new JsonParseException("Unparseable date: \"" + text + "\"");
    }
}
