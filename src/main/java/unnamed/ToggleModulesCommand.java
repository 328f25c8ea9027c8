/*
 * A chat command that turns back on every disabled module of the owning registry and reports the
 * outcome in chat.
 */
package unnamed;

class ToggleModulesCommand extends Command
{

    final ModuleRegistry owner;

    ToggleModulesCommand(ModuleRegistry owner, String label, String syntax, String description, boolean enabled,
            String... aliases)
    {
        super(label, syntax, description, enabled, aliases);
        this.owner = owner;
    }

    @Override
    public void execute(String alias, String[] args)
    {
        // An empty registry gets its own message and returns before the loop.
        if (this.owner.modules.isEmpty())
        {
            ChatUtil.sendMessage("No modules to turn back on.");
            return;
        }
        for (Module module : owner.modules)
        {
            // Enabled modules are skipped, so running the command again leaves them on.
            if (!module.isEnabled())
            {
                module.toggle();
            }
        }
        // Sent whenever the registry is non-empty, even when every module was already enabled.
        ChatUtil.sendMessage("Toggled modules back on.");
    }

}
