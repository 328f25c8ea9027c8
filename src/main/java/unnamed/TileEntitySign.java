/*
 * Holds a sign's four text lines and its command stats, and saves them to NBT, loads them back,
 * and sends them to clients in an update packet. A loaded sign becomes non-editable until
 * setEditable(true) is called. Clearing editability also forgets the editor. activate runs the
 * command of every line whose click event is RUN_COMMAND, with the player wrapped as the source.
 */
package unnamed;

import com.google.gson.JsonParseException;

public class TileEntitySign extends TileEntity
{
    /**
     * All four lines start as empty text, so saving and sending never meet a null slot unless one
     * is assigned later.
     */
    public final ChatComponent[] lines = new ChatComponent[] {new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
    public int        editLine  = -1;
    private boolean   editable  = true;
    private Player       editor;
    final CommandStats        syncHelper = new CommandStats();
    
    @Override
    public void writeToNBT(final NbtCompound compound) {
        super.writeToNBT(compound);
        for (int i = 0; i < 4; ++i) {
            final String json = ChatSerializer.toJson(this.lines[i]);
            // Keys are one-based, Text1 to Text4, and readFromNBT uses the same keys.
            compound.setString(new StringBuilder().append("Text").append(i + 1).toString(), json);
        }
        this.syncHelper.writeStatsToNBT(compound);
    }
    
    @Override
    public void readFromNBT(final NbtCompound compound) {
        this.editable = false;
        super.readFromNBT(compound);
        final SignEntity sender = new SignEntity(this);
        for (int i = 0; i < 4; ++i) {
            final String text = compound.getString(new StringBuilder().append("Text").append(i + 1).toString());
            // Valid JSON is processed against the sign. If processing throws, the parsed component
            // is kept unchanged. Text that is not JSON becomes a plain text line.
            try {
                final ChatComponent component = ChatSerializer.fromJson(text);
                try {
                    this.lines[i] = ChatComponentProcessor.processComponent(sender, component, null);
                }
                catch (FormattedException x) {
                    this.lines[i] = component;
                }
            }
            catch (JsonParseException throwable) {
                this.lines[i] = new TextComponent(text);
            }
        }
        this.syncHelper.readStatsFromNBT(compound);
    }
    
    @Override
    public Packet getDescriptionPacket() {
        final ChatComponent[] array = new ChatComponent[4];
        // The packet gets its own array, so later reassigning a slot of lines does not change it,
        // though the components themselves are shared.
        System.arraycopy(this.lines, 0, array, 0, 4);
        return new UpdateSignPacket(this.world, this.pos, array);
    }
    
    public boolean isEditable() {
        return this.editable;
    }
    
    public void setEditable(final boolean editable) {
        if (!(this.editable = editable)) {
            this.editor = null;
        }
    }
    
    public void setEditor(final Player player) {
        this.editor = player;
    }
    
    public Player getEditor() {
        return this.editor;
    }
    
    public boolean activate(final Player player) {
        final SignEntityWrapper sender = new SignEntityWrapper(this, player);
        for (int i = 0; i < this.lines.length; ++i) {
            final Style style = (this.lines[i] == null) ? null : this.lines[i].getChatStyle();
            if (style != null && style.getClickEvent() != null) {
                final ClickEvent clickEvent = style.getClickEvent();
                if (clickEvent.getAction() == ClickAction.RUN_COMMAND) {
                    // Every matching line runs, in order from top to bottom, and the result is
                    // true even when none do.
                    GameServer.getServer().getCommandManager().executeCommand(sender, clickEvent.getValue());
                }
            }
        }
        return true;
    }
    
    public CommandStats getSyncHelper() {
        return this.syncHelper;
    }
}
