package unnamed;

public class ServerData {
   public String name;
   public String ip;
   public String populationInfo;
   public String serverMotd;
   public long pingToServer;
   public int protocolVersion = 47;
   public String gameVersion = "1.8";
   public boolean pinged;
   public String playerList;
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

      // A null icon is left out rather than written as a value.
      if (this.icon != null) {
         nbt.setString("icon", this.icon);
      }

      // PROMPT writes no key, and fromNBT reads a missing key back as PROMPT, so all three modes
      // survive a round trip.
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

      // NBT type ids: 8 is a string tag and 1 a byte tag, as booleans are stored.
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
    * Only the saved fields are copied; ping results, MOTD and versions keep their current values.
    */
   public void copyFrom(ServerData serverDataIn) {
      this.ip = serverDataIn.ip;
      this.name = serverDataIn.name;
      this.setResourceMode(serverDataIn.getResourceMode());
      this.icon = serverDataIn.icon;
   }
}
