/*
 * Holds one trade (one or two input stacks, an output stack, a use count against a cap and an
 * experience flag) and saves and restores it as an NBT compound. Constructors chain down to the
 * five-argument one, which starts rewardExp at true. readNbt and writeNbt use the same keys, and
 * the last four methods forward to the getters under other names.
 */
package unnamed;

public class TradeOffer {
    private ItemStack buy;
    private ItemStack buyB;
    private ItemStack sell;
    private int uses;
    private int maxUses;
    private boolean rewardExp;

    public TradeOffer(NbtCompound nbt) {
        this.readNbt(nbt);
    }

    public TradeOffer(ItemStack buy, ItemStack buyB, ItemStack sell) {
        // New offers start unused with a cap of 7, the same cap readNbt falls back to.
        this(buy, buyB, sell, 0, 7);
    }

    public TradeOffer(ItemStack buy, ItemStack buyB, ItemStack sell, int uses, int maxUses) {
        this.buy = buy;
        this.buyB = buyB;
        this.sell = sell;
        this.uses = uses;
        this.maxUses = maxUses;
        this.rewardExp = true;
    }

    public TradeOffer(ItemStack buy, ItemStack sell) {
        // A null second input is what hasBuyB and writeNbt treat as a one-input trade.
        this(buy, null, sell);
    }

    public TradeOffer(ItemStack buy, Item sellValue) {
        this(buy, new ItemStack(sellValue));
    }

    public ItemStack getBuy() {
        return this.buy;
    }

    public ItemStack getBuyB() {
        return this.buyB;
    }

    public boolean hasBuyB() {
        return this.buyB != null;
    }

    public ItemStack getSell() {
        return this.sell;
    }

    public int getUses() {
        return this.uses;
    }

    public int getMaxUses() {
        return this.maxUses;
    }

    public void incrementUses() {
        this.uses += 1;
    }

    public void increaseMaxUses(int i) {
        this.maxUses += i;
    }

    public boolean isMaxedOut() {
        // Using >= keeps the offer maxed out even after incrementUses pushes uses past the cap,
        // e.g. uses 8 with maxUses 7.
        return this.uses >= this.maxUses;
    }

    public void markFullyUsed() {
        this.uses = this.maxUses;
    }

    public boolean getRewardExp() {
        return this.rewardExp;
    }

    public void readNbt(NbtCompound nbt) {
        this.buy = ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("buy"));
        this.sell = ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("sell"));
        // When this key is absent, buyB keeps its earlier value, which is null only for an offer
        // built by the NBT constructor; uses behaves the same way below.
        if (nbt.hasKey("buyB", 10)) {
            this.buyB = ItemStack.loadItemStackFromNBT(nbt.getCompoundTag("buyB"));
        }

        if (nbt.hasKey("uses", 99)) {
            this.uses = nbt.getInt("uses");
        }

        if (nbt.hasKey("maxUses", 99)) {
            this.maxUses = nbt.getInt("maxUses");
        } else {
            this.maxUses = 7;
        }

        if (nbt.hasKey("rewardExp", 1)) {
            this.rewardExp = nbt.getBoolean("rewardExp");
        } else {
            this.rewardExp = true;
        }

    }

    public NbtCompound writeNbt() {
        NbtCompound nbt = new NbtCompound();
        // buy and sell are written unconditionally, so both must be non-null; buyB is omitted when
        // null, and readNbt then leaves it unset.
        nbt.setTag("buy", this.buy.toNbt(new NbtCompound()));
        nbt.setTag("sell", this.sell.toNbt(new NbtCompound()));
        if (this.buyB != null) {
            nbt.setTag("buyB", this.buyB.toNbt(new NbtCompound()));
        }

        nbt.setInt("uses", this.uses);
        nbt.setInt("maxUses", this.maxUses);
        nbt.setBoolean("rewardExp", this.rewardExp);
        return nbt;
    }

    // The spellings the trading screen and the villager use.

    /** Whether the offer is used up (isMaxedOut). */
    public boolean isDisabled() {
        return this.isMaxedOut();
    }

    public ItemStack getOutput() {
        return this.getSell();
    }

    public ItemStack getItemToBuy() {
        return this.getBuy();
    }

    public boolean rewardsExperience() {
        return this.getRewardExp();
    }
}
