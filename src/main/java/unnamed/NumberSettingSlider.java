/*
 * Draws one numeric setting as a label, its current value and a horizontal bar, and lets the user
 * set the value by dragging along the bar. A left click on the bar toggles dragging. While
 * dragging, with the pointer over the bar, each render maps the pointer position to a value and
 * writes it to the setting. A setting whose maximum field is 0 is handled as a whole number.
 */
package unnamed;

public class NumberSettingSlider extends ClickGuiElement {
   private ModuleButton module;
   private Module settings;
   private NumberSetting numberSetting;
   private boolean dragging = false;

   public NumberSettingSlider(ModuleButton module, Module settings, NumberSetting nsi) {
      this.module = module;
      this.settings = settings;
      this.numberSetting = nsi;
      // getDefaultValue is overridden below to return 18, so ModuleButton's layout uses 18 rather
      // than this value.
      this.setDefaultValue(24.0F);
   }

   @Override
   public void render(float x, float y, int mouseX, int mouseY, float partialTicks) {
      float calcX = x + 2.0F;
      // ModuleButton sets the increment to 90 before each render, so this gives 92 each frame
      // instead of growing.
      this.setIncrement(this.getIncrement() + 2.0F);
      int j = Theme.accentColor;
      this.setMinimum(calcX);
      this.setMaximum(y);
      float valAbs = 0.0F;
      float prevClickAbs = 0.0F;
      float min;
      float max;
      if (this.numberSetting.maximum == 0.0) {
         min = (int) this.numberSetting.minValue;
         max = (int) this.numberSetting.maxValue;
      } else {
         min = (float) this.numberSetting.minValue;
         max = (float) this.numberSetting.maxValue;
      }

      // Fill percentage: min 0, max 10 and value 5 give 50.
      double percent = 100.0F * ((Float.parseFloat(this.numberSetting.getValue() + "") - min) / (max - min));
      int hover = mouseX > calcX && mouseY > y + 8.5F && mouseX < calcX + 100.0F && mouseY < y + 19.5F ? 1 : 0;
      if (hover != 0 && this.dragging) {
         // The bar's 85 px span the whole range; the result is rounded to two decimals and
         // clamped. With min 0 and max 10, a pointer 43 px right of calcX gives 42 * 10 / 85 =
         // 4.94.
         double newValue = Math.round((min + (mouseX - calcX - 1.0F) * ((max - min) / 85.0F)) * 100.0) / 100.0;
         if (newValue > max) {
            newValue = max;
         }

         if (newValue < min) {
            newValue = min;
         }

         if (this.numberSetting.maximum == 0.0) {
            this.numberSetting.setValue((int) newValue);
         } else {
            this.numberSetting.setValue(newValue);
         }
      }

      if (hover == 0 && this.dragging) {
         this.dragging = false;
      }

      GlState.pushMatrix();
      GlState.scale(0.75F, 0.75F, 0.75F);
      // Multiplying by 1.33 roughly undoes the 0.75 scale, so the text lands at unscaled
      // positions.
      RenderContext.getGui().fontRenderer.drawText(this.numberSetting.getMaximum(), (calcX + 2.0F) * 1.33F, (y + 1.0F) * 1.33F, -3158065);
      double round = Math.round(this.numberSetting.getValue() * 10.0) / 10.0;
      String value = round + "";
      if (this.numberSetting.maximum == 0.0) {
         value = Integer.toString((int) this.numberSetting.getValue());
      }

      RenderContext.getGui().fontRenderer.drawText(
              value, (calcX + 84.0F - RenderContext.getGui().fontRenderer.getStringWidth(value) / 2.0F) * 1.33F, (y + 1.0F) * 1.33F, j
      );
      GlState.popMatrix();
      double valG = percent / 100.0 * 85.0;
      // Kept at least 2 px wide so a value at the minimum still shows.
      if (valG <= 2.0) {
         valG = 2.0;
      }

      RenderContext.beginGlState();
      RenderUtils.drawBox(calcX + 2.0F, y + 12.5F, calcX + 87.0F, y + 15.5F, 2, hover != 0 ? j : 805306367);
      RenderContext.beginGlState();
      RenderUtils.drawBox(calcX + 2.0F, y + 12.5F, (float) (calcX + 2.0F + valG), y + 15.5F, j, 819011327);
   }

   @Override
   public float getDefaultValue() {
      return 18.0F;
   }

   @Override
   public float getValue() {
      return 18.0F;
   }

   @Override
   public void onClick(int mouseX, int mouseY, int mouseButton) {
      // The click area runs 2 to 87 px past getMinimum, matching the drawn bar. This is narrower
      // than render's hover band of 0 to 100 px.
      boolean hover = mouseX > this.getMinimum() + 2.0F && mouseY > this.getMaximum() + 8.5F && mouseX < this.getMinimum() + 87.0F && mouseY < this.getMaximum() + 19.5F;
      if (mouseButton == 0 && hover) {
         this.dragging = !this.dragging;
      }
   }

   @Override
   public void onDrag(int mouseX, int mouseY, int clickedMouseButton) {
      // Any drag event that ModuleButton forwards ends dragging.
      if (this.dragging) {
         this.dragging = false;
      }
   }
}
