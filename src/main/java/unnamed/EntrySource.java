package unnamed;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The servers of the multiplayer list, in their saved order, read from "servers.dat" in the game
 * directory (an uncompressed compound whose "servers" list holds one compound per server), and
 * written back there when a server is added.
 */
public class EntrySource {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<ServerData> servers = new ArrayList<ServerData>();
    private final File file;

    public EntrySource(GameClient client) {
        this.file = new File(client.gameDir, "servers.dat");
        if (!this.file.isFile()) {
            return;
        }
        try (DataInputStream input = new DataInputStream(new FileInputStream(this.file))) {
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

    /** Adds the server at the end of the list, and saves the list. */
    public void add(ServerData server) {
        this.servers.add(server);
        this.save();
    }

    public void save() {
        ListTag list = new ListTag();
        for (ServerData server : this.servers) {
            list.add(server.toNBT());
        }
        NbtCompound root = new NbtCompound();
        root.setTag("servers", list);
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(this.file))) {
            NbtIo.write(root, (DataOutput) output);
        } catch (IOException e) {
            LOGGER.error("Couldn't save server list", e);
        }
    }
}
