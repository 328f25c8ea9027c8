package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The servers of the multiplayer list, in their saved order, read from "servers.dat" in the game
 * directory (an uncompressed compound whose "servers" list holds one compound per server).
 */
public class EntrySource {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<ServerData> servers = new ArrayList<ServerData>();

    public EntrySource(GameClient client) {
        File file = new File(client.gameDir, "servers.dat");
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            ListTag list = NbtIo.read(input).getTagList("servers", 10);
            for (int i = 0; i < list.size(); i++) {
                this.servers.add(ServerData.fromNBT(list.getCompound(i)));
            }
        } catch (IOException e) {
            LOGGER.error("Couldn't load server list", e);
        }
    }

    public int getCount() {
        return this.servers.size();
    }

    public ServerData getEntry(int index) {
        return this.servers.get(index);
    }
}
