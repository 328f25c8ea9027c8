package net.minecraft.client.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.junit.Test;

import unnamed.AccountType;
import unnamed.Launcher;

public class MainTest {
    @Test
    public void argumentsBecomeTheLaunchConfig() {
        LaunchConfig config = Main.parse(new String[] {
            "--username", "Steve", "--uuid", "0123abcd", "--accessToken", "token", "--userType", "mojang",
            "--userProperties", "{\"twitch_access_token\":[\"abc\"]}",
            "--profileProperties", "[{\"name\":\"textures\",\"value\":\"e30=\",\"signature\":\"sig\"}]",
            "--proxyHost", "localhost", "--proxyPort", "1080",
            "--width", "640", "--height", "360", "--fullscreen",
            "--gameDir", "run", "--assetIndex", "17", "--server", "localhost", "--port", "25570",
            "--version", "1.8", "--debug", "--unknown", "x", "stray"});

        assertEquals("Steve", config.auth.profile.getUsername());
        assertEquals("0123abcd", config.auth.profile.getPlayerId());
        assertEquals("token", config.auth.profile.getToken());
        assertEquals(AccountType.MOJANG, config.auth.profile.getType());
        assertEquals("abc", config.auth.properties.get("twitch_access_token").iterator().next().getValue());
        assertEquals("sig", config.auth.properties.get("textures").iterator().next().getSignature());
        assertEquals(Proxy.Type.SOCKS, config.auth.proxy.type());
        assertEquals(1080, ((InetSocketAddress) config.auth.proxy.address()).getPort());

        assertEquals(640, config.window.width);
        assertEquals(360, config.window.height);
        assertTrue(config.window.fullscreen);
        assertFalse(config.window.demo);

        assertEquals(new File("run"), config.directories.gameDir);
        assertEquals(new File("run", "assets/"), config.directories.assetsDir);
        assertEquals(new File("run", "resourcepacks/"), config.directories.resourcePackDir);
        assertEquals("17", config.directories.assetIndexId);
        assertEquals("1.8", config.flags.quickPlayValue);
        assertEquals("localhost", config.server.host);
        assertEquals(25570, config.server.port);
        assertTrue(Launcher.debugMode);
    }

    @Test
    public void noArgumentsGiveDefaultsAndNoServer() {
        LaunchConfig config = Main.parse(new String[0]);
        assertTrue(config.auth.profile.getUsername().startsWith("Player"));
        assertEquals(config.auth.profile.getUsername(), config.auth.profile.getPlayerId());
        assertEquals(Proxy.NO_PROXY, config.auth.proxy);
        assertEquals(854, config.window.width);
        assertNull(config.server);
        assertFalse(Launcher.debugMode);
    }
}
