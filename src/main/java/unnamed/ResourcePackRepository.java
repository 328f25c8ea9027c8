package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The resource packs the client knows: the default pack, the packs in the packs folder (a zip, or
 * a folder holding a pack.mcmeta: ResourcePackFileFilter), the ones of them selected, the top one
 * first, whose names it keeps in the settings, and the file of a server's pack, once downloaded.
 * getResourcePacks gives the resource manager its packs.
 */
public class ResourcePackRepository {
    private static final FileFilter PACK_FILTER = new ResourcePackFileFilter();
    public final ResourceProvider defaultResourcePack;
    public final MetadataSerializer metadataSerializer;
    /** The pack file a server sent, once downloaded; null until then. */
    private File serverPack;
    private File directory;
    private GameSettings settings;
    /** The packs found in the folder, by name. */
    private List<PackRepositoryEntry> repositoryEntriesAll = new ArrayList<PackRepositoryEntry>();
    /** The packs selected, the top one first. */
    private List<PackRepositoryEntry> repositoryEntries = new ArrayList<PackRepositoryEntry>();

    public ResourcePackRepository(ResourceProvider defaultResourcePack, MetadataSerializer metadataSerializer) {
        this.defaultResourcePack = defaultResourcePack;
        this.metadataSerializer = metadataSerializer;
    }

    /**
     * Takes the packs folder, made when missing, and the settings, finds the packs in the folder and
     * selects those the settings name, in their order.
     */
    public void load(File directory, GameSettings settings) {
        this.directory = directory;
        this.settings = settings;
        directory.mkdirs();
        this.updateRepositoryEntriesAll();
        this.repositoryEntries.clear();
        for (String name : settings.resourcePacks) {
            for (PackRepositoryEntry entry : this.repositoryEntriesAll) {
                if (entry.getPackName().equals(name)) {
                    this.repositoryEntries.add(entry);
                }
            }
        }
    }

    /**
     * Looks in the folder again: a pack still there keeps its entry, a new one gets one, and a pack
     * no longer there is dropped from the selection too.
     */
    public void updateRepositoryEntriesAll() {
        List<PackRepositoryEntry> found = new ArrayList<PackRepositoryEntry>();
        File[] files = this.directory.listFiles(PACK_FILTER);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                PackRepositoryEntry entry = null;
                for (PackRepositoryEntry known : this.repositoryEntriesAll) {
                    if (known.getPackName().equals(file.getName())) {
                        entry = known;
                    }
                }
                if (entry == null) {
                    entry = new PackRepositoryEntry(file.isDirectory() ? new FolderResourcePack(file) : new ZipResourcePack(file), this.metadataSerializer);
                }
                found.add(entry);
            }
        }
        this.repositoryEntriesAll = found;
        this.repositoryEntries.retainAll(found);
    }

    /** Every pack found in the folder. */
    public List<PackRepositoryEntry> getRepositoryEntriesAll() {
        return this.repositoryEntriesAll;
    }

    /** The packs selected, the top one first. */
    public List<PackRepositoryEntry> getRepositoryEntries() {
        return this.repositoryEntries;
    }

    /** Selects the packs, the top one first, and keeps their names in the settings. */
    public void setRepositories(List<PackRepositoryEntry> entries) {
        this.repositoryEntries = new ArrayList<PackRepositoryEntry>(entries);
        this.settings.resourcePacks.clear();
        for (PackRepositoryEntry entry : entries) {
            this.settings.resourcePacks.add(entry.getPackName());
        }
        this.settings.saveOptions();
    }

    /**
     * The packs for the resource manager, the lowest first, as a later pack overrides an earlier
     * one: the default pack, the selected ones from the bottom up, then the server's pack.
     */
    public List<ResourceProvider> getResourcePacks() {
        List<ResourceProvider> packs = new ArrayList<ResourceProvider>();
        packs.add(this.defaultResourcePack);
        for (int i = this.repositoryEntries.size() - 1; i >= 0; i--) {
            packs.add(this.repositoryEntries.get(i).getResourcePack());
        }
        if (this.serverPack != null) {
            packs.add(new ZipResourcePack(this.serverPack));
        }
        return packs;
    }

    /**
     * Downloads a server's pack from the URL into the game folder's server-resource-packs, named
     * after its hash when that is one (40 hex digits), on a ResourceDownloadThread; the client's
     * thread then applies it (DownloadCallback, onDownloaded). The future completes once the pack
     * is applied, or fails with the download.
     */
    public ListenableFuture<Object> downloadResourcePack(String url, String hash) {
        final File file = new File(new File(GameClient.getInstance().gameDir, "server-resource-packs"), hash.matches("[0-9a-fA-F]{40}") ? hash : "server");
        final SettableFuture<Object> downloaded = SettableFuture.create();
        SettableFuture<Object> applied = SettableFuture.create();
        Futures.addCallback(downloaded, new DownloadCallback(this, file, applied));
        new ResourceDownloadThread(url, new FileDownloadListener() {
            @Override
            public void report(String path, byte[] data, Exception error) {
                if (error == null) {
                    try {
                        file.getParentFile().mkdirs();
                        Files.write(file.toPath(), data);
                    } catch (IOException e) {
                        error = e;
                    }
                }
                final Exception failure = error;
                GameClient.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            downloaded.set(null);
                        } else {
                            downloaded.setException(failure);
                        }
                    }
                });
            }
        }).start();
        return applied;
    }

    /** Takes the server's downloaded pack on top of the others and reloads the resources with it. */
    public void onDownloaded(File file) {
        this.serverPack = file;
        GameClient.getInstance().refreshResources();
    }
}
