package app.chat.conversation.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.Date;

import jp.co.calralix.sybetix.model.gson.CreatedByWrapper;

/**
 * Type converters of the cached_posts table: dates as epoch milliseconds and the post's nested
 * objects as JSON text.
 */
public final class Converters {
    public final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date timestampToDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public CreatedByWrapper createdByFromJson(String json) {
        return json == null ? null : gson.fromJson(json, CreatedByWrapper.class);
    }
}
