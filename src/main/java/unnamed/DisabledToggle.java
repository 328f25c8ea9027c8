/*
 * A ToggleBase variant whose isEnabled check always answers false.
 */
package unnamed;

public class DisabledToggle extends ToggleBase
{
    @Override
    public boolean isEnabled() {
        return false;
    }
}
