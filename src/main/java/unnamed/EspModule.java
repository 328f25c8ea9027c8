package unnamed;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

/**
 * Shows entities through walls. It holds the settings the "esp" command changes: how entities are
 * drawn and which kinds are shown.
 */
public class EspModule extends Module {
    public final ModeValue<EspMode> mode = new ModeValue<>(this, "Mode", EspMode.BOX);
    public final Setting<Boolean> players = new Setting<>(this, "Players", true);
    public final Setting<Boolean> monsters = new Setting<>(this, "Monsters", false);
    public final Setting<Boolean> animals = new Setting<>(this, "Animals", false);
    public final Setting<Boolean> items = new Setting<>(this, "Items", false);

    public EspModule() {
        super("ESP", 0, 0xFF5555, Category.RENDER, "Shows entities through walls.", new String[] {"esp"}, true);
        CommandManager.commands.add(new EspCommand(this, "ESP", "Sets how ESP draws and what it shows.",
                "esp <box|outline|normal|players|monsters|animals|items|values>", "esp"));
    }

    /**
     * While the world is drawn: a box (OutlineRenderer.drawBoundingBox) round each entity of the
     * kinds shown other than the one the view is seen from, its edges and cross lines in the box
     * mode, its wire frame over faces in the outline mode; the normal mode draws nothing over the
     * entities' own look.
     */
    @EventTarget
    public void onRender(RenderEvent event) {
        if (this.mode.value == EspMode.NORMAL) {
            return;
        }
        Entity viewer = this.mc.getRenderViewEntity();
        for (Entity entity : new ArrayList<>(GameClient.getWorld().loadedEntityList)) {
            if (entity != viewer && this.shows(entity)) {
                OutlineRenderer.drawBoundingBox(entity, event.getPartialTicks(), this.mode.value == EspMode.BOX);
            }
        }
        // drawBoundingBox leaves GL's lighting on; the rest of the world is drawn without it.
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    /** Whether the entity is of a kind the settings show: players, monsters, animals, items. */
    public boolean shows(Entity entity) {
        return entity instanceof Player ? this.players.value
                : entity instanceof Monster ? this.monsters.value
                : entity instanceof Animal ? this.animals.value
                : entity instanceof EntityItem && this.items.value;
    }

    /** Puts every setting back to the value the module starts with. */
    public void resetValues() {
        this.mode.value = EspMode.BOX;
        this.players.value = true;
        this.monsters.value = false;
        this.animals.value = false;
        this.items.value = false;
    }
}
