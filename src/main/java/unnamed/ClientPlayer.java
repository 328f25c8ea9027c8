package unnamed;

/**
 * The player this client controls, signed in with the client's session: it moves by the keys held
 * (its movement input) and tells the server what it does through the client's connection: each
 * tick its position and look, and its sneaking, sprinting and swings. Each tick it posts the add-on
 * layer's UpdateEvent; a MoveEvent with the motion it is about to move by, which handlers may
 * change; and around the position packet a PreMotionEvent, whose position, look and ground flag
 * the packet carries (cancelled, nothing is sent), and a PostMotionEvent with the packet sent.
 */
public class ClientPlayer extends AbstractClientPlayer {
    public final ClientConnection connection;
    private final GameClient client;
    private final StatTracker statWriter;
    /** The movement keys held this tick. */
    public MovementInput movementInput;
    /** Where the first-person arm points: it follows the view, closing half the gap each tick. */
    public float renderArmYaw;
    public float renderArmPitch;
    public float prevRenderArmYaw;
    public float prevRenderArmPitch;

    public ClientPlayer(GameClient client, World world, ClientConnection connection, StatTracker statWriter) {
        super(world, client.getSession().getProfile());
        this.client = client;
        this.connection = connection;
        this.statWriter = statWriter;
        this.movementInput = new KeyboardMovementInput(client.gameSettings);
    }

    public boolean isInCreativeMode() {
        return this.isCreative();
    }

    public void destroyItem() {
        this.destroyCurrentEquippedItem();
    }

    /** The record of this player's statistics. */
    public StatTracker getStats() {
        return this.statWriter;
    }

    /** Sends a chat line (or a command, starting with "/") to the server. */
    public void sendChatMessage(String message) {
        this.connection.sendPacket(new ChatPacket(message));
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    /**
     * Until the server has sent the chunk the player stands in, the player stays where it was put
     * (with no ground under it, it would fall out of the world).
     */
    @Override
    public void onUpdate() {
        if (this.world.getChunk(new BlockPos(this.posX, 0.0D, this.posZ)).isEmpty()) {
            return;
        }
        EventManager.call(new UpdateEvent());
        super.onUpdate();
        this.prevRenderArmYaw = this.renderArmYaw;
        this.prevRenderArmPitch = this.renderArmPitch;
        this.renderArmYaw += (this.rotationYaw - this.renderArmYaw) * 0.5F;
        this.renderArmPitch += (this.rotationPitch - this.renderArmPitch) * 0.5F;
        this.onUpdateWalkingPlayer();
    }

    /** What the server was last told of the player. */
    private double lastReportedPosX;
    private double lastReportedPosY;
    private double lastReportedPosZ;
    private float lastReportedYaw;
    private float lastReportedPitch;
    private boolean serverSneakState;
    private boolean serverSprintState;
    /** Ticks since the position was last sent; the 20th sends it unchanged. */
    private int positionUpdateTicks;
    /** Ticks left in which pressing forward again starts a sprint. */
    private int sprintToggleTimer;

    /**
     * Steers by the movement input: slowed to a fifth while using an item (unless NoSlow is on);
     * a double tap of forward, or forward with the sprint key, sprints while the player is not
     * hungry (food above 6); flying, jump rises and sneak sinks.
     */
    @Override
    public void onLivingUpdate() {
        if (this.sprintToggleTimer > 0) {
            --this.sprintToggleTimer;
        }
        boolean wasForward = this.movementInput.y >= 0.8F;
        this.movementInput.reset();
        if (this.isUsingItem() && !this.isRiding() && !ClientEngine.getModules().isEnabled("NoSlow")) {
            this.movementInput.x *= 0.2F;
            this.movementInput.y *= 0.2F;
            this.sprintToggleTimer = 0;
        }
        boolean forward = this.movementInput.y >= 0.8F;
        boolean canSprint = this.getFoodLevel() > 6 || this.capabilities.mayfly;
        if (forward && !this.isSprinting() && canSprint && !this.isUsingItem()) {
            if (this.client.gameSettings.sprintKey.isDown() || this.onGround && !wasForward && this.sprintToggleTimer > 0) {
                this.setSprinting(true);
            } else if (this.onGround && !wasForward) {
                this.sprintToggleTimer = 7;
            }
        }
        if (this.isSprinting() && (!forward || this.isCollidedHorizontally || !canSprint)) {
            this.setSprinting(false);
        }
        if (this.capabilities.isFlying) {
            float climb = this.capabilities.getFlySpeed() * 3.0F;
            this.motionY += (this.movementInput.jumping ? climb : 0.0F) - (this.movementInput.sneaking ? climb : 0.0F);
        }
        this.setSneaking(this.movementInput.sneaking);
        this.moveStrafing = this.movementInput.x;
        this.moveForward = this.movementInput.y;
        this.setJumping(this.movementInput.jumping && !this.capabilities.isFlying);
        this.jumpMovementFactor = this.isSprinting() ? 0.026F : 0.02F;
        super.onLivingUpdate();
    }

    /** Walks at the walking speed of the abilities, a third faster sprinting. */
    @Override
    public float getAIMoveSpeed() {
        return this.capabilities.getWalkSpeed() * (this.isSprinting() ? 1.3F : 1.0F);
    }

    /** Flying, the player keeps no gravity, moves at the fly speed and its rise or fall slows. */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        if (this.capabilities.isFlying && this.vehicle == null) {
            double motionY = this.motionY;
            float factor = this.jumpMovementFactor;
            this.jumpMovementFactor = this.capabilities.getFlySpeed() * (this.isSprinting() ? 2.0F : 1.0F);
            super.moveEntityWithHeading(strafe, forward);
            this.motionY = motionY * 0.6D;
            this.jumpMovementFactor = factor;
        } else {
            super.moveEntityWithHeading(strafe, forward);
        }
    }

    /** Moves by the motion the MoveEvent's handlers leave. */
    @Override
    public void move(double x, double y, double z) {
        MoveEvent event = EventManager.call(new MoveEvent(x, y, z));
        super.move(event.x, event.y, event.z);
    }

    /** Swings the arm, and tells the server. */
    @Override
    public void swingItem() {
        super.swingItem();
        this.connection.sendPacket(new EmptyPacket());
    }

    /**
     * Tells the server of a change of sprinting or sneaking, then sends the player packet that
     * fits what changed since the last one (see the class comment): position and look, position
     * (moved more than 0.03 blocks, or 20 ticks since it was sent), look, or the ground flag alone.
     */
    public void onUpdateWalkingPlayer() {
        if (this.isSprinting() != this.serverSprintState) {
            this.serverSprintState = this.isSprinting();
            this.connection.sendPacket(new EntityActionPacket(this, this.serverSprintState ? ActionType.START_SPRINTING : ActionType.STOP_SPRINTING));
        }
        if (this.isSneaking() != this.serverSneakState) {
            this.serverSneakState = this.isSneaking();
            this.connection.sendPacket(new EntityActionPacket(this, this.serverSneakState ? ActionType.START_SNEAKING : ActionType.STOP_SNEAKING));
        }
        PreMotionEvent event = EventManager.call(new PreMotionEvent(this.posX, this.getBoundingBox().minY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround));
        if (event.isCancelled()) {
            return;
        }
        double dx = event.x - this.lastReportedPosX;
        double dy = event.y - this.lastReportedPosY;
        double dz = event.z - this.lastReportedPosZ;
        boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4D || ++this.positionUpdateTicks >= 20;
        boolean turned = event.yaw != this.lastReportedYaw || event.pitch != this.lastReportedPitch;
        Packet packet;
        if (moved && turned) {
            packet = new BoundedRegion(event.x, event.y, event.z, event.yaw, event.pitch, event.onGround);
        } else if (moved) {
            packet = new PlayerPosPacket(event.x, event.y, event.z, event.onGround);
        } else if (turned) {
            packet = new PlayerPositionPacket(event.yaw, event.pitch, event.onGround);
        } else {
            packet = new Region(event.onGround);
        }
        this.connection.sendPacket(packet);
        if (moved) {
            this.lastReportedPosX = event.x;
            this.lastReportedPosY = event.y;
            this.lastReportedPosZ = event.z;
            this.positionUpdateTicks = 0;
        }
        if (turned) {
            this.lastReportedYaw = event.yaw;
            this.lastReportedPitch = event.pitch;
        }
        EventManager.call(new PostMotionEvent(packet));
    }

    /**
     * Opens the screen of a window the server opened: a brewing stand's (its inventory is the
     * crafting-grid type BrewingStandGui takes), or else the chest screen, over the player's
     * inventory.
     */
    @Override
    public void displayGUI(Inventory inventory) {
        if (inventory instanceof CraftingInventory) {
            this.client.displayScreen(new BrewingStandGui(this.inventory, (CraftingInventory) inventory));
        } else {
            this.client.displayScreen(new ChestScreen(this.inventory, inventory));
        }
    }

    /**
     * Opens the window of a block that makes its own container, as the server opened it: a panel of
     * the container's slots (the tree has no screen art of its own for these).
     */
    @Override
    public void displayGui(Interactable object) {
        this.client.displayScreen(new ContainerScreen(object.createContainer(this.inventory, this)) {});
    }

    /** Opens the trade window the server opened with a merchant: its two payment slots and the result. */
    @Override
    public void displayTradeGui(Merchant merchant) {
        this.client.displayScreen(new ContainerScreen(new FurnaceContainer(this.inventory, merchant, this.world)) {});
    }

    /** Closes the open window and tells the server, which closes its container. */
    public void closeScreen() {
        this.connection.sendPacket(new ByteField(this.openContainer.windowId));
        this.closeScreenAndDropStack();
    }

    /**
     * Closes the open window's screen and goes back to the player's own container; the stack on
     * the cursor goes, as the server drops it.
     */
    public void closeScreenAndDropStack() {
        this.inventory.setCursorStack(null);
        this.openContainer = this.inventoryContainer;
        this.client.displayScreen(null);
    }

    /** Opens the horse's inventory screen. */
    @Override
    public void displayGUIHorse(Horse horse, Inventory inventory) {
        this.client.displayScreen(new HorseScreen(inventory, this.inventory, horse));
    }
}
