package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import joptsimple.OptionParser;
import joptsimple.OptionSet;
import joptsimple.OptionSpec;

import unnamed.GameClient;
import unnamed.Launcher;
import unnamed.UserSession;

/**
 * Starts the client: turns the launcher's arguments into a {@link LaunchConfig} and runs the game.
 */
public class Main {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(PropertyMap.class, new PropertyMap.Serializer()).create();

    public static void main(String[] args) {
        LaunchConfig config = parse(args);
        Runtime.getRuntime().addShutdownHook(new ShutdownThread("Client Shutdown Thread"));
        new GameClient(config).run();
        System.exit(0);
    }

    /**
     * Reads the options; unknown options are ignored. Installs the proxy's authenticator when a
     * proxy user and password are given; --debug sets {@link Launcher#debugMode}.
     */
    public static LaunchConfig parse(String[] args) {
        OptionParser parser = new OptionParser();
        parser.allowsUnrecognizedOptions();
        OptionSpec<Void> demo = parser.accepts("demo");
        OptionSpec<Void> debug = parser.accepts("debug");
        OptionSpec<Void> fullscreen = parser.accepts("fullscreen");
        OptionSpec<String> server = parser.accepts("server").withRequiredArg();
        OptionSpec<Integer> port = parser.accepts("port").withRequiredArg().ofType(Integer.class).defaultsTo(25565);
        OptionSpec<File> gameDir = parser.accepts("gameDir").withRequiredArg().ofType(File.class).defaultsTo(new File("."));
        OptionSpec<File> assetsDir = parser.accepts("assetsDir").withRequiredArg().ofType(File.class);
        OptionSpec<File> resourcePackDir = parser.accepts("resourcePackDir").withRequiredArg().ofType(File.class);
        OptionSpec<String> proxyHost = parser.accepts("proxyHost").withRequiredArg();
        OptionSpec<Integer> proxyPort = parser.accepts("proxyPort").withRequiredArg().defaultsTo("8080").ofType(Integer.class);
        OptionSpec<String> proxyUser = parser.accepts("proxyUser").withRequiredArg();
        OptionSpec<String> proxyPass = parser.accepts("proxyPass").withRequiredArg();
        OptionSpec<String> username = parser.accepts("username").withRequiredArg().defaultsTo("Player" + System.currentTimeMillis() % 1000L);
        OptionSpec<String> uuid = parser.accepts("uuid").withRequiredArg();
        OptionSpec<String> accessToken = parser.accepts("accessToken").withRequiredArg().defaultsTo("");
        OptionSpec<String> userType = parser.accepts("userType").withRequiredArg().defaultsTo("legacy");
        OptionSpec<String> version = parser.accepts("version").withRequiredArg().defaultsTo("");
        OptionSpec<Integer> width = parser.accepts("width").withRequiredArg().ofType(Integer.class).defaultsTo(854);
        OptionSpec<Integer> height = parser.accepts("height").withRequiredArg().ofType(Integer.class).defaultsTo(480);
        OptionSpec<String> userProperties = parser.accepts("userProperties").withRequiredArg().defaultsTo("{}");
        OptionSpec<String> profileProperties = parser.accepts("profileProperties").withRequiredArg().defaultsTo("{}");
        OptionSpec<String> assetIndex = parser.accepts("assetIndex").withRequiredArg();
        OptionSpec<String> nonOptions = parser.nonOptions();
        OptionSet options = parser.parse(args);
        List<String> ignored = options.valuesOf(nonOptions);
        if (!ignored.isEmpty()) {
            System.out.println("Completely ignored arguments: " + ignored);
        }

        Launcher.debugMode = options.has(debug);
        Proxy proxy = Proxy.NO_PROXY;
        String host = options.valueOf(proxyHost);
        if (host != null) {
            proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, options.valueOf(proxyPort)));
        }
        String user = options.valueOf(proxyUser);
        String pass = options.valueOf(proxyPass);
        if (!proxy.equals(Proxy.NO_PROXY) && user != null && !user.isEmpty() && pass != null && !pass.isEmpty()) {
            Authenticator.setDefault(new ProxyAuthenticator(user, pass));
        }

        PropertyMap properties = GSON.fromJson(options.valueOf(userProperties), PropertyMap.class);
        properties.putAll(GSON.fromJson(options.valueOf(profileProperties), PropertyMap.class));
        String name = options.valueOf(username);
        String id = options.has(uuid) ? options.valueOf(uuid) : name;
        UserSession session = new UserSession(name, id, options.valueOf(accessToken), options.valueOf(userType));

        File game = options.valueOf(gameDir);
        File assets = options.has(assetsDir) ? options.valueOf(assetsDir) : new File(game, "assets/");
        File packs = options.has(resourcePackDir) ? options.valueOf(resourcePackDir) : new File(game, "resourcepacks/");
        String serverHost = options.valueOf(server);
        return new LaunchConfig(
            new ProfileAuth(session, properties, proxy),
            new WindowSettings(options.valueOf(width), options.valueOf(height), options.has(fullscreen), options.has(demo)),
            new RunDirectories(game, packs, assets, options.valueOf(assetIndex)),
            new LaunchFlags(options.has(demo), options.valueOf(version)),
            serverHost == null ? null : new ServerAddress(serverHost, options.valueOf(port)));
    }
}
