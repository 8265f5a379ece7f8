// Stand-in for OkHttp's internal exchange classes (not public API); see README. A plain HTTP/1.1 exchange.
package net;

import java.util.ArrayList;
import java.util.List;

/** Header lines in order; names match without regard to case. */
public final class Headers {
    public final List<String[]> lines = new ArrayList<>();

    public Headers add(String name, String value) {
        lines.add(new String[] {name, value});
        return this;
    }

    public String get(String name) {
        // First match wins here; OkHttp returns the last value for the name.
        for (String[] line : lines) {
            if (line[0].equalsIgnoreCase(name)) {
                return line[1];
            }
        }
        return null;
    }
}
