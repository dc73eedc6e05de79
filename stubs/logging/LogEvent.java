// Stand-in for the Android transport library's EventInternal: one event to log.
package logging;

import java.util.HashMap;

public final class LogEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;

    /**
     * Any field may be null here, while EventInternal's builder throws when a required field is
     * unset.
     */
    public LogEvent(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
