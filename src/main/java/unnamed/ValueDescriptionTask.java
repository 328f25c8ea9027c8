/*
 * Wraps a ReportedValue so each call yields the value's current string form.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueDescriptionTask implements Callable {

	private final ReportedValue source;

	ValueDescriptionTask(ReportedValue source) {
		this.source = source;
	}

	public String stringValue() {
		// String.valueOf gives "null" for a null source instead of throwing.
		return String.valueOf(source);
	}

	@Override
	public Object call() {
		return stringValue();
	}
}
