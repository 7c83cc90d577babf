// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.plugin.Plugin;

/** A plugin's main class; the server hands it its name, data folder and class loader before enabling it. */
public abstract class JavaPlugin implements Plugin, CommandExecutor {
    /**
     * Plugin state set by init; the logger is an anonymous one that prints "[name] LEVEL: message"
     * through the server, where Bukkit gives each plugin its own plugin logger.
     */
    private CraftServer server;
    private String name;
    private File dataFolder;
    private URLClassLoader classLoader;
    private Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    public final void init(CraftServer server, String name, File dataFolder, URLClassLoader classLoader) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                server.print("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public PluginCommand getCommand(String name) {
        PluginCommand command = server.getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    /** Writes the config.yml bundled in the plugin into its data folder, unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        URL bundled = classLoader.findResource("config.yml");
        // A plugin with no bundled config.yml returns quietly here, whereas Bukkit throws.
        if (file.exists() || bundled == null) return;
        try (InputStream in = bundled.openStream()) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            logger.severe("Could not save config.yml: " + e);
        }
    }

    /** The data folder's config.yml, read on the first call. */
    public FileConfiguration getConfig() {
        // Unlike Bukkit, the bundled config.yml is not set as defaults, so keys missing from the
        // data folder's file get no value from it.
        if (config == null) {
            config = new FileConfiguration();
            File file = new File(dataFolder, "config.yml");
            try {
                if (file.exists()) config.load(file);
            } catch (IOException e) {
                logger.severe("Could not read config.yml: " + e);
            }
        }
        return config;
    }
}
