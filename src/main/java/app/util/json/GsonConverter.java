package app.util.json;

import kotlin.Lazy;

import java.lang.reflect.Type;

import com.google.gson.Gson;

import kotlin.LazyKt;

public final class GsonConverter {

    public static final GsonConverter INSTANCE = null;

    /**
     * Holds GsonProvider as the initializer, so conversions here take their Gson from this one
     * holder.
     */
    public static final Lazy gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);

    // Converts by serializing to JSON and parsing back as the target type.
    public static <T> T fromJson(Object obj, Type target) {
        // Plain Gson, so field names follow Gson defaults. Taking a Type allows generic targets
        // such as a List of a model.
        return ((Gson) gsonLazy.getValue()).fromJson(((Gson) gsonLazy.getValue()).toJson(obj), target);
    }

}
