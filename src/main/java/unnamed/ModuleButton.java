/*
 * Builds an expandable settings block for one module: the constructor turns each setting into a
 * child control, and render stacks those children in a column below the given point. While
 * expanded, render also animates the owning panel's height frame by frame, driven by the public
 * opening and closing flags. Click and drag events reach the children only inside the block's
 * bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class ModuleButton extends ClickGuiElement {
   private ClickGuiElement panel;
   private List<ClickGuiElement> children = new ArrayList<>();
   private Module settings;
   boolean expanded = false;
   public int animTicks = 0;
   public float height = 20.0F;
   public int maxTicks = 50;
   public boolean opening = false;
   public boolean closing = false;
   private long animStartTime = 0L;

   public ModuleButton(ClickGuiElement panel, Module settings) {
      this.panel = panel;
      this.settings = settings;
      this.setDefaultValue(0.0F);
      this.setIncrement(panel.getIncrement());

      // The setting's type picks the control: a Boolean value gets a toggle, a NumberSetting gets
      // ColorSlider if its slider flag is set and NumberSettingSlider otherwise, and an Enum value
      // gets an enum control. Any other setting gets no control, and the Boolean check wins
      // because it runs first.
      for (Setting setting : settings.getSettings()) {
         if (setting.value instanceof Boolean) {
            this.children.add(new BooleanSettingButton(this, settings, setting));
         } else if (setting instanceof NumberSetting) {
            if (((NumberSetting) setting).slider) {
               this.children.add(new ColorSlider(this, settings, (NumberSetting) setting));
            } else {
               this.children.add(new NumberSettingSlider(this, settings, (NumberSetting) setting));
            }
         } else if (setting.value instanceof Enum) {
            this.children.add(new EnumSettingComponent(this, settings, setting));
         }
      }

      // Added after every setting control, so it is always the last row.
      this.children.add(new KeybindButton(this, settings));
   }

   @Override
   public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
      this.setMinimum(x);
      this.setMaximum(y);
      // Recomputed every frame from the children's row heights; getDefaultValue adds 8 to this
      // sum.
      this.height = 0.0F;

      for (ClickGuiElement setting : this.children) {
         this.height += setting.getDefaultValue();
      }

      int headerHeight = 30;
      // animation length scales with the client's animation speed
      this.maxTicks = ((headerHeight * (1 + GameClient.animationSpeed)) / 150);
      if (this.opening) {
         if (this.animTicks == 0) {
            this.animStartTime = System.currentTimeMillis();
         }

         if (this.animTicks < this.maxTicks) {
            ++this.animTicks;
         } else {
            this.opening = false;
            this.animTicks = 0;
         }
      } else if (this.closing) {
         // Counts down from wherever animTicks stands; at 0 the block collapses and the panel
         // returns to 20.
         if (this.animTicks > 0) {
            --this.animTicks;
         } else {
            this.closing = false;
            this.panel.setDefaultValue(20.0F);
            this.expanded = false;
            this.animStartTime = 0L;
         }
      }

      if (this.expanded) {
         // Progress is the block's full height split into maxTicks steps: getDefaultValue 100,
         // maxTicks 2 and animTicks 1 give 50, so an opening panel gets 22 + 50 = 72.
         double openProgress = (double) (this.getDefaultValue() / (float) this.maxTicks) * (this.opening ? this.animTicks : this.maxTicks);
         double closeProgress = (double) (this.getDefaultValue() / (float) this.maxTicks) * this.animTicks;
         if (this.opening) {
            this.panel.setDefaultValue((int) (22.0 + openProgress));
         } else if (this.closing) {
            this.panel.setDefaultValue((int) (20.0 + closeProgress));
         }

         // headerHeight becomes the running offset, so each child sits 4 px in from x and below
         // the summed heights of the children before it.
         headerHeight = 0;

         for (ClickGuiElement setting : children) {
            setting.setIncrement(90.0F);
            setting.render(x + 4.0F, y + headerHeight + 4.0F, mouseX, mouseY, partialTicks);
            headerHeight = (int) (headerHeight + setting.getDefaultValue());
         }
      }
   }

   @Override
   public float getDefaultValue() {
      return 8.0F + this.height;
   }

   @Override
   public void onDrag(int mouseX, int mouseY, int clickedMouseButton) {
      // The hit box is inset by 3 and 5 px from the horizontal edges and by 2 px top and bottom;
      // each child then does its own hit test.
      if (this.expanded
              && mouseX > this.getMinimum() + 3.0F
              && mouseY > this.getMaximum() + 2.0F
              && mouseX < this.getMinimum() + this.getIncrement() - 5.0F
              && mouseY < this.getMaximum() + this.getDefaultValue() - 2.0F) {
         for (ClickGuiElement setting : this.children) {
            setting.onDrag(mouseX, mouseY, clickedMouseButton);
         }
      }
   }

   @Override
   public void onKeyPress(char key, int keyData) {
      // Not gated on expanded, so children of a collapsed block still receive keys.
      for (ClickGuiElement setting : this.children) {
         setting.onKeyPress(key, keyData);
      }
   }

   @Override
   public void onClick(int mouseX, int mouseY, int mouseButton) {
      if (this.expanded
              && mouseX > this.getMinimum() + 3.0F
              && mouseY > this.getMaximum() + 2.0F
              && mouseX < this.getMinimum() + this.getIncrement() - 5.0F
              && mouseY < this.getMaximum() + this.getDefaultValue() - 2.0F) {
         for (ClickGuiElement setting : this.children) {
            setting.onClick(mouseX, mouseY, mouseButton);
         }
      }
   }
}
