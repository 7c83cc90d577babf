// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's top-level values, read with SnakeYAML. */
public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();

    public void load(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<?, ?> read = new Yaml().loadAs(reader, Map.class);
            values.clear();
            if (read != null) {
                for (Map.Entry<?, ?> entry : read.entrySet()) values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
