/*
 * Holds the state of a command-block command source: command text, success count, custom name,
 * last output and command stats. execute sends the command to the server's command handler and
 * stores the returned success count. addOutput stores each message with a time prefix, then calls
 * updateCommandBlock. writeToNBT and readFromNBT persist the same fields. Subclasses supply
 * updateCommandBlock, getBlockType and writeExtraData.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CommandBlockLogic implements CommandSource {

    /**
     * One formatter shared by all instances, used to build the "[HH:mm:ss] " prefix in addOutput.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private int successCount;
    private boolean trackOutput = true;
    private ChatComponent lastOutput = null;
    private String command = "";
    private String customName = "@";
    private final CommandStats commandStats = new CommandStats();

    public CommandBlockLogic() {
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public ChatComponent getLastOutput() {
        return this.lastOutput;
    }

    public void writeToNBT(NbtCompound nbt) {
        nbt.setString("Command", this.command);
        nbt.setInteger("SuccessCount", this.successCount);
        nbt.setString("CustomName", this.customName);
        nbt.setBoolean("TrackOutput", this.trackOutput);

        // Last output is saved only when tracking is on, so a block with tracking off persists no
        // output.
        if (this.lastOutput != null && this.trackOutput) {
            nbt.setString("LastOutput", ChatSerializer.serialize(this.lastOutput));
        }

        this.commandStats.writeTo(nbt);
    }

    public void readFromNBT(NbtCompound nbt) {
        this.command = nbt.getString("Command");
        this.successCount = nbt.getInteger("SuccessCount");

        // Optional keys that are absent leave the field as it is, so a fresh block keeps "@" and
        // tracking on.
        if (nbt.hasKey("CustomName", 8)) {
            this.customName = nbt.getString("CustomName");
        }

        if (nbt.hasKey("TrackOutput", 1)) {
            this.trackOutput = nbt.getBoolean("TrackOutput");
        }

        // TrackOutput is read first, so the flag from this same compound decides whether
        // LastOutput is loaded.
        if (nbt.hasKey("LastOutput", 8) && this.trackOutput) {
            this.lastOutput = ChatSerializer.deserialize(nbt.getString("LastOutput"));
        }

        this.commandStats.readFrom(nbt);
    }

    @Override
    public boolean canUseCommand(int permissionLevel, String commandName) {
        // Grants any command at permission level 2 or below, whatever commandName is.
        return permissionLevel <= 2;
    }

    public void setCommand(String command) {
        this.command = command;
        // The count belonged to the previous command, so it starts again at zero.
        this.successCount = 0;
    }

    public String getCommand() {
        return this.command;
    }

    /**
     * Runs the command only when a server exists, has worlds and allows command blocks; otherwise
     * the success count becomes 0.
     */
    public void execute(World sender) {
        if (sender.isRemote) {
            this.successCount = 0;
        }

        GameServer server = GameServer.getServer();

        if (server != null && server.hasWorlds() && server.isCommandBlockEnabled()) {
            CommandHandler blockExecutor = server.getCommandManager();

            try {
                // Cleared first, so any output the command produces during this run replaces the
                // old output.
                this.lastOutput = null;
                this.successCount = blockExecutor.executeCommand(this, this.command);
            } catch (Throwable e) {
                // Any failure becomes a crash report whose details fetch the command and name
                // through callables when the report is written.
                CrashReport report = CrashReport.create(e, "Executing command block");
                CrashReportCategory category = report.addCategory("Command to be executed");
                category.addDetail("Command", new CommandBlockCommandCallable(this));
                category.addDetail("Name", new CommandBlockNameCallable(this));
                throw new ReportedException(report);
            }
        } else {
            this.successCount = 0;
        }
    }

    @Override
    public String getCommandSenderName() {
        return this.customName;
    }

    @Override
    public ChatComponent getDisplayName() {
        return new TextComponent(this.getCommandSenderName());
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public void addOutput(ChatComponent message) {
        // Output is stored only when tracking is on and the world exists and is not remote. For
        // example, a message at 12:05:09 becomes "[12:05:09] " followed by the message.
        if (this.trackOutput && this.getWorld() != null && !this.getWorld().isRemote) {
            this.lastOutput = (new TextComponent("[" + timeFormat.format(new Date()) + "] ")).append(message);
            this.updateCommandBlock();
        }
    }

    @Override
    public boolean isOutputAllowed() {
        GameServer server = GameServer.getServer();
        // Output is allowed when there is no server or no world; otherwise the first world's
        // commandBlockOutput game rule decides.
        return server == null || !server.hasWorlds() || server.worlds[0].getGameRules().getBoolean("commandBlockOutput");
    }

    @Override
    public void updateStats(CommandStatType sender, int i) {
        this.commandStats.update(this, sender, i);
    }

    public abstract void updateCommandBlock();

    public abstract int getBlockType();

    public abstract void writeExtraData(ByteBuf buf);

    public void setLastOutput(ChatComponent lastOutput) {
        this.lastOutput = lastOutput;
    }

    public void setTrackOutput(boolean b) {
        this.trackOutput = b;
    }

    public boolean isTrackOutput() {
        return this.trackOutput;
    }

    /**
     * Only creative players succeed; the editor opens only on the remote side, but true is
     * returned on both sides.
     */
    public boolean tryAttachTo(final Player player) {
        if (!player.capabilities.isCreativeMode) {
            return false;
        }

        if (player.getWorld().isRemote) {
            player.openCommandBlockEditor(this);
        }

        return true;
    }

    public CommandStats getCommandStats() {
        return this.commandStats;
    }

    /**
     * These trigger, stats, NBT and interact methods only forward to the methods above.
     */
    public void trigger(World world) {
        this.execute(world);
    }

    public boolean trigger(Player player) {
        return this.tryAttachTo(player);
    }

    public CommandStats getStats() {
        return this.getCommandStats();
    }

    public void readFromNbt(NbtCompound nbt) {
        this.readFromNBT(nbt);
    }

    public void writeToNbt(NbtCompound nbt) {
        this.writeToNBT(nbt);
    }

    public boolean interact(Player player) {
        return this.tryAttachTo(player);
    }
}
