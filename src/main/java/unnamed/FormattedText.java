/*
 * Passes the text and arguments unchanged to the FormattedTextBase constructor.
 */
package unnamed;

public class FormattedText extends FormattedTextBase{

	public FormattedText(String text, Object... args) {
		super(text, args);
	}

}
