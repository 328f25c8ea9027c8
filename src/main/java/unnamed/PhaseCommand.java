package unnamed;

class PhaseCommand extends Command {
    final PhaseModule settings;

    PhaseCommand(PhaseModule settings,
                 String name, String description, String usage,
                 String... aliases) {
        super(name, description, usage, aliases);
        this.settings = settings;
    }

    @Override
    public void execute(String label, String[] args) {
        switch (args[1].toLowerCase()) {
            case "newclip": case "nclip": {
                settings.mode.value = PhaseMode.NewClip;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "noclip": case "noc": case "nc": {
                settings.mode.value = PhaseMode.NoClip;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "values": case "actual": {
                settings.resetValues();
                break;
            }
            case "spartan": case "spa": {
                settings.mode.value = PhaseMode.Spartan;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "motion": case "m": {
                settings.mode.value = PhaseMode.Motion;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "spider": case "sp": {
                settings.mode.value = PhaseMode.Spider;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "skip": case "hcf": {
                settings.mode.value = PhaseMode.Skip;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "vanilla": case "v":{
                settings.mode.value = PhaseMode.Vanilla;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "normal": case "norm": {
                settings.mode.value = PhaseMode.Normal;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "weird": case "w": {
                settings.mode.value = PhaseMode.Weird;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "silent": case "s": {
                settings.mode.value = PhaseMode.Silent;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "vphase": {
                settings.mode.value = PhaseMode.vPhase;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            default: {
                ChatUtils.sendMessage(getIncrement());
            }
        }
    }
}
