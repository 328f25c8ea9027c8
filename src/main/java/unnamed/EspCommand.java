/*
 * Parses one ESP subcommand word from args[1] and updates the shared EspModule settings. Mode
 * words set the render mode, entity words flip one boolean flag, and "values" calls resetValues.
 * Each mode or flag change is then reported through ChatUtil.apply with its setting.
 */
package unnamed;

class EspCommand extends Command {

	final EspModule settings;

	EspCommand(EspModule settings, String nameIn, String description, String usage, String... aliasIn) {
		super(nameIn, description, usage, aliasIn);
		this.settings = settings;
	}

	@Override
	public void execute(String command, String[] args) {
		// Indexing args[1] needs at least two entries, and lowercasing makes "BOX" and "box" match
		// alike.
		switch (args[1].toLowerCase()) {
			case "b":
			case "box":
			{
				settings.mode.value = EspMode.BOX;
				ChatUtil.apply("ESP", "Mode", settings.mode);
				break;
			}
			case "l":
			case "o":
			case "lemon":
			case "outline":
			{
				settings.mode.value = EspMode.LEMON;
				ChatUtil.apply("ESP", "Mode", settings.mode);
				break;
			}
			case "n":
			case "normal":
			case "standard":
			{
				settings.mode.value = EspMode.NORMAL;
				ChatUtil.apply("ESP", "Mode", settings.mode);
				break;
			}
			case "a":
			case "animals":
			{
				// This toggles rather than sets, so sending "a" twice restores the previous value.
				settings.animals.value = !settings.animals.value;
				ChatUtil.apply("ESP", "Animals", settings.animals);
				break;
			}
			case "i":
			case "items":
			{
				settings.items.value = !settings.items.value;
				ChatUtil.apply("ESP", "Items", settings.items);
				break;
			}
			case "m":
			case "mobs":
			case "monsters":
			{
				settings.monsters.value = !settings.monsters.value;
				ChatUtil.apply("ESP", "Monsters", settings.monsters);
				break;
			}
			case "p":
			case "players":
			{
				settings.players.value = !settings.players.value;
				ChatUtil.apply("ESP", "Players", settings.players);
				break;
			}
			case "values": {
				// Unlike the other cases, this one reports nothing through ChatUtil.apply.
				settings.resetValues();
				break;
			}
			default:
			{
				// Any unmatched word lands here, including an empty string.
				ChatUtil.showUsage(increment());
			}
		}
	}
}
