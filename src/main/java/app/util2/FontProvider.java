package app.util2;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fonts offered for text added on images: every font file under assets/fonts, named by its file
 * name without the extension. Typefaces are loaded on first use and kept.
 */
public class FontProvider {
    public static final String FONT_DIR = "fonts";

    public final Resources resources;
    /** Font names in the order the asset directory lists them. */
    public final List<String> fonts = new ArrayList<>();
    public final Map<String, String> fontFiles = new HashMap<>();
    public final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        this.resources = resources;
        String[] files;
        try {
            files = resources.getAssets().list(FONT_DIR);
        } catch (IOException e) {
            files = null;
        }
        if (files != null) {
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                String name = dot > 0 ? file.substring(0, dot) : file;
                fonts.add(name);
                fontFiles.put(name, file);
            }
        }
    }

    /** An empty or unknown name gives the default typeface. */
    public Typeface getTypeface(String name) {
        if (TextUtils.isEmpty(name) || !fontFiles.containsKey(name)) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.getAssets(), FONT_DIR + "/" + fontFiles.get(name));
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
