package me.dramerio.admintools;

import java.util.ArrayList;

import me.dramerio.admintools.events.JoinEvent;
import me.dramerio.admintools.events.MenuHandler;
import me.dramerio.admintools.inventorys.inventorys;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml. /at opens the main menu for the player who types it.
 */
public class AdminTools extends JavaPlugin {

    private static AdminTools instance;
    public static VersionHandler versionHandler;
    /**
     * Vault's economy, or null when none is registered; the menus then show health instead of money.
     */
    public static Economy economy = null;
    /**
     * Names of the vanished players; a name stays listed after logout.
     */
    public ArrayList<String> invisible_list = new ArrayList<>();

    public static AdminTools getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        //Write the default config.yml (currency-symbol) into the data folder.
        saveDefaultConfig();
        //Hook Vault's economy where one is registered.
        RegisteredServiceProvider<Economy> provider = getServer().getServicesManager().getRegistration(Economy.class);
        economy = provider != null ? provider.getProvider() : null;
        // The server's package ends in its CraftBukkit version (e.g. v1_15_R1), which names the adapter.
        String serverPackage = getServer().getClass().getPackage().getName();
        String version = serverPackage.substring(serverPackage.lastIndexOf('.') + 1);
        try {
            versionHandler = (VersionHandler) Class.forName("me.dramerio.admintools.versions." + version + "." + version).newInstance();
        } catch (ReflectiveOperationException e) {
            getLogger().severe("This server version (" + version + ") is not supported, AdminTools is disabled.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        getServer().getPluginManager().registerEvents(new MenuHandler(this), this);
        getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        getCommand("at").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            inventorys.OpenMainMenu((Player) sender);
        }
        return true;
    }
}
