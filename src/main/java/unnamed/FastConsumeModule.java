package unnamed;

/**
 * Eats, drinks and draws bows faster. It holds the settings the "fastconsume" command changes.
 */
public class FastConsumeModule extends Module {
    public final Setting<Boolean> bowSetting = new Setting<>(this, "Bows", false);
    public final DelaySetting delaySetting = new DelaySetting(this, "Delay", 0, 0, 20);

    public FastConsumeModule() {
        super("FastConsume", 0, 0xFFAA00, Category.PLAYER, "Eats, drinks and draws bows faster.", new String[] {"fastconsume", "fc"}, true);
        CommandManager.commands.add(new FastConsumeCommand(this, "FastConsume", "Sets what FastConsume speeds up.",
                "fastconsume <bows|delay <number|reset|actual>|values>", "fastconsume", "fc"));
    }

    /**
     * Called by the command before it reads its arguments, with a value taken from the player;
     * nothing in the client says what it is for, so it changes nothing.
     */
    static void access$000(FastConsumeModule module, Object value) {
    }

    /** Reports the delay's current value. */
    public void applyDelay(DelaySetting setting) {
        ClientUtils.sendSetting(this.getName(), setting.getName(), setting);
    }

    /** Puts every setting back to the value the module starts with. */
    public void resetAll() {
        this.bowSetting.value = false;
        this.delaySetting.reset();
    }
}
