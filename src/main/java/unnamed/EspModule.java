package unnamed;

/**
 * Shows entities through walls. It holds the settings the "esp" command changes: how entities are
 * drawn and which kinds are shown.
 */
public class EspModule extends Module {
    public final ModeValue<EspMode> mode = new ModeValue<>(this, "Mode", EspMode.BOX);
    public final Setting<Boolean> players = new Setting<>(this, "Players", true);
    public final Setting<Boolean> monsters = new Setting<>(this, "Monsters", false);
    public final Setting<Boolean> animals = new Setting<>(this, "Animals", false);
    public final Setting<Boolean> items = new Setting<>(this, "Items", false);

    public EspModule() {
        super("ESP", 0, 0xFF5555, Category.RENDER, "Shows entities through walls.", new String[] {"esp"}, true);
        CommandManager.commands.add(new EspCommand(this, "ESP", "Sets how ESP draws and what it shows.",
                "esp <box|outline|normal|players|monsters|animals|items|values>", "esp"));
    }

    /** Puts every setting back to the value the module starts with. */
    public void resetValues() {
        this.mode.value = EspMode.BOX;
        this.players.value = true;
        this.monsters.value = false;
        this.animals.value = false;
        this.items.value = false;
    }
}
