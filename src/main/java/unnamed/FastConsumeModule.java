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

    /**
     * Once the player has eaten or drunk (or, with Bows on, drawn a bow) for the delay's ticks,
     * the server is sent twenty more player packets at once: the server moves the player, and
     * with it the item's use, on a tick with each, so the use ends that much sooner.
     */
    @EventTarget
    public void onUpdate(UpdateEvent event) {
        ClientPlayer player = this.mc.player;
        ItemStack stack = player.getItemInUse();
        if (stack == null || stack.getItem() instanceof ItemBow && !this.bowSetting.value) {
            return;
        }
        if (stack.getMaxItemUseDuration() - player.getItemInUseCount() == (int) this.delaySetting.getValue()) {
            for (int i = 0; i < 20; i++) {
                this.mc.getNetwork().sendPacket(new Region(player.onGround));
            }
        }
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
