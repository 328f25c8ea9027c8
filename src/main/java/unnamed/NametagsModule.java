package unnamed;

/**
 * Draws larger name tags over players. It holds the settings the "nametags" command changes.
 */
public class NametagsModule extends Module {
    public final Setting<Boolean> healthSetting = new Setting<>(this, "Health", true);
    public final Setting<Boolean> armourSetting = new Setting<>(this, "Armour", true);
    public final Setting<Boolean> invisiblesSetting = new Setting<>(this, "Invisibles", false);
    public final Setting<Boolean> damageSetting = new Setting<>(this, "Damage", false);
    public final NumberSetting sizeSetting = new NumberSetting(this, "Size", 2, 1, 10, 0);

    public NametagsModule() {
        super("Nametags", 0, 0x55FF55, Category.RENDER, "Draws larger name tags over players.", new String[] {"nametags", "tags"}, true);
        CommandManager.commands.add(new NametagsCommand(this, "Nametags", "Sets what the name tags show.",
                "nametags <health|armor|invisibles|damage|size <number|reset|actual>|values>", "nametags", "tags"));
    }

    /** Reports the setting's current value. */
    public void setActual(NumberSetting setting) {
        ClientUtils.sendSetting(this.getName(), setting.getName(), setting);
    }

    /** Puts every setting back to the value the module starts with. */
    public void toggleValues() {
        this.healthSetting.value = true;
        this.armourSetting.value = true;
        this.invisiblesSetting.value = false;
        this.damageSetting.value = false;
        this.sizeSetting.reset();
    }
}
