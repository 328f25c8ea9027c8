package unnamed;

import java.util.List;

/**
 * A written book. Its tag holds the title, the author and the generation: 0 for the original,
 * 1 for a copy, 2 for a copy of a copy.
 */
public class BookItem extends Item {
    public BookItem() {
        this.setMaxStackSize(1);
    }

    public static int getGeneration(ItemStack stack) {
        return stack.hasTagCompound() ? stack.getTagCompound().getInteger("generation") : 0;
    }

    @Override
    public String getItemStackDisplayName(ItemStack stack) {
        if (stack.hasTagCompound()) {
            String title = stack.getTagCompound().getString("title");
            if (!title.isEmpty()) {
                return title;
            }
        }
        return super.getItemStackDisplayName(stack);
    }

    @Override
    public void addInformation(ItemStack stack, Player player, List tooltip, boolean advanced) {
        if (stack.hasTagCompound()) {
            String author = stack.getTagCompound().getString("author");
            if (!author.isEmpty()) {
                tooltip.add(ChatColor.GRAY + Translator.format("book.byAuthor", author));
            }
            tooltip.add(ChatColor.GRAY + Translator.translate("book.generation." + getGeneration(stack)));
        }
    }

    @Override
    public boolean hasEffect(ItemStack stack) {
        return true;
    }
}
