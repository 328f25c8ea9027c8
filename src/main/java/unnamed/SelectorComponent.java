/*
 * A chat component whose text is its fixed pattern string. duplicate() builds a new component with
 * the same pattern and a copied style, then appends each sibling's getParent() result. getParent()
 * itself returns such a duplicate, so sibling selectors are duplicated recursively.
 */
package unnamed;

import java.util.List;

public class SelectorComponent extends BaseComponent {

    private final String pattern;

    public SelectorComponent(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public String getText() {
        return this.pattern;
    }

    public SelectorComponent duplicate() {
        SelectorComponent selectorComponent = new SelectorComponent(this.pattern);
        selectorComponent.setStyle(this.copy().shallowCopy());

        // Siblings are added in list order, so the copy keeps the original's sibling order.
        for(ChatComponent sibling : (List<ChatComponent>) this.reset()) {
            selectorComponent.append2(sibling.getParent());
        }

        return selectorComponent;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectorComponent)) return false;

        SelectorComponent that = (SelectorComponent) o;

        // Equal only when the patterns match and the BaseComponent comparison also succeeds.
        return this.pattern.equals(that.pattern) && super.equals(o);
    }

    @Override
    public String toString() {
        return "SelectorComponent{" +
                "pattern='" + this.pattern + '\'' +
                ", siblings=" + this.siblings +
                ", style=" + this.copy() +
                '}';
    }

    @Override
    public BaseComponent getParent() {
        return duplicate();
    }
}
