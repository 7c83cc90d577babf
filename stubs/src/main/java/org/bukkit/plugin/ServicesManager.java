// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.plugin;

public interface ServicesManager {
    /** Null when no provider of that service is registered. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
