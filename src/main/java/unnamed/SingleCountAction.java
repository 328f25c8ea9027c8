/*
 * Item treating a stack as singleton only when its count is exactly 1; getValue returns 1.
 */
package unnamed;

public class SingleCountAction extends Item {

    @Override
    public boolean isSingleton(ItemStack type) {

        if (type.count == 1) {

            return true;
        }

        return false;
    }

    @Override
    public int getValue() {

        return 1;
    }
}
