package unnamed;

class PhaseCommand extends Command {
    final PhaseModule settings;

    PhaseCommand(PhaseModule settings,
                 String name, String description, String usage,
                 String... aliases) {
        this.settings = settings;
        super(name, description, usage, aliases);
    }

    @Override
    public void execute(String label, String[] args) {
        switch (args[1].toLowerCase()) {
            case "newclip": case "nclip": {
                settings.mode.enabled = PhaseMode.NewClip;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "noclip": case "noc": case "nc": {
                settings.mode.enabled = PhaseMode.NoClip;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "values": case "actual": {
                settings.resetValues();
                break;
            }
            case "spartan": case "spa": {
                settings.mode.enabled = PhaseMode.Spartan;
                ChatUtils.sendMessage("Only works when sneaking");
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "motion": case "m": {
                settings.mode.enabled = PhaseMode.Motion;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            case "spider": case "sp": {
                settings.mode.enabled = PhaseMode.Spider;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "skip": case "hcf": {
                settings.mode.enabled = PhaseMode.Skip;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "vanilla": case "v":{
                settings.mode.enabled = PhaseMode.Vanilla;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "normal": case "norm": {
                settings.mode.enabled = PhaseMode.Normal;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "weird": case "w": {
                settings.mode.enabled = PhaseMode.Weird;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "silent": case "s": {
                settings.mode.enabled = PhaseMode.Silent;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }case "vphase": {
                settings.mode.enabled = PhaseMode.vPhase;
                ChatUtils.sendSettingMessage("Phase", "Mode", settings.mode);
                break;
            }
            default: {
                ChatUtils.sendMessage(getIncrement());
            }
        }
    }
}
