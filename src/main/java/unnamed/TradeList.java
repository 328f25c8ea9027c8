/*
 * Holds trade offers in a raw list and finds the first offer that a pair of input stacks can pay
 * for. writeTo and fromNbt form a byte-level round trip whose field order must match exactly.
 * readFromNbt and toNbt store the offers as compound entries under the "Recipes" key.
 */
package unnamed;

import java.util.ArrayList;

public class TradeList
extends ArrayList {
    public TradeList() {
    }

    public TradeList(NbtCompound tag) {
        this.readFromNbt(tag);
    }

    /**
     * An index from 1 to size-1 checks only that offer; 0, a negative index or one past the end
     * scans the whole list instead. With three offers, index 2 checks one offer, while index 0 or
     * 5 scans all three.
     */
    public TradeOffer findOverlap(ItemStack buy, ItemStack itemStack2, int index) {
        if (index <= 0 || index >= this.size()) {
            for (int i = 0; i < this.size(); ++i) {
                TradeOffer trade = (TradeOffer)this.get(i);
                // An offer matches when the first stack is the same item with at least the
                // required count, and the second price is either absent on both sides or the same
                // item with enough count; 3 emeralds against a 5-emerald price is skipped.
                if (!Item.isSame(buy, trade.getBuy()) || buy.count < trade.getBuy().count || !(!trade.hasBuyB() && itemStack2 == null || trade.hasBuyB() && Item.isSame(itemStack2, trade.getBuyB()) && itemStack2.count >= trade.getBuyB().count)) continue;
                return trade;
            }
            return null;
        }
        TradeOffer trade2 = (TradeOffer)this.get(index);
        if (Item.isSame(buy, trade2.getBuy()) && (itemStack2 == null && !trade2.hasBuyB() || trade2.hasBuyB() && Item.isSame(itemStack2, trade2.getBuyB())) && buy.count >= trade2.getBuy().count && (!trade2.hasBuyB() || itemStack2.count >= trade2.getBuyB().count)) {
            return trade2;
        }
        return null;
    }

    public void writeTo(PacketBuffer dataOutput) {
        // Only the low eight bits of the size are written, so 300 offers are sent as 44.
        dataOutput.writeByte((byte)(this.size() & 255));
        for (int i = 0; i < this.size(); ++i) {
            TradeOffer merchantRecipe = (TradeOffer)this.get(i);
            // Field order: buy, sell, a flag for the second buy, that stack if present, the maxed
            // flag, uses, max uses; fromNbt reads them back in the same order.
            dataOutput.writeItem(merchantRecipe.getBuy());
            dataOutput.writeItem(merchantRecipe.getSell());
            ItemStack itemStack = merchantRecipe.getBuyB();
            dataOutput.writeBoolean(itemStack != null);
            if (itemStack != null) {
                dataOutput.writeItem(itemStack);
            }
            dataOutput.writeBoolean(merchantRecipe.isMaxedOut());
            dataOutput.writeInt(merchantRecipe.getUses());
            dataOutput.writeInt(merchantRecipe.getMaxUses());
        }
    }

    public static TradeList fromNbt(PacketBuffer dataInput) {
        TradeList merchantRecipeList = new TradeList();
        // Masking turns the signed byte back into 0 to 255, so a byte of -1 reads as 255.
        int i = dataInput.readByte() & 255;
        for (int j = 0; j < i; ++j) {
            ItemStack itemStack = dataInput.readItem();
            ItemStack itemStack2 = dataInput.readItem();
            ItemStack itemStack3 = null;
            boolean bl = dataInput.readBoolean();
            if (bl) {
                itemStack3 = dataInput.readItem();
            }
            boolean bl2 = dataInput.readBoolean();
            int uses = dataInput.readInt();
            int maxUses = dataInput.readInt();
            // The constructor takes the second buy before the sell, unlike the wire order.
            TradeOffer merchantRecipe = new TradeOffer(itemStack, itemStack3, itemStack2, uses, maxUses);
            if (bl2) {
                merchantRecipe.markFullyUsed();
            }
            merchantRecipeList.add(merchantRecipe);
        }
        return merchantRecipeList;
    }

    public void readFromNbt(NbtCompound nbt) {
        // Tag type 10 selects compound entries in the NBT format.
        ListTag tagList = nbt.getList("Recipes", 10);
        for (int i = 0; i < tagList.size(); ++i) {
            NbtCompound nbtTag = tagList.getCompound(i);
            this.add(new TradeOffer(nbtTag));
        }
    }

    public NbtCompound toNbt() {
        NbtCompound compoundTag = new NbtCompound();
        ListTag tagList = new ListTag();
        for (int i = 0; i < this.size(); ++i) {
            TradeOffer merchantRecipe = (TradeOffer)this.get(i);
            tagList.add(merchantRecipe.writeNbt());
        }
        compoundTag.put("Recipes", tagList);
        return compoundTag;
    }

    /**
     * Gives the same result as findOverlap for the same arguments.
     */
    public TradeOffer findOffer(ItemStack buy, ItemStack buyB, int index) {
        return this.findOverlap(buy, buyB, index);
    }
}
