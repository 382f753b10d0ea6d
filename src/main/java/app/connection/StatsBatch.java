/*
 * A list of statistics events handed over together.
 */
package app.connection;

import java.util.ArrayList;
import java.util.List;

public class StatsBatch {
    public final List<StatsEvent> events = new ArrayList<>();
}
