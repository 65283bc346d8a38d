package app.chat.conversation.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.booking.data.RecordStatus;

/**
 * Type converters of SybetixDatabase for the conversations table: dates as epoch milliseconds,
 * id lists as JSON text and user status as its name.
 */
public final class Converters2 {
    public final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    @TypeConverter
    public Long dateToLong(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date longToDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public List<String> jsonToStringList(String json) {
        List<String> list = json == null ? null : gson.<List<String>>fromJson(json, new StringListTypeToken().getType());
        return list == null ? new ArrayList<>() : list;
    }

    @TypeConverter
    public RecordStatus toRecordStatus(String value) {
        return value == null ? null : RecordStatus.valueOf(value);
    }
}
