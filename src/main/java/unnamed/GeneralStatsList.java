package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The statistics screen's general page: the statistics kept once for the player, with their counts. */
public class GeneralStatsList extends SlotList implements StatsList {
    private final StatsScreen owner;
    private final List<Statistic> rows = new ArrayList<Statistic>();

    public GeneralStatsList(StatsScreen owner, GameClient client) {
        super(client, owner.width, owner.height, 32, owner.height - 64, 10);
        this.owner = owner;
        this.rows.addAll(StatList.getGeneralStats());
    }

    /** A page of the statistics among the given ones that the player has a count for. */
    protected GeneralStatsList(StatsScreen owner, GameClient client, Statistic[]... stats) {
        super(client, owner.width, owner.height, 32, owner.height - 64, 10);
        this.owner = owner;
        for (Statistic[] group : stats) {
            for (Statistic statistic : group) {
                if (statistic != null && owner.stats.readStat(statistic.name) != 0) {
                    this.rows.add(statistic);
                }
            }
        }
    }

    /** How many statistics the list shows. */
    public int getStatCount() {
        return this.rows.size();
    }

    @Override
    protected int getSlotCount() {
        return this.rows.size();
    }

    @Override
    protected void slotClicked(int slotIndex, boolean doubleClick, int mouseX, int mouseY) {
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        return false;
    }

    @Override
    protected void drawBackground() {
        this.owner.drawDefaultBackground();
    }

    /** The statistic's name on the left, its count on the right. */
    @Override
    protected void drawSlot(int slotIndex, int x, int y, int height, int mouseX, int mouseY) {
        Statistic statistic = this.rows.get(slotIndex);
        String value = String.valueOf(this.owner.stats.readStat(statistic.name));
        int color = slotIndex % 2 == 0 ? 0xFFFFFF : 0x909090;
        this.owner.drawString(this.owner.fontRenderer, I18n.format(statistic.name), x + 2, y + 1, color);
        this.owner.drawString(this.owner.fontRenderer, value, x + 2 + 213 - this.owner.fontRenderer.getStringWidth(value), y + 1, color);
    }

    @Override
    public void updateScreen() {
    }

    @Override
    public void actionPerformed(Button button) {
    }
}
