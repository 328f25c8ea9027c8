package unnamed;

/** Another name for {@link JsonUtils}. */
public class JsonHelper extends JsonUtils {
}
