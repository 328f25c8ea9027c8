package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.Date;

/**
 * A list entry that bars its value: when it was made, by whom, until when (never when null) and
 * why. The dates are written as UserCache.DATE_FORMAT gives them.
 */
public class StoredEntry extends CacheEntry {
    private final Date created;
    private final String source;
    private final Date expires;
    private final String reason;

    public StoredEntry(Object value, Date created, String source, Date expires, String reason) {
        super(value);
        this.created = created == null ? new Date() : created;
        this.source = source;
        this.expires = expires;
        this.reason = reason;
    }

    protected StoredEntry(Object value, JsonObject object) {
        super(value, object);
        Date date = object.has("created") ? parseDate(object.get("created").getAsString()) : null;
        this.created = date == null ? new Date() : date;
        this.source = object.has("source") ? object.get("source").getAsString() : null;
        this.expires = object.has("expires") ? parseDate(object.get("expires").getAsString()) : null;
        this.reason = object.has("reason") ? object.get("reason").getAsString() : null;
    }

    /** A date that does not parse is read as none. */
    private static Date parseDate(String text) {
        try {
            return UserCache.DATE_FORMAT.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Old once its end date has passed. */
    @Override
    boolean isOld() {
        return this.expires != null && this.expires.before(new Date());
    }

    @Override
    protected void writeJson(JsonObject object) {
        object.addProperty("created", UserCache.DATE_FORMAT.format(this.created));
        if (this.source != null) {
            object.addProperty("source", this.source);
        }
        if (this.expires != null) {
            object.addProperty("expires", UserCache.DATE_FORMAT.format(this.expires));
        }
        if (this.reason != null) {
            object.addProperty("reason", this.reason);
        }
        super.writeJson(object);
    }
}
