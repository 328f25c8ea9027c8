/*
 * Minecart carrying command-block logic whose command text and last output are mirrored into data
 * watcher slots 23 and 24. Loading from NBT pushes the logic's state into those slots.
 * onDataWatcherUpdate copies changed slots back into the logic, so both sides stay in step. A
 * powered pulse triggers the command at most once every 4 ticks.
 */
package unnamed;

public class MinecartCommandBlock extends EntityMinecart {

	private final CommandBlockLogic logic = new MinecartCommandLogic(this);
	private int lastPulseTick = 0;

	public MinecartCommandBlock(World worldIn) {
		super(worldIn);
	}

	public MinecartCommandBlock(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	@Override
	protected void initDataSlots() {
		super.initDataSlots();
		// 23: command text, 24: last output
		this.getDataWatcher().registerDataWatcher(23, "");
		this.getDataWatcher().registerDataWatcher(24, "");
	}

	@Override
	protected void readFromNbt(NbtCompound compound) {
		super.readFromNbt(compound);
		this.logic.readFromNbt(compound);
		// Refreshes both slots after loading so the watcher matches the restored logic instead of
		// the empty defaults.
		this.getDataWatcher().updateObject(23, this.getLogic().getCommand());
		this.getDataWatcher().updateObject(24, CommandUtil.serialize(this.getLogic().getLastOutput()));
	}

	@Override
	protected void writeToNbt(NbtCompound compound) {
		super.writeToNbt(compound);
		this.logic.writeToNbt(compound);
	}

	@Override
	public MinecartType getEntityType() {
		return MinecartType.COMMAND_BLOCK;
	}

	@Override
	public BlockState getBehavior() {
		return Blocks.COMMAND_BLOCK.getDefaultState();
	}

	public CommandBlockLogic getLogic() {
		return this.logic;
	}

	@Override
	public void tryPulse(int x, int y, int z, boolean powered) {
		// With lastPulseTick starting at 0, a powered pulse at tick 2 is ignored and one at tick 4
		// fires. After that, the next pulse can fire no earlier than tick 8.
		if (powered && this.ticksExisted - this.lastPulseTick >= 4) {
			this.getLogic().trigger(this.world);
			this.lastPulseTick = this.ticksExisted;
		}
	}

	@Override
	public boolean interact(Player player) {
		this.logic.interact(player);
		return false;
	}

	@Override
	public void onDataWatcherUpdate(int id) {
		super.onDataWatcherUpdate(id);
		if (id == 24) {
			try {
				this.logic.setLastOutput(CommandUtil.deserialize(this.getDataWatcher().getString(24)));
			}
			catch (Throwable e) {
				// an unreadable output is ignored
			}
		}
		else if (id == 23) {
			// The slot string replaces the logic's command text directly.
			this.logic.setCommand(this.getDataWatcher().getString(23));
		}
	}
}
