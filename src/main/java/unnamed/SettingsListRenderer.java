/*
 * Draws the settings submenu of a tab GUI for one module and edits the selected setting in place.
 * render first calls updateLayout to size the panel from the current labels, then draws a
 * theme-dependent background. It then hands each row to renderValue (toggles and modes) or
 * renderItem (numbers). Both row painters read the selection index, scroll offset and animation
 * offset from the shared TabGui context, so the highlight follows the row that context points at.
 * The edit methods act on that selected row and then ask the launcher's updater to refresh.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

public class SettingsListRenderer {
	private Module parent;
	private TabGui context;

	/**
	 * Panel size in pixels, rewritten by updateLayout on each render call; being public, they hold
	 * the last frame's layout between calls.
	 */
	public int height = 0;
	public int labelWidth = 0;
	public boolean expanded;

	/**
	 * Scratch state for cycleValue, overwritten on each enum cycle rather than kept across calls.
	 */
	private Enum[] modes;
	private static int modeIndex;

	public SettingsListRenderer(Module parent, TabGui context) {
		this.parent = parent;
		this.context = context;
	}

	public void render(GameClient gameClient, int x, int y) {
		// Shifts the whole panel two pixels right; every box and label below uses this shifted x.
		x += 2;

		int originalY = y;
		// Row pitch for the text: with a line height of 12, each label sits 13 pixels below the
		// previous one.
		int columnWidth = context.getLineHeight() + 1;
		// Must run before drawing, because the background and highlight widths read the labelWidth
		// and height set there.
		updateLayout(gameClient);
		// The four named themes start the background one pixel higher than the default branch and
		// give it a black border; the default uses a translucent black fill and border.
		switch (context.themeSetting.value) {
			case Pandora:
				DrawUtils.drawBox(x, y - 1, x + labelWidth + 2, y + height, GuiStyle.getTheme().argb(30, 30, 30, 200),
						0xFF000000);
				break;

			case Spirit:
				DrawUtils.drawBox(x, y - 1, x + labelWidth + 2, y + height, GuiStyle.getTheme().argb(30, 30, 30, 255),
						0xFF000000);
				break;
			case Sunrise:
				DrawUtils.drawBox(x, y - 1, x + labelWidth + 2, y + height, GuiStyle.getTheme().argb(30, 30, 30, 255),
						0xFF000000);
				break;
			case Custom:
				DrawUtils.drawBox(x, y - 1, x + labelWidth + 2, y + height, GuiStyle.getTheme().argb(30, 30, 30, 255),
						0xFF000000);
				break;
			default:
				DrawUtils.drawBox(x, y, x + labelWidth + 2, y + height, 0x99000000, 0x99000000);
				break;
		}

		// Each getItems call re-fetches and re-sorts the settings, so the size and every row come
		// from fresh lists.
		for (int i = 0; i < getItems().size(); ++i) {
			Setting setting = getItems().get(i);

			// Toggles and modes are routed by the type of their value, numbers by the setting's
			// class; a row matching neither draws nothing but still advances originalY.
			if (setting.value instanceof Boolean || setting.value instanceof Enum || setting.value instanceof ModeValue) {
				renderValue(i, x, y, originalY, columnWidth, setting);
			} else if (setting instanceof NumberSetting) {
				renderItem(i, x, y, columnWidth, originalY, setting);

			}
			// Highlight boxes step down a fixed 13 pixels per row, while text is placed at y +
			// columnWidth * i.
			originalY += 13;
		}
	}

	private void updateLayout(GameClient gameClient) {
		// This local shadows the field until it is stored at the end.
		int labelWidth = 0;

		for (Setting setting : this.getItems()) {
			String label;

			if (setting instanceof NumberSetting) {
				label = setting.getName() + ": " + ((NumberSetting) setting).getValue();
			} else if (setting.value instanceof Enum) {
				label = "Mode: " + ((Enum) setting.value).name();
			} else {
				label = setting.getName() + " ";
			}

			// The raw width is compared against a stored width that already includes padding, so a
			// label replaces it only when it is wider than the padded width so far.
			if (GuiStyle.getFont().getStringWidth(label) > labelWidth) {
				// Adds padding of 5, plus 4 pixels when text animation is on or 2 when it is off.
				labelWidth = GuiStyle.getFont().getStringWidthWithPadding(label, 5)
						+ (context.textAnimationSetting.value ? 4 : 2);
			}
		}

		this.labelWidth = labelWidth;
		// One line height plus a 1-pixel gap per row: four settings with line height 12 give 52.
		this.height = this.getItems().size() * (context.getLineHeight() + 1);
	}

	public void renderItem(int i, int x, int y, int columnWidth, int originalY, Setting setting) {
		NumberSetting parentSettingList = (NumberSetting) setting;

		if (context.getSubSettingIndex() == i) {
			// top and bottom both equal the scroll offset, except that a negative offset is
			// cancelled in top on the first row and a positive one in bottom on the last row.
			// Example: offset -3 on row 0 gives top 0 and bottom -3, so the box keeps its upper
			// edge and loses 3 pixels at the bottom.
			int top = context.getScrollOffset()
					+ (context.getSubSettingIndex() == 0 && context.getScrollOffset() < 0 ? -context.getScrollOffset() : 0);
			int bottom = context.getScrollOffset()
					+ (context.getSubSettingIndex() == getItems().size() - 1 && context.getScrollOffset() > 0
							? -context.getScrollOffset()
							: 0);
			switch (context.themeSetting.value) {
				case Pandora:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							GuiStyle.getTheme().argb(200, 25, 255, 255), 0);
					break;
				case Spirit:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							0xCC0EAFEC, 0);
					break;
				case Sunrise:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							0xEEFFD114, 0);
					break;
				case Custom:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							Colors.accent(), 0);
					break;
				default:
					DrawUtils.drawBox(x, originalY + top, x + labelWidth + 2, originalY + 12 + bottom,
							0x9000BFFF, 0x80000000);
					break;
			}
		}

		// Only the selected row slides, and only when text animation is enabled.
		float animOffset = context.getSubSettingIndex() == i ? context.getAnimationOffset() : 0;
		if (!context.textAnimationSetting.value) {
			animOffset = 0;
		}
		double num = parentSettingList.getValue();
		// Rounds to one decimal: 2.345 becomes 23.45, rounds to 23 and shows as 2.3.
		double value_1 = Math.round(num * 10d) / 10d;
		String label;

		// Whole-number settings (step 0) are shown without decimals
		if (parentSettingList.maximum == 0.0) {
			// The int cast drops any fraction, so 7.9 shows as 7.
			label = Integer.toString((int) parentSettingList.getValue());
		} else {
			label = String.format("%s", new StringBuilder().append(value_1));

		}
		// Produces the name, a gray colour code, then the value.
		String labelFormat = String.format("%s: %s%s", parentSettingList.getName(), ChatColor.GRAY,
				label);

		switch (context.themeSetting.value) {
			case Pandora:
				// While a value is being edited, a 2-pixel strip at the row's right edge marks the
				// selected number.
				if (context.editingValue && context.getSubSettingIndex() == i) {
					DrawUtils.drawBox(x + labelWidth, originalY - 1, x + labelWidth + 2, originalY + 12 + 1,
							GuiStyle.getTheme().darker(GuiStyle.getTheme().argb(200, 25, 255, 255)), 0);
				}
				GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
						0xFFBB00FF);
				break;
			case Spirit:
				if (context.editingValue && context.getSubSettingIndex() == i) {
					DrawUtils.drawBox(x + labelWidth, originalY - 1, x + labelWidth + 2, originalY + 12 + 1,
							GuiStyle.getTheme().themed(0xEE00BBFF), 0);
				}
				GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
						GuiStyle.getTheme().themed(0xFF00BBFF));
				break;
			case Sunrise:
				if (context.editingValue && context.getSubSettingIndex() == i) {
					DrawUtils.drawBox(x + labelWidth, originalY - 1, x + labelWidth + 2, originalY + 12 + 1,
							GuiStyle.getTheme().themed(0xEEFFD114), 0);
				}
				GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
						GuiStyle.getTheme().themed(0xEEFFD114));
				break;
			case Custom:
				if (context.editingValue && context.getSubSettingIndex() == i) {
					DrawUtils.drawBox(x + labelWidth, originalY - 1, x + labelWidth + 2, originalY + 12 + 1,
							GuiStyle.getTheme().themed(Colors.accent()), 0);
				}
				GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
						GuiStyle.getTheme().themed(Colors.accent()));
				break;
			// The default theme draws no number label.
			default:
				break;
		}
	}

	/**
	 * Draws a toggle or mode row; the highlight box is computed exactly as in renderItem.
	 */
	public void renderValue(int i, int x, int y, int originalY, int columnWidth, Setting setting) {
		if (context.getSubSettingIndex() == i) {
			int top = context.getScrollOffset()
					+ (context.getSubSettingIndex() == 0 && context.getScrollOffset() < 0 ? -context.getScrollOffset() : 0);
			int bottom = context.getScrollOffset()
					+ (context.getSubSettingIndex() == getItems().size() - 1 && context.getScrollOffset() > 0
							? -context.getScrollOffset()
							: 0);
			switch (context.themeSetting.value) {
				case Pandora:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							GuiStyle.getTheme().argb(200, 25, 255, 255), 0);
					break;
				case Spirit:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							0xCC0EAFEC, 0);
					break;
				case Sunrise:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							0xEEFFD114, 0);
					break;
				case Custom:
					DrawUtils.drawBox(x, originalY + top - 1, x + labelWidth + 2, originalY + 12 + bottom + 1,
							Colors.accent(), 0);
					break;
				default:
					DrawUtils.drawBox(x, originalY + top, x + labelWidth + 2, originalY + 12 + bottom,
							0x9000BFFF, 0x80000000);
					break;
			}
		}

		float animOffset = context.getSubSettingIndex() == i ? context.getAnimationOffset() : 0;
		if (!context.textAnimationSetting.value) {
			animOffset = 0;
		}

		// Toggles show only the name, coloured by state: the theme colour when true, light grey
		// when false.
		if (setting.value instanceof Boolean) {
			switch (context.themeSetting.value) {
				case Pandora:
					GuiStyle.getFont().drawString(setting.getName(), x + 2 + animOffset, y + columnWidth * i + 2,
							(boolean) setting.value ? 0xFFBB00FF : 0xFFDDDDDD);
					break;
				case Spirit:
					GuiStyle.getFont().drawString(setting.getName(), x + 2 + animOffset, y + columnWidth * i + 2,
							(boolean) setting.value ? 0xFF00BBFF : 0xFFDDDDDD);
					break;
				case Sunrise:
					GuiStyle.getFont().drawString(setting.getName(), x + 2 + animOffset, y + columnWidth * i + 2,
							(boolean) setting.value ? 0xFFFFFF00 : 0xFFDDDDDD);
					break;
				case Custom:
					// The Custom theme shows a true toggle in the accent colour blended by a
					// factor of 0.1.
					GuiStyle.getFont().drawString(setting.getName(), x + 2 + animOffset, y + columnWidth * i + 2,
							(boolean) setting.value
									? GuiStyle.getTheme().blend(new Color(Colors.accent()), 0.1)
									: 0xFFDDDDDD);
					break;
				default:

					break;
			}
		} else if (setting.value instanceof Enum || setting.value instanceof ModeValue) {
			String label = "";
			// A value cannot be both an Enum and a ModeValue, so at most one assignment applies;
			// otherwise the label stays empty.
			if (setting.value instanceof Enum) {
				label = ((Enum) setting.value).name();
			}
			if (setting.value instanceof ModeValue) {
				label = ((ModeValue) setting.value).getName();
			}
			String labelFormat = String.format("Mode: %s%s", ChatColor.GRAY, label);
			switch (context.themeSetting.value) {
				case Pandora:
					GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
							GuiStyle.getTheme().themed(0xFFBB00FF));
					break;
				case Spirit:
					GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
							GuiStyle.getTheme().themed(0xFF00BBFF));
					break;
				case Sunrise:
					GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
							GuiStyle.getTheme().themed(0xFFFFFF00));
					break;
				case Custom:
					GuiStyle.getFont().drawString(labelFormat, x + 2 + animOffset, y + columnWidth * i + 2,
							GuiStyle.getTheme().themed(Colors.accent()));
					break;
				default:
					break;
			}
		}
	}

	public Module getParent() {
		return parent;
	}

	/**
	 * Returns null with no module attached; otherwise builds a new sorted list each call, so row
	 * indexes match only while the settings and their visibility stay unchanged.
	 */
	public ArrayList<Setting> getItems() {
		if (parent == null) {
			return null;
		}

		return sortItems(Launcher.getSettingsManager().getSettings(parent));
	}

	// Visible settings only: modes first, then numbers, then toggles
	public static ArrayList<Setting> sortItems(ArrayList<Setting> setting) {
		// Three passes over the whole input keep the input order within each group; hidden
		// settings and values of any other type are dropped, and an empty input gives an empty
		// list.
		ArrayList<Setting> tempSetting = new ArrayList<Setting>();
		for (Setting s : setting) {
			if (s.visible && (s.value instanceof Enum || s.value instanceof ModeValue)) {
				tempSetting.add(s);
			}
		}
		for (Setting s : setting) {
			if (s.visible && (s.value instanceof Double || s.value instanceof Integer || s.value instanceof Float)) {
				tempSetting.add(s);
			}
		}
		for (Setting s : setting) {
			if (s.visible && (s.value instanceof Boolean)) {
				tempSetting.add(s);
			}
		}
		return tempSetting;
	}

	public Setting getSelected() {
		// Reads the context's index directly; an index outside the list makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return getItems().get(context.subSettingIndex);
	}

	public void increment() {
		if (getSelected() instanceof NumberSetting) {
			NumberSetting selected = (NumberSetting) getSelected();
			// Steps by 1 when maximum is 0.0, else by 0.1, then rounds to one decimal so floating
			// drift does not build up: 1.2 + 0.1 is 1.3000000000000003, times 10 rounds to 13,
			// giving 1.3.
			selected.setValue((Math.round((selected.getValue() + (selected.maximum == 0.0 ? 1 : 0.1)) * 10d) / 10d));
		}
		// The refresh runs even when the selection is not a number.
		Launcher.getUpdater().refresh();
	}

	public void decrement() {
		if (getSelected() instanceof NumberSetting) {
			NumberSetting selected = (NumberSetting) getSelected();
			// Mirror of increment, subtracting the step with the same one-decimal rounding.
			selected.setValue((Math.round((selected.getValue() - (selected.maximum == 0.0 ? 1 : 0.1)) * 10d) / 10d));
		}
		Launcher.getUpdater().refresh();
	}

	public void cycleValue() {
		// Each check re-fetches the selection, so a flipped boolean is still a Boolean and matches
		// none of the later checks.
		if (getSelected().value instanceof Boolean) {
			Setting selected = getSelected();
			getSelected().value = !(boolean) selected.value;
		}
		if (getSelected().value instanceof Enum) {
			Setting selected = getSelected();
			// The next constant follows the current value's position, which the static modeIndex
			// shared by all renderers is first set to. With 3 constants, index 2 wraps to 0.
			modes = (Enum[]) ((Enum) selected.value).getClass().getEnumConstants();
			modeIndex = ((Enum) selected.value).ordinal();
			if (modeIndex < modes.length - 1) {
				modeIndex++;
			} else {
				modeIndex = 0;
			}
			selected.value = modes[modeIndex];
		}
		if (getSelected().value instanceof ModeValue) {
			Setting selected = getSelected();
			ModeCycler modeCycler = ModeCycler.getInstance();
			// The three-way rotation acts on ModeCycler's singleton setting: first to second,
			// second to third, third back to first; a value matching none is left unchanged.
			if (modeCycler.setting.value.equals(modeCycler.first)) {
				modeCycler.setting.value = modeCycler.second;
			} else if (modeCycler.setting.value.equals(modeCycler.second)) {
				modeCycler.setting.value = modeCycler.third;
			} else if (modeCycler.setting.value.equals(modeCycler.third)) {
				modeCycler.setting.value = modeCycler.first;
			}
			// After the rotation, cycleValue is called on the cycler's first value.
			modeCycler.first.cycleValue();
		}
		Launcher.getUpdater().refresh();
	}

	/** The module whose settings are listed. */
	public Module getNode() {
		return parent;
	}

	/**
	 * getChildren, getTitle, select, previous and next simply forward to getItems, getSelected,
	 * cycleValue, increment and decrement.
	 */
	public ArrayList<Setting> getChildren() {
		return getItems();
	}

	public Setting getTitle() {
		return getSelected();
	}

	public void select() {
		cycleValue();
	}

	/** Up while editing a value: raises it. */
	public void previous() {
		increment();
	}

	/** Down while editing a value: lowers it. */
	public void next() {
		decrement();
	}
}
