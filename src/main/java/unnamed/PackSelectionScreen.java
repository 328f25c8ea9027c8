package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The resource-pack screen's two lists: the packs available and the packs selected, the first
 * selected pack on top. Entries move between and within them (ResourcePackListEntry), and each
 * move marks the selection changed. Done hands a changed selection to the repository, which keeps
 * it in the settings, and reloads the resources; the cancel button leaves it as it was.
 */
public class PackSelectionScreen extends ParentScreen {
    private final Screen parent;
    private final List<ResourcePackListEntry> availableEntries = new ArrayList<ResourcePackListEntry>();
    private final List<ResourcePackListEntry> selectedEntries = new ArrayList<ResourcePackListEntry>();
    private AvailableResourcePackList availableList;
    private SelectedResourcePackList selectedList;
    private CancelButton cancelButton;
    /** Whether the entries were made from the repository; laying the screen out again keeps them. */
    private boolean loaded;
    /** Whether the selection changed since the screen opened. */
    private boolean changed;

    public PackSelectionScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.buttons.add(new Button(1, this.width / 2 + 4, this.height - 48, 150, 20, translate("gui.done")));
        this.cancelButton = new CancelButton(this, 2, this.width / 2 - 26, this.height - 49);
        this.buttons.add(this.cancelButton);
        if (!this.loaded) {
            this.loaded = true;
            ResourcePackRepository repository = this.mc.getResourcePackRepository();
            repository.updateRepositoryEntriesAll();
            for (PackRepositoryEntry entry : repository.getRepositoryEntriesAll()) {
                if (!repository.getRepositoryEntries().contains(entry)) {
                    this.availableEntries.add(new AvailablePackListEntry(this, entry));
                }
            }
            for (PackRepositoryEntry entry : repository.getRepositoryEntries()) {
                this.selectedEntries.add(new AvailablePackListEntry(this, entry));
            }
            this.selectedEntries.add(new DefaultResourcePackEntry(this));
        }
        this.availableList = new AvailableResourcePackList(this.mc, 200, this.height, this.availableEntries);
        this.availableList.setLeft(this.width / 2 - 4 - 200);
        this.selectedList = new SelectedResourcePackList(this.mc, 200, this.height, this.selectedEntries);
        this.selectedList.setLeft(this.width / 2 + 4);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 1) {
            if (this.changed) {
                List<PackRepositoryEntry> selected = new ArrayList<PackRepositoryEntry>();
                for (ResourcePackListEntry entry : this.selectedEntries) {
                    if (entry instanceof AvailablePackListEntry) {
                        selected.add(((AvailablePackListEntry) entry).getTextureSource());
                    }
                }
                this.mc.getResourcePackRepository().setRepositories(selected);
                this.mc.refreshResources();
            }
            this.mc.displayScreen(this.parent);
        } else if (button.id == 2) {
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.availableList.mousePressed(mouseX, mouseY, mouseButton);
        this.selectedList.mousePressed(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.availableList.mouseReleased(mouseX, mouseY, state);
        this.selectedList.mouseReleased(mouseX, mouseY, state);
    }

    @Override
    public void mouseEvent() {
        super.mouseEvent();
        this.availableList.handleMouse();
        this.selectedList.handleMouse();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground(0);
        this.availableList.drawScreen(mouseX, mouseY, partialTicks);
        this.selectedList.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, translate("resourcePack.title"), this.width / 2, 16, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
        if (this.cancelButton.hovered) {
            this.cancelButton.renderLabel(mouseX, mouseY);
        }
    }

    public boolean isSelected(ResourcePackListEntry entry) {
        return this.selectedEntries.contains(entry);
    }

    /** The list the entry is in. */
    public List<ResourcePackListEntry> getList(ResourcePackListEntry entry) {
        return this.isSelected(entry) ? this.selectedEntries : this.availableEntries;
    }

    public List<ResourcePackListEntry> getAvailableList() {
        return this.availableEntries;
    }

    public List<ResourcePackListEntry> getSelectedList() {
        return this.selectedEntries;
    }

    /** Marks the selection changed. */
    public void update() {
        this.changed = true;
    }
}
