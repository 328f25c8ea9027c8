package unnamed;

/**
 * Visited with each enchantment and its level found on a stack.
 */
interface EnchantmentCollector {
    void execute(Enchantment enchantment, int level);
}
