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

    /** Puts the mode back to the one the module starts with. */
    public void resetValues() {
        this.mode.value = PhaseMode.NewClip;
    }
}
