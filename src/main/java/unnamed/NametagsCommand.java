/*
 * Handles the nametags chat command. The second argument names an option, matched
 * case-insensitively against several aliases, and most options flip a boolean setting on the
 * module and echo its new state through CommandHelper. The scale option also reads a third
 * argument, and an unrecognised option prints the usage text.
 */
package unnamed;

class NametagsCommand extends Command {
    final NametagsModule module;

    NametagsCommand(NametagsModule nametagsModule, String s, String s1, String s2, String... strings) {
        super(s, s1, s2, strings);
        this.module = nametagsModule;
    }

    @Override
    public void execute(String label, String[] args) {
        // Read without a length check, so fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        String s = args[1];
        String sideArg = "";
        // The third argument is optional; if it is absent, sideArg stays empty.
        try {
            sideArg = args[2];
        } catch (Exception exception) {
            // no third argument given
        }
        switch (s.toLowerCase()) {
            case "health":
            case "hp":
            case "h": {
                module.healthSetting.value = !module.healthSetting.value;
                CommandHelper.sendSetting("Nametags", "Health", module.healthSetting);
                break;
            }
            case "stuff":
            case "a":
            case "armor": {
                module.armourSetting.value = !module.armourSetting.value;
                CommandHelper.sendSetting("Nametags", "Armour", module.armourSetting);
                break;
            }
            case "invisibles":
            case "invis":
            case "i": {
                module.invisiblesSetting.value = !module.invisiblesSetting.value;
                CommandHelper.sendSetting("Nametags", "Invisibles", module.invisiblesSetting);
                break;
            }
            case "scale":
            case "size":
            case "s": {
                // These subcommands are matched case-sensitively, unlike the option name above.
                switch (sideArg) {
                    case "actual": {
                        module.setActual(module.sizeSetting);
                        break;
                    }
                    case "reset": {
                        module.sizeSetting.getIncrement();
                        break;
                    }
                    default: {
                        // Any value other than actual or reset must parse as an integer. A missing
                        // third argument leaves sideArg empty, so parseInt throws a
                        // NumberFormatException that this method does not catch.
                        int value = Integer.parseInt(sideArg);
                        module.sizeSetting.setValue(value);
                        CommandHelper.sendSetting("Nametags", "Size", module.sizeSetting);
                    }
                }
                break;
            }
            case "values":
                module.toggleValues();
                break;
            case "damage":
            case "dmg":
            case "d": {
                module.damageSetting.value = !module.damageSetting.value;
                CommandHelper.sendSetting("Nametags", "Damage", module.damageSetting);
                break;
            }
            default: {
                CommandHelper.sendUsage(this.getUsage());
            }
        }
    }
}
