/*
 * Holds one saved multiplayer server entry: its name, address, optional icon and resource-pack
 * choice, plus status fields filled in when it is pinged. toNBT and fromNBT convert only the saved
 * fields to and from an NBT compound. Ping results arrive through the PingInfo overrides
 * setStatus, setPing and setUnreachable, which write the display fields. copyFrom copies the saved
 * fields and leaves the ping results as they were.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class ServerData extends PingInfo {
   public String name;
   public String ip;
   public String populationInfo;
   public String serverMotd;
   public long pingToServer;
   /**
    * These defaults stay in place until a status reply that carries a version overwrites them.
    */
   public int protocolVersion = 47;
   public String gameVersion = "1.8";
   public boolean pinged;
   public String playerList;
   /**
    * PROMPT is stored by leaving acceptTextures out, so it is also what fromNBT picks when that
    * key is missing.
    */
   private ServerResourceMode resourceMode = ServerResourceMode.PROMPT;
   private String icon;

   public ServerData(String name, String ip) {
      this.name = name;
      this.ip = ip;
   }

   public NbtCompound toNBT() {
      NbtCompound nbt = new NbtCompound();
      nbt.setString("name", this.name);
      nbt.setString("ip", this.ip);

      if (this.icon != null) {
         nbt.setString("icon", this.icon);
      }

      // Three modes become an optional boolean: ENABLED writes true, DISABLED writes false, and
      // PROMPT writes no key.
      if (this.resourceMode == ServerResourceMode.ENABLED) {
         nbt.setBoolean("acceptTextures", true);
      } else if (this.resourceMode == ServerResourceMode.DISABLED) {
         nbt.setBoolean("acceptTextures", false);
      }

      return nbt;
   }

   public ServerResourceMode getResourceMode() {
      return this.resourceMode;
   }

   public void setResourceMode(ServerResourceMode mode) {
      this.resourceMode = mode;
   }

   public static ServerData fromNBT(NbtCompound nbt) {
      ServerData data = new ServerData(nbt.getString("name"), nbt.getString("ip"));

      // The icon is set only when the key exists with the given type; otherwise it stays null, and
      // toNBT leaves it out again.
      if (nbt.hasKey("icon", 8)) {
         data.setIcon(nbt.getString("icon"));
      }

      if (nbt.hasKey("acceptTextures", 1)) {
         if (nbt.getBoolean("acceptTextures")) {
            data.setResourceMode(ServerResourceMode.ENABLED);
         } else {
            data.setResourceMode(ServerResourceMode.DISABLED);
         }
      } else {
         data.setResourceMode(ServerResourceMode.PROMPT);
      }

      return data;
   }

   public String getIcon() {
      return this.icon;
   }

   public void setIcon(String icon) {
      this.icon = icon;
   }

   /**
    * Status, ping, population and player list are not copied.
    */
   public void copyFrom(ServerData serverDataIn) {
      this.ip = serverDataIn.ip;
      this.name = serverDataIn.name;
      this.setResourceMode(serverDataIn.getResourceMode());
      this.icon = serverDataIn.icon;
   }

   /**
    * The server's answer to a ping: its description, how many players it has of how many it
    * takes (and the names of some of them), and its version.
    */
   @Override
   public void setStatus(SlotHolder status) {
      // A reply without a description leaves an empty line rather than null.
      this.serverMotd = status.getDescription() != null ? status.getDescription().getFormattedText() : "";
      if (status.getVersion() != null) {
         this.gameVersion = status.getVersion().getName();
         this.protocolVersion = status.getVersion().getProtocol();
      }
      // Both fields are reset first, so a reply without players clears what an earlier ping
      // showed.
      this.populationInfo = "";
      this.playerList = null;
      ServerPlayers players = status.getPlayers();
      if (players != null) {
         // With 3 online of 20, this reads a gray "3", a dark gray "/", then a gray "20".
         this.populationInfo = "" + ChatColor.GRAY + players.getOnline() + ChatColor.DARK_GRAY + "/" + ChatColor.GRAY + players.getMax();
         if (players.getPlayers() != null && players.getPlayers().length > 0) {
            StringBuilder names = new StringBuilder();
            for (GameProfile profile : players.getPlayers()) {
               // The newline goes only between names, so players a and b give "a\nb".
               names.append(names.length() > 0 ? "\n" : "").append(profile.getName());
            }
            this.playerList = names.toString();
         }
      }
   }

   @Override
   public void setPing(long ping) {
      this.pingToServer = ping;
   }

   /** The server can't be reached: the row says so, and its tooltip says why. */
   @Override
   public void setUnreachable(String reason) {
      // A ping of -1 marks the failure, and playerList holds the reason, so the tooltip shows that
      // instead of names.
      this.pingToServer = -1L;
      this.serverMotd = ChatColor.DARK_RED + I18n.format("multiplayer.status.cannot_connect");
      this.populationInfo = "";
      this.playerList = reason;
   }
}
