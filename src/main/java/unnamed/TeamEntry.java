/*
 * Builds one spectator menu entry for a scoreboard team. At construction it resolves the team's
 * member names to player-list entries and keeps only those the connection knows. Its icon uses the
 * team's color as a tinted background and the skin face of one random resolved member, or a
 * default skin when none resolved. Choosing the entry opens a player list view of the resolved
 * members, and the entry reports itself as available only when at least one member resolved.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

class TeamEntry implements MenuObject {
    final TeamTeleportPage page;
    private final Team team;
    private final ResourceLocation skinLocation;
    private final List members;

    public TeamEntry(TeamTeleportPage page, Team team) {
        this.page = page;
        this.team = team;
        this.members = Lists.newArrayList();
        Iterator<String> iterator = ((Collection<String>) team.getMemberNames()).iterator();

        // Names with no player info on the current connection are skipped, so members can be
        // shorter than the team's member list.
        while(iterator.hasNext()) {
            String memberName = iterator.next();
            PlayerListEntry player = GameClient.getInstance().getConnection().getPlayerInfo(memberName);
            if (player != null) {
                this.members.add(player);
            }
        }

        if (!this.members.isEmpty()) {
            // Show the skin of a random online member
            String skinName = ((PlayerListEntry)this.members.get((new Random()).nextInt(this.members.size()))).getProfile().getName();
            this.skinLocation = PlayerSkins.getSkinLocation(skinName);
            PlayerSkins.downloadSkin(this.skinLocation, skinName);
        } else {
            this.skinLocation = DefaultSkins.getDefaultSkin();
        }
    }

    @Override
    public void accept(Menu menu) {
        // The view receives the resolved members list itself, not a copy.
        menu.selectView(new PlayerListView(this.members));
    }

    @Override
    public ChatComponent getDisplayName() {
        return new TextComponent(this.team.getTeamName());
    }

    @Override
    public void draw(float brightness, int alpha) {
        int color = -1;
        String c = TextRenderer.extractFormatCodes(this.team.getColorPrefix());
        // Only the second character of the extracted codes is looked up, so the first code in the
        // team's prefix sets the tint; with fewer than two characters the color stays -1 and no
        // background is drawn.
        if (c.length() >= 2) {
            color = GameClient.getInstance().fontRenderer.getColorCode(c.charAt(1));
        }

        // Background tinted with the team color
        if (color >= 0) {
            // Each 8-bit channel is scaled to 0..1 and multiplied by brightness, and alpha goes
            // into the top byte; for example, 0xFF0000 at brightness 0.5 gives red 0.5, green 0
            // and blue 0.
            Gui.drawRect(1, 1, 15, 15, ColorMath.packRgb(((color >> 16) & 255) / 255f * brightness, ((color >> 8) & 255) / 255f * brightness, (color & 255) / 255f * brightness) | (alpha << 24));
        }

        GameClient.getInstance().getTextureManager().bindTexture(this.skinLocation);
        GlStateCache.setColor(brightness, brightness, brightness, ((float)alpha) / 255f);
        // Both calls draw an 8x8 region of the 64x64 skin into the same 12x12 area, the region at
        // u=40 over the one at u=8.
        Gui.drawScaledTexturedRect(2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
        Gui.drawScaledTexturedRect(2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F);
    }

    @Override
    public boolean isAvailable() {
        return !this.members.isEmpty();
    }
}
