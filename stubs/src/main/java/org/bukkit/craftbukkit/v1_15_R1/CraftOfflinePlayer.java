// Stand-in (stubs/): a player known by name and id, as the stand-in server's ban list hands them out.
package org.bukkit.craftbukkit.v1_15_R1;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class CraftOfflinePlayer implements OfflinePlayer {
    private final String name;
    private final UUID id;

    public CraftOfflinePlayer(String name, UUID id) {
        this.name = name;
        this.id = id;
    }

    /** The id an offline-mode server gives a name. */
    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    /** Players are the same player when their ids are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof OfflinePlayer && id.equals(((OfflinePlayer) other).getUniqueId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
