package unnamed;

class ConfigValue {
	private String text;
	private boolean booleanValue;
	private int intValue;
	private double doubleValue;
	private final ConfigGroup owner;

	public ConfigValue(final String text, final ConfigGroup owner) {
		this.owner = owner;
		this.setText(text);
	}

	public void setText(final String text) {
		this.text = text;
		// Literal booleans leave the numeric values untouched
		if (text != null) {
			if (text.equals("false")) {
				this.booleanValue = false;
				return;
			}
			if (text.equals("true")) {
				this.booleanValue = true;
				return;
			}
		}
		// Other text parses as false, so intValue defaults to 0 unless the text is an integer. For
		// example, "2.5" gives int 0 and double 2.5. Unparsable or null text keeps the old
		// doubleValue.
		this.booleanValue = Boolean.parseBoolean(text);
		this.intValue = (this.booleanValue ? 1 : 0);
		try {
			this.intValue = Integer.parseInt(text);
		} catch (NumberFormatException ex) {
		}
		try {
			this.doubleValue = Double.parseDouble(text);
		} catch (NumberFormatException | NullPointerException ex2) {
		}
	}

	public String getText() {
		return this.text;
	}

	public boolean isBoolean() {
		return this.booleanValue;
	}

	public int getIntValue() {
		return this.intValue;
	}

	public ConfigGroup getOwner() {
		return this.owner;
	}
}
