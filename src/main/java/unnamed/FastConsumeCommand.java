package unnamed;

class FastConsumeCommand extends Command
{
    final FastConsumeModule settings;
    
    FastConsumeCommand(final FastConsumeModule settings, final String name, final String usage, final String description, final String... aliases) {
        super(name, usage, description, aliases);
        this.settings = settings;
    }
    
    @Override
    public void execute(final String command, final String[] args) {
        // This runs before any argument is read, so it happens even when the sub-command is then
        // rejected with usage.
        FastConsumeModule.access$000(this.settings, GameClient.getPlayer().getHeldItem());
        // Index 1 is the sub-command; index 0 is not read here.
        final String sub = args[1];
        String extra = "";
        // Without a third element, extra stays empty, and the delay branch below parses that empty
        // value.
        try {
            extra = args[2];
        }
        catch (Exception ex) {}
        String lowerCase = sub.toLowerCase();
        // Each case checks the hash and then equals, so a different word with the same hash still
        // falls to usage.
        switch (lowerCase.hashCode()) {
            case -823812830: {
                if (!lowerCase.equals("values")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                // "values" resets everything and returns before the delay handling.
                this.settings.resetAll();
                return;
            }
            case 98: {
                if (!lowerCase.equals("b")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                // "b", "bow" and "bows" flip the flag and push it under "FastConsume"/"Bows"; a
                // second call flips it back.
                this.settings.bowSetting.value = !this.settings.bowSetting.value;
                ClientUtils.updateSetting("FastConsume", "Bows", this.settings.bowSetting);
                return;
            }
            case 100: {
                if (!lowerCase.equals("d")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                // Only the delay cases break out of the switch; every other path has already
                // returned.
                break;
            }
            case 66986: {
                if (!lowerCase.equals("Bow")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                this.settings.bowSetting.value = !this.settings.bowSetting.value;
                ClientUtils.updateSetting("FastConsume", "Bows", this.settings.bowSetting);
                return;
            }
            case 97738: {
                if (!lowerCase.equals("bow")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                this.settings.bowSetting.value = !this.settings.bowSetting.value;
                ClientUtils.updateSetting("FastConsume", "Bows", this.settings.bowSetting);
                return;
            }
            case 2076681: {
                if (!lowerCase.equals("Bows")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                this.settings.bowSetting.value = !this.settings.bowSetting.value;
                ClientUtils.updateSetting("FastConsume", "Bows", this.settings.bowSetting);
                return;
            }
            case 3029993: {
                if (!lowerCase.equals("bows")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                this.settings.bowSetting.value = !this.settings.bowSetting.value;
                ClientUtils.updateSetting("FastConsume", "Bows", this.settings.bowSetting);
                return;
            }
            case 65915235: {
                if (!lowerCase.equals("Delay")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                break;
            }
            case 95467907: {
                if (!lowerCase.equals("delay")) {
                    ClientUtils.sendUsage(this.getIncrement());
                    return;
                }
                break;
            }
            default: {
                ClientUtils.sendUsage(this.getIncrement());
                return;
            }
        }
        // delay sub-command: "reset", "actual" or a number
        final String option = extra;
        // The option is matched case-sensitively, since extra is never lowercased. "reset" gives 0
        // and "actual" gives 2. Anything else, including the empty default, stays 1 and is parsed
        // as an integer; "delay 5" sets 5.
        int level = 1;
        switch (option.hashCode()) {
            case 108404047: {
                if (option.equals("reset")) {
                    level = 0;
                    break;
                }
                break;
            }
            case -1422939762: {
                if (option.equals("actual")) {
                    level = 2;
                    break;
                }
                break;
            }
        }
        switch (level) {
            case 0: {
                this.settings.delaySetting.reset();
                break;
            }
            case 1: {
                final int delay = Integer.parseInt(extra);
                this.settings.delaySetting.setDelay(delay);
                // Only the numeric path pushes an update; reset and actual change the setting
                // without calling updateSetting.
                ClientUtils.updateSetting("FastConsume", "Delay", this.settings.delaySetting);
                break;
            }
            case 2: {
                this.settings.applyDelay(this.settings.delaySetting);
                break;
            }
        }
    }
}
