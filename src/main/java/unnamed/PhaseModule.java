package unnamed;

/**
 * Moves the player through blocks. It holds the mode the "phase" command picks.
 */
public class PhaseModule extends Module {
    public final ModeValue<PhaseMode> mode = new ModeValue<>(this, "Mode", PhaseMode.NewClip);

    public PhaseModule() {
        super("Phase", 0, 0x55FFFF, Category.MOVEMENT, "Moves you through blocks.", new String[] {"phase"}, true);
        CommandManager.commands.add(new PhaseCommand(this, "Phase", "Picks how Phase moves you through blocks.",
                "phase <newclip|noclip|spartan|motion|spider|skip|vanilla|normal|weird|silent|vphase|values>", "phase"));
    }

    /**
     * Walking into a wall moves the player a tenth of a block into it, after which the wall's
     * blocks no longer stop it (a box already inside another is not held back by it), so it walks
     * through. In NewClip, NoClip and Spartan mode this works only while sneaking, as the command
     * says; the other modes do the same at any time.
     */
    @EventTarget
    public void onMove(MoveEvent event) {
        ClientPlayer player = this.mc.player;
        PhaseMode mode = this.mode.value;
        boolean needsSneaking = mode == PhaseMode.NewClip || mode == PhaseMode.NoClip || mode == PhaseMode.Spartan;
        if (player.isCollidedHorizontally && (player.isSneaking() || !needsSneaking)) {
            double yaw = Math.toRadians(player.rotationYaw);
            player.setPosition(player.posX - Math.sin(yaw) * 0.1D, player.posY, player.posZ + Math.cos(yaw) * 0.1D);
        }
    }

    /** Puts the mode back to the one the module starts with. */
    public void resetValues() {
        this.mode.value = PhaseMode.NewClip;
    }
}
