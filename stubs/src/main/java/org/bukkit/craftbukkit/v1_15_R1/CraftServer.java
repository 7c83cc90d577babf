// Stand-in (stubs/): the small working server behind the stand-in Bukkit API, in place of a Minecraft server.
// It presents itself as a 1.15.2 CraftBukkit server: its package names the version as a real one's does.
package org.bukkit.craftbukkit.v1_15_R1;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ServicesManager, BukkitScheduler, BanList {
    private final File pluginsFolder;
    private final PrintStream out;
    final CraftWorld world = new CraftWorld(this);
    private final Map<String, CraftPlayer> online = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> known = new HashMap<>();
    private final Map<String, BanEntry> bans = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastTaskId;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public Server getServer() {
            return CraftServer.this;
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Prints one line to the console, colour codes stripped. */
    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    @Override
    public String getVersion() {
        return "git-CraftBukkit-standin (MC: 1.15.2)";
    }

    public CraftWorld getWorld() {
        return world;
    }

    // Plugins

    /** Loads and enables every jar in the plugins folder that holds a plugin.yml. */
    public void loadPlugins() {
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) return;
        // Plugins load in file-name order and each is enabled at once, while Bukkit orders them by
        // depend, softdepend and loadbefore and enables them after loading all.
        Arrays.sort(jars);
        for (File jar : jars) loadPlugin(jar);
    }

    /** Loads the plugin in a jar or a classes folder by its plugin.yml, and enables it. */
    public JavaPlugin loadPlugin(File source) {
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
            URL descriptionFile = loader.findResource("plugin.yml");
            if (descriptionFile == null) return null;
            Map<?, ?> description;
            try (InputStream in = descriptionFile.openStream()) {
                description = new Yaml().loadAs(in, Map.class);
            }
            String name = String.valueOf(description.get("name"));
            JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
            plugin.init(this, name, new File(pluginsFolder, name), loader);
            if (description.get("commands") instanceof Map) {
                for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                    // Only command names are registered; Bukkit also registers each command's
                    // aliases from plugin.yml.
                    commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), plugin));
                }
            }
            plugins.add(plugin);
            print("[server] Enabling " + name + " v" + description.get("version"));
            plugin.setEnabled(true);
            return plugin;
        } catch (Exception | LinkageError e) {
            print("[server] Could not load " + source + ": " + e);
            return null;
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        if (!javaPlugin.isEnabled()) return;
        print("[server] Disabling " + plugin.getName());
        javaPlugin.setEnabled(false);
        // Bukkit also unregisters the plugin's services and fires PluginDisableEvent; here
        // registered services stay.
        handlers.removeIf(handler -> handler.plugin == plugin);
        commands.values().removeIf(command -> command.getPlugin() == plugin);
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** Disables every plugin, as a server does when it stops. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
        print("[server] Stopped.");
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A player types /label args. */
    public void dispatch(CraftPlayer player, String label, String[] args) {
        PluginCommand command = getPluginCommand(label);
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's return value and the command's permission are ignored; Bukkit checks
            // the permission first and sends the usage text when the executor returns false.
            command.getExecutor().onCommand(player, command, label, args);
        } catch (RuntimeException e) {
            print("[server] Error running /" + label + " in " + command.getPlugin().getName() + ": " + e);
            e.printStackTrace(out);
        }
    }

    // Events

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found and handlers run in registration order; Bukkit also finds
        // a listener class's own non-public handlers and honours priority and ignoreCancelled.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Hands the event to every registered handler that takes it. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                print("[server] Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName() + ": " + cause);
                cause.printStackTrace(out);
            }
        }
    }

    // Services

    /** Registers a service provider, as Vault's economy is. */
    public <T> void register(Class<T> service, T provider) {
        // One provider per service, a later one replacing the earlier; Bukkit keeps them all and
        // hands out the highest priority.
        services.put(service, provider);
    }

    @Override
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object provider = services.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>(service, service.cast(provider));
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    // Scheduler

    private static final class Task {
        final long due;
        final Plugin plugin;
        final Runnable runnable;

        Task(long due, Plugin plugin, Runnable runnable) {
            this.due = due;
            this.plugin = plugin;
            this.runnable = runnable;
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + Math.max(1, delay), plugin, task));
        return ++lastTaskId;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    /** Lets ticks pass; each task runs in its tick, in the order it was scheduled. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            List<Task> due = new ArrayList<>();
            for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
                Task task = it.next();
                if (task.due <= currentTick) {
                    due.add(task);
                    it.remove();
                }
            }
            for (Task task : due) {
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    print("[server] A task of " + task.plugin.getName() + " failed: " + e);
                    e.printStackTrace(out);
                }
            }
        }
    }

    // Players

    /** A player joins, unless banned or already online. */
    public CraftPlayer join(String name, boolean op, String locale) {
        if (online.containsKey(name.toLowerCase())) {
            print(name + " is already online.");
            return null;
        }
        BanEntry ban = activeBan(name);
        if (ban != null) {
            print(name + " can't join: banned by " + ban.getSource() + ": " + ban.getReason() + " ("
                    + (ban.getExpiration() == null ? "no end" : "until " + ban.getExpiration()) + ")");
            return null;
        }
        CraftPlayer player = new CraftPlayer(this, name, op, locale);
        online.put(name.toLowerCase(), player);
        known.put(name.toLowerCase(), player);
        print(name + " joined the game.");
        // Only PlayerJoinEvent is fired; Bukkit fires login events before it, where plugins can
        // refuse the player.
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The player leaves, by quitting or by a kick. */
    public void leave(CraftPlayer player) {
        online.remove(player.getName().toLowerCase());
    }

    public boolean isOnline(CraftPlayer player) {
        return online.get(player.getName().toLowerCase()) == player;
    }

    /** A player who has joined at least once, online or not; null for a name never seen. */
    public CraftPlayer getKnownPlayer(String name) {
        return known.get(name.toLowerCase());
    }

    /** A click on a slot of the inventory open in front of the player. */
    public void click(CraftPlayer player, int slot) {
        if (player.getOpenView() == null) {
            print(player.getName() + " has no inventory open.");
        } else if (slot < 0 || slot >= player.getOpenView().getTopInventory().getSize()) {
            print("That inventory has no slot " + slot + ".");
        } else {
            callEvent(new InventoryClickEvent(player.getOpenView(), slot));
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(online.values());
    }

    @Override
    public Player getPlayer(String name) {
        // Exact names only, ignoring case; Bukkit's getPlayer(String) falls back to an online
        // player whose name starts with the given text.
        return online.get(name.toLowerCase());
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (CraftPlayer player : online.values()) {
            if (player.getUniqueId().equals(id)) return player;
        }
        // A player not online gets a null name here, while Bukkit can give the name of one who has
        // played before.
        return new CraftOfflinePlayer(null, id);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // No size check, while Bukkit rejects a size that is not a multiple of 9.
        return new CraftInventory(owner, size, title);
    }

    // Bans

    private static final class Ban implements BanEntry {
        final String target;
        final String reason;
        final Date expiration;
        final String source;

        Ban(String target, String reason, Date expiration, String source) {
            this.target = target;
            this.reason = reason;
            this.expiration = expiration;
            this.source = source;
        }

        @Override
        public String getTarget() {
            return target;
        }

        @Override
        public String getReason() {
            return reason;
        }

        @Override
        public Date getExpiration() {
            return expiration;
        }

        @Override
        public String getSource() {
            return source;
        }
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        // The type is ignored, so name and IP bans share one list, unlike Bukkit's separate lists.
        return this;
    }

    @Override
    public BanEntry addBan(String target, String reason, Date expires, String source) {
        Ban ban = new Ban(target, reason, expires, source);
        bans.put(target.toLowerCase(), ban);
        return ban;
    }

    /** The name's ban while it lasts; an expired one is dropped. */
    public BanEntry activeBan(String name) {
        BanEntry ban = bans.get(name.toLowerCase());
        if (ban != null && ban.getExpiration() != null && !ban.getExpiration().after(new Date())) {
            bans.remove(name.toLowerCase());
            return null;
        }
        return ban;
    }

    @Override
    public Set<OfflinePlayer> getBannedPlayers() {
        Set<OfflinePlayer> banned = new HashSet<>();
        for (String name : new ArrayList<>(bans.keySet())) {
            BanEntry ban = activeBan(name);
            if (ban != null) banned.add(new CraftOfflinePlayer(ban.getTarget(), CraftOfflinePlayer.uuidOf(ban.getTarget())));
        }
        return banned;
    }
}
