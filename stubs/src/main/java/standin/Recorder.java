// Stand-in host: records sounds, particles, render calls and packets instead of playing or drawing them.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Recorder {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void record(String event) {
        EVENTS.add(event);
    }
}
