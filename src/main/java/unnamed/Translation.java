package unnamed;

/** The translation table's statics under the name the screen base uses. */
public class Translation extends Translator {
}
