package unnamed;

/**
 * Something to eat: eating takes 32 ticks, uses one item and may give an effect. How much it
 * feeds is its heal amount and saturation.
 */
public class FoodItem extends Item {
    public final int itemUseDuration = 32;
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private int potionId;
    private int potionDuration;
    private int potionAmplifier;
    private float potionEffectProbability;

    public FoodItem(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.saturationModifier = saturationModifier;
        this.isWolfsFavoriteMeat = isWolfsFavoriteMeat;
        this.setCreativeTab(CreativeTabs.FOOD);
    }

    public FoodItem(int healAmount, boolean isWolfsFavoriteMeat) {
        this(healAmount, 0.6F, isWolfsFavoriteMeat);
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World world, Player player) {
        --stack.count;
        world.playSoundAtEntity(player, "random.burp", 0.5F, world.rand.nextFloat() * 0.1F + 0.9F);
        this.onFoodEaten(stack, world, player);
        return stack;
    }

    protected void onFoodEaten(ItemStack stack, World world, Player player) {
        player.addFood(this.healAmount, this.saturationModifier);
        trySpawnChild(stack, world, player);
    }

    protected void trySpawnChild(ItemStack stack, World world, Player player) {
        addEffects(stack, world, player);
    }

    /** Gives the food's effect, if it has one, with its probability. */
    protected void addEffects(ItemStack stack, World world, Player player) {
        if (!world.isRemote && this.potionId > 0 && world.rand.nextFloat() < this.potionEffectProbability) {
            player.addPotionEffect(new PotionEffect(this.potionId, this.potionDuration * 20, this.potionAmplifier));
        }
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        return this.itemUseDuration;
    }

    @Override
    public ItemAction getUseAction(ItemStack stack) {
        return ItemAction.EAT;
    }

    @Override
    public ItemStack consumeItem(ItemStack stack, World world, Player player) {
        player.startUsing(stack, this.getMaxItemUseDuration(stack));
        return stack;
    }

    public int getHealAmount(ItemStack stack) {
        return getIndex(stack);
    }

    public int getIndex(ItemStack stack) {
        return this.healAmount;
    }

    public float getSaturationModifier(ItemStack stack) {
        return getWeight(stack);
    }

    public float getWeight(ItemStack stack) {
        return this.saturationModifier;
    }

    public boolean isWolfsFavoriteMeat() {
        return this.isWolfsFavoriteMeat;
    }

    /** Duration is in seconds; probability 0 to 1. */
    public FoodItem setPotionEffect(int id, int duration, int amplifier, float probability) {
        this.potionId = id;
        this.potionDuration = duration;
        this.potionAmplifier = amplifier;
        this.potionEffectProbability = probability;
        return this;
    }
}
