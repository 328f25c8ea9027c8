package unnamed;

/** I18n's statics under the name some screens use. */
public class Localization extends I18n {
}
