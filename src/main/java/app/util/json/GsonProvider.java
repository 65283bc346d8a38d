/*
 * Builds a new Gson on each invoke(). GsonConverter hands INSTANCE to a Kotlin lazy, which calls
 * it once and shares that Gson.
 */
package app.util.json;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

public final class GsonProvider extends Lambda implements Function0 {

    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GsonProvider() {
        super(0);
    }
}
