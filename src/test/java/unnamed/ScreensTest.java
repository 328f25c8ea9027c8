package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import net.minecraft.client.main.Main;

public class ScreensTest {
    private static GameClient client(File gameDir) {
        Bootstrap.init();
        return new GameClient(Main.parse(new String[] {"--gameDir", gameDir.getPath()}));
    }

    @Test
    public void aSliderSetsItsOptionSnappedToTheStepAndTheOptionsAreSavedAndReadBack() throws Exception {
        File gameDir = Files.createTempDirectory("game").toFile();
        Files.write(new File(gameDir, "options.txt").toPath(), Arrays.asList("someOtherOption:7"), StandardCharsets.UTF_8);
        GameClient client = client(gameDir);
        OptionSlider framerate = new OptionSlider(0, 10, 10, GameOption.FRAMERATE_LIMIT);
        // The track runs from x + 4 over width - 8 pixels: its middle is 10 + 250 / 2 = 135, which snaps to 140.
        framerate.mousePressed(client, 10 + 4 + 71, 11);
        assertEquals(140, client.gameSettings.maxFramerate);
        framerate.mousePressed(client, 10 + 149, 11);
        assertEquals(260, client.gameSettings.maxFramerate);
        assertEquals(10.0F, GameOption.FRAMERATE_LIMIT.fromSliderFraction(-1.0F), 0.0F);
        assertEquals(120.0F / 250.0F, GameOption.FRAMERATE_LIMIT.toSliderFraction(132.0F), 0.0F);
        new OptionSlider(1, 10, 10, GameOption.CHAT_OPACITY).mousePressed(client, 10 + 4 + 71, 11);
        assertEquals(0.5F, client.gameSettings.chatOpacity, 0.0F);
        client.gameSettings.switchOption(GameOption.CHAT_COLOR);
        client.gameSettings.switchModelPartEnabled(PlayerPart.CAPE);
        // In a world the settings go to the server as the settings packet, the shown parts as bits.
        final List<Packet> sent = new java.util.ArrayList<Packet>();
        client.connection = new ClientConnection(new Connection(PacketDirection.CLIENTBOUND)) {
            @Override
            public void sendPacket(Packet packet) {
                sent.add(packet);
            }
        };
        client.gameSettings.switchModelPartEnabled(PlayerPart.HAT);
        EntryData packet = (EntryData) sent.get(0);
        assertEquals(0x7F & ~(1 << PlayerPart.CAPE.ordinal()) & ~(1 << PlayerPart.HAT.ordinal()), packet.getLevel());
        assertEquals(false, packet.isHidden());
        client.gameSettings.saveOptions();

        GameSettings read = new GameSettings();
        read.loadOptions(new File(gameDir, "options.txt"));
        assertEquals(260, read.maxFramerate);
        assertEquals(0.5F, read.chatOpacity, 0.0F);
        assertEquals(false, read.chatColours);
        assertEquals(false, read.isModelPartEnabled(PlayerPart.HAT));
        assertTrue(Files.readAllLines(new File(gameDir, "options.txt").toPath()).contains("someOtherOption:7"));
    }

    @Test
    public void packsMoveBetweenTheListsAndTheSelectionIsKeptInItsOrder() throws Exception {
        File gameDir = Files.createTempDirectory("game").toFile();
        File packs = new File(gameDir, "resourcepacks");
        for (String name : new String[] {"a", "c"}) {
            new File(packs, name).mkdirs();
            Files.write(new File(packs, name + "/pack.mcmeta").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        }
        new File(packs, "c/assets/minecraft/lang").mkdirs();
        Files.write(new File(packs, "c/assets/minecraft/lang/en_us.lang").toPath(), "menu.quit=Leave\n".getBytes(StandardCharsets.UTF_8));
        new File(packs, "not-a-pack").mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(packs, "b.zip")))) {
            zip.putNextEntry(new ZipEntry("pack.mcmeta"));
            zip.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        GameClient client = client(gameDir);
        ResourcePackRepository repository = client.getResourcePackRepository();
        List<PackRepositoryEntry> found = repository.getRepositoryEntriesAll();
        assertEquals(3, found.size());

        PackSelectionScreen screen = new PackSelectionScreen(null);
        AvailablePackListEntry a = new AvailablePackListEntry(screen, found.get(0));
        AvailablePackListEntry b = new AvailablePackListEntry(screen, found.get(1));
        AvailablePackListEntry c = new AvailablePackListEntry(screen, found.get(2));
        screen.getAvailableList().addAll(Arrays.asList(a, b, c));
        // A click on an available pack's icon selects it, on top.
        a.mousePressed(0, 0, 0, 0, 10, 10);
        b.mousePressed(1, 0, 0, 0, 10, 10);
        assertEquals(Arrays.asList(b, a), screen.getSelectedList());
        assertEquals(Arrays.asList(c), screen.getAvailableList());
        // The icon's lower right quarter moves a selected pack down, the upper one up.
        b.mousePressed(0, 0, 0, 0, 20, 20);
        assertEquals(Arrays.asList(a, b), screen.getSelectedList());
        b.mousePressed(1, 0, 0, 0, 20, 10);
        assertEquals(Arrays.asList(b, a), screen.getSelectedList());
        // Its left half takes it back to the available packs, on top.
        a.mousePressed(1, 0, 0, 0, 10, 10);
        assertEquals(Arrays.asList(b), screen.getSelectedList());
        assertEquals(Arrays.asList(a, c), screen.getAvailableList());

        c.mousePressed(1, 0, 0, 0, 10, 10);
        repository.setRepositories(Arrays.asList(c.getTextureSource(), b.getTextureSource()));
        assertEquals(Arrays.asList("c", "b.zip"), client.gameSettings.resourcePacks);
        List<ResourceProvider> providers = repository.getResourcePacks();
        assertEquals(Arrays.asList("Default", "b.zip", "c"), Arrays.asList(providers.get(0).getName(), providers.get(1).getName(), providers.get(2).getName()));
        client.refreshResources();
        assertEquals("Leave", Translator.translate("menu.quit"));
        assertEquals("Options...", Translator.translate("menu.options"));
        assertEquals(Arrays.asList("c", "b.zip"), Arrays.asList(client(gameDir).getResourcePackRepository().getRepositoryEntries().get(0).getPackName(),
            client(gameDir).getResourcePackRepository().getRepositoryEntries().get(1).getPackName()));
        repository.setRepositories(Arrays.<PackRepositoryEntry>asList());
        client.refreshResources();
        assertEquals("Quit", Translator.translate("menu.quit"));
    }

    /** E in a world tells the server the inventory was opened, which takes the first achievement. */
    @Test
    public void theInventoryKeyTellsTheServerTheInventoryWasOpened() throws Exception {
        GameClient client = client(Files.createTempDirectory("game").toFile());
        List<Packet> sent = new ArrayList<>();
        client.connection = new ClientConnection(client, ServerTest.recording(sent));
        client.connection.handle(ServerTest.sent(new JoinGamePacket(7, 0, 0, 1, 20, "default", false), new JoinGamePacket()));
        java.lang.reflect.Method onWorldKey = GameClient.class.getDeclaredMethod("onWorldKey", int.class);
        onWorldKey.setAccessible(true);
        onWorldKey.invoke(client, client.gameSettings.inventoryKey.getKeyCode());
        assertTrue(client.currentScreen instanceof CraftingScreen);
        assertEquals(ClientStatusAction.OPEN_INVENTORY_ACHIEVEMENT, ((ClientStatusPacket) sent.get(sent.size() - 1)).getAction());
    }

    @Test
    public void aClickOnABindingsKeyThenAKeyRebindsItAndEscapeLeavesItAsItWas() throws Exception {
        File gameDir = Files.createTempDirectory("game").toFile();
        GameClient client = client(gameDir);
        client.displayScreen(new ControlsScreen(null));
        ControlsScreen screen = (ControlsScreen) client.currentScreen;
        // Rows of 20 pixels from y 63 + 4: the movement heading, then its bindings by name: back, forward ...
        int keyButtonX = screen.width / 2 - 126 + 2 + 110;
        screen.mouseClicked(keyButtonX, 67 + 2 * 20 + 5, 0);
        assertSame(client.gameSettings.forwardKey, screen.selectedBinding);
        screen.keyPressed('g', Keyboard.KEY_G);
        assertEquals(Keyboard.KEY_G, client.gameSettings.forwardKey.getKeyCode());
        assertNull(screen.selectedBinding);

        screen.mouseClicked(keyButtonX, 67 + 5, 0);
        assertNull(screen.selectedBinding);
        screen.mouseClicked(keyButtonX, 67 + 20 + 5, 0);
        assertSame(client.gameSettings.backKey, screen.selectedBinding);
        screen.keyPressed((char) 0, Keyboard.KEY_ESCAPE);
        assertEquals(Keyboard.KEY_S, client.gameSettings.backKey.getKeyCode());
        assertSame(screen, client.currentScreen);

        client.displayScreen(null);
        assertEquals(Keyboard.KEY_G, client(gameDir).gameSettings.forwardKey.getKeyCode());
    }

    /** A 640 by 480 client with its window open on the display the tests run under; skipped without one. */
    private static GameClient windowed() throws Exception {
        Assume.assumeTrue(System.getenv("DISPLAY") != null);
        Bootstrap.init();
        GameClient client = new GameClient(Main.parse(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"}));
        java.lang.reflect.Method create = GameClient.class.getDeclaredMethod("createDisplay");
        create.setAccessible(true);
        create.invoke(client);
        return client;
    }

    /** Closes the window a test opened (only where there is a display, as windowed asks). */
    @After
    public void closeWindow() {
        if (System.getenv("DISPLAY") != null && Display.isCreated()) {
            Display.destroy();
        }
    }

    /** The red of the window's pixel, x from the left, y from the top. */
    private static int red(int x, int y) {
        java.nio.ByteBuffer pixel = org.lwjgl.BufferUtils.createByteBuffer(4);
        GL11.glReadPixels(x, Display.getHeight() - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        return pixel.get(0) & 255;
    }

    /** The chat's lines stand above the hotbar, where a click on them is looked for, not at the top edge. */
    @Test
    public void theChatIsDrawnAtTheBottomOfTheScreen() throws Exception {
        GameClient client = windowed();
        client.ingameGUI.getChatGUI().printChat(new TextComponent("hello"));
        GL11.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glOrtho(0.0D, client.getWidth(), client.getHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        client.ingameGUI.render(0.0F);
        // At scale 2 the newest line's background spans GUI rows 203 to 212 (240 - 28 up), beyond its text.
        assertTrue(red(400, 2 * 208) < 200);
        assertEquals(255, red(400, 2 * 15));
    }

    /** The video settings' frame-rate limit holds the frames to it: five frames at 10 a second take half a second. */
    @Test
    public void framesKeepToTheFrameRateLimit() throws Exception {
        GameClient client = windowed();
        client.gameSettings.maxFramerate = 10;
        java.lang.reflect.Method frame = GameClient.class.getDeclaredMethod("runFrame");
        frame.setAccessible(true);
        frame.invoke(client);
        long start = System.nanoTime();
        for (int i = 0; i < 5; i++) {
            frame.invoke(client);
        }
        assertTrue((System.nanoTime() - start) / 1000000L >= 400L);
    }

    /** Smooth lighting switched in the video settings rebuilds the world's sections, which take their light as they are built. */
    @Test
    public void switchingSmoothLightingBuildsTheWorldAgain() throws Exception {
        GameClient client = windowed();
        ClientConnectionTest.joined(client);
        LevelRenderer renderer = client.entityRenderer.getLevelRenderer();
        renderer.setWorldAndLoadRenderers(client.world);
        java.lang.reflect.Field grid = LevelRenderer.class.getDeclaredField("grid");
        grid.setAccessible(true);
        Object built = grid.get(renderer);
        client.displayScreen(new SettingsScreen(null));
        Screen screen = client.currentScreen;
        // The smooth-lighting toggle: 22 pixels square at width / 2 - 155, height / 6 - 12 + 24.
        screen.mouseClicked(screen.width / 2 - 150, screen.height / 6 + 17, 0);
        assertEquals(false, client.gameSettings.smoothLighting);
        assertTrue(grid.get(renderer) != built);
    }

    /** Another player who sneaks is drawn crouching (the model's crouching pose), one who sprints upright. */
    @Test
    public void anotherPlayerWhoSneaksIsDrawnCrouchingAndOneWhoSprintsUpright() throws Exception {
        GameClient client = windowed();
        client.connection = ClientConnectionTest.joined(client);
        RemotePlayer player = new RemotePlayer(client.world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Second"));
        client.getRenderManager().world = client.world;
        PlayerRenderer renderer = new PlayerRenderer(client.getRenderManager());
        player.setSneaking(true);
        renderer.doRender(player, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        assertTrue(renderer.getModel2().crouching);
        player.setSneaking(false);
        player.setSprinting(true);
        renderer.doRender(player, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        assertFalse(renderer.getModel2().crouching);
    }

    /** A mooshroom's mushrooms are drawn on its four-legged model, the last one at its head. */
    @Test
    public void aMooshroomsMushroomLayerDrawsOnItsFourLeggedModel() throws Exception {
        GameClient client = windowed();
        client.connection = ClientConnectionTest.joined(client);
        MooshroomRenderer renderer = (MooshroomRenderer) client.getRenderManager().getEntityRenderObject(new MooshroomEntity(client.world));
        new BackBlockLayer(renderer).render(new MooshroomEntity(client.world), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0.0F);
    }

    /** The colour a box was drawn in between the two toggles is set again once the toggle has put the saved colour back. */
    @Test
    public void aColourSetWhileTheStateIsSavedIsSetAgainAfterItIsPutBack() throws Exception {
        windowed();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.toggle();
        GlStateManager.color(0.0F, 0.0F, 0.0F, 0.125F);
        GlStateManager.toggle();
        GlStateManager.color(0.0F, 0.0F, 0.0F, 0.125F);
        java.nio.FloatBuffer colour = org.lwjgl.BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, colour);
        assertEquals(0.0F, colour.get(0), 0.0F);
    }

    /** A skeleton is drawn with what it holds, and with its armour once. */
    @Test
    public void aSkeletonIsDrawnWithWhatItHoldsAndItsArmourOnce() throws Exception {
        GameClient client = windowed();
        client.connection = ClientConnectionTest.joined(client);
        List<?> layers = ((LivingEntityRenderer) client.getRenderManager().getEntityRenderObject(new SkeletonEntity(client.world))).layers;
        assertEquals(1, layers.stream().filter(layer -> layer instanceof HeldItemLayer).count());
        assertEquals(1, layers.stream().filter(layer -> layer instanceof ArmorLayer).count());
    }

    /** What glows or fades is drawn blended over what is under it, so blending is off and the alpha test on again once it is drawn. */
    @Test
    public void glowsGlintsAndFadesPutBlendingBackOffOnceDrawn() throws Exception {
        GameClient client = windowed();
        client.connection = ClientConnectionTest.joined(client);
        RenderManager manager = client.getRenderManager();
        manager.world = client.world;
        ZombieEntity zombie = new ZombieEntity(client.world);
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        helmet.addEnchantment(Enchantment.protection, 1);
        zombie.setEquipment(4, helmet);
        List<Runnable> draws = new ArrayList<>();
        for (Entity entity : new Entity[] {new Enderman(client.world), new Spider(client.world), new LightningBolt(client.world, 0.0D, 0.0D, 0.0D)}) {
            draws.add(() -> manager.getEntityRenderObject(entity).doRender(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F));
        }
        draws.add(() -> new ArmorLayer((LivingEntityRenderer) manager.getEntityRenderObject(zombie)).renderArmor(zombie, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 0.0F));
        draws.add(() -> new MapItemRenderer().render(new MapData("map_0"), false));
        draws.add(() -> {
            WorldSelectScreen screen = new WorldSelectScreen(null);
            client.displayScreen(screen);
            screen.drawScreen(0, 0, 0.0F);
        });
        for (Runnable draw : draws) {
            GlStateManager.disableBlend();
            GlStateManager.enableAlphaTest();
            draw.run();
            assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
            assertTrue(GL11.glIsEnabled(GL11.GL_ALPHA_TEST));
        }
    }

    @Test
    public void theStatisticsItemsPageListsTheItemsWithCountsAndItsCraftedColumnSortsThem() throws Exception {
        GameClient client = client(Files.createTempDirectory("game").toFile());
        StatTracker stats = new StatTracker();
        stats.setValue(StatList.itemCraftStats[Item.getIdFromItem(Items.BOOK)], 2);
        stats.setValue(StatList.itemCraftStats[Item.getIdFromItem(Items.BRICK)], 7);
        stats.setValue(StatList.itemUseStats[Item.getIdFromItem(Items.BOW)], 1);
        ItemStatsList page = new ItemStatsList(new StatsScreen(null, stats), client);
        assertEquals(3, page.getStatCount());

        page.setSortMode(1);
        assertSame(Items.BRICK, page.getItem(0).getInfo());
        assertSame(Items.BOOK, page.getItem(1).getInfo());
        assertSame(Items.BOW, page.getItem(2).getInfo());

        page.setSortMode(1);
        assertSame(Items.BOW, page.getItem(0).getInfo());
        assertSame(Items.BRICK, page.getItem(2).getInfo());
    }
}
