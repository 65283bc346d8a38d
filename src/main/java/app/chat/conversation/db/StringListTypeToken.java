package app.chat.conversation.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<String> for Gson, which the converters read JSON id lists into.
 */
public final class StringListTypeToken extends TypeToken<List<String>> {
}
