// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

import java.util.Date;

public interface BanList {
    enum Type {
        NAME
    }

    /** A null expiry is a ban with no end. */
    BanEntry addBan(String target, String reason, Date expires, String source);
}
